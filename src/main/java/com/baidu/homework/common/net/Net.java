/*
 * Contains the backend client. init stores the application Context and common parameters, and
 * every later call depends on them. post wraps the caller's listeners so nothing is delivered to
 * an Activity that has finished, sends a saved Entity first when the Input asks for caching, and
 * builds an HWRequest. It then checks the URL and the network, and applies parameters, retry
 * policy, timeout and cookies before adding the request to one shared RequestQueue. Requests are
 * registered with t_2 under their Context so that cancelByContextRef can cancel a page's requests.
 * Entities are read and written as serialized files on one background thread, and their callbacks
 * are posted to the main thread.
 */
package com.baidu.homework.common.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.network.AppHelper;
import app.network.NetworkHelper;
import app.network.ResultCallback;
import app.network.VoidCallback;
import cc.prinoza.starcrowd.R;
import com.android.volley.BaseDefaultRetryPolicy;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.h_2;
import com.android.volley.t_2;
import com.baidu.homework.common.net.core.HWNetwork;
import com.baidu.homework.common.net.core.HWRequest;
import com.baidu.homework.common.net.model.v1.common.InputBase;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import storage.Storage;

/**
 * The app's way to the backend: post an Input, get its parsed data on the success listener or a
 * NetError on the error listener, both on the main thread.
 */
public class Net {

    public static String TOKEN = "";

    /**
     * Holds the application Context where one is available, so a pending request doesn't keep an
     * Activity alive. It is null until init runs.
     */
    private static Context sContext;
    /**
     * LinkedHashMap keeps the order in which parameters were added, and that order is the order
     * they are appended to URLs.
     */
    private static final Map<String, String> sCommonParams = Collections.synchronizedMap(new LinkedHashMap<>());
    private static RequestQueue sRequestQueue;
    /**
     * Created on first use by getFileDownloader, on the same queue as other requests.
     */
    private static h_2 sFileDownloader;
    /**
     * A single thread, so Entity reads and writes run one at a time in the order they were
     * submitted.
     */
    private static final ExecutorService sEntityExecutor = Executors.newSingleThreadExecutor();
    /**
     * Posts results back to the main thread. The queue's delivery uses it as well.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Must run before post, download, Entity or clearEntity, since they all use sContext. A second
     * call replaces the Context but keeps earlier parameters.
     */
    public static void init(Context context, Map<String, String> commonParams) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A null map only stores the Context.
        if (commonParams != null) {
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                setCommonParams(entry.getKey(), entry.getValue());
            }
        }
    }

    public static void setCommonParams(String key, String value) {
        // A null value is stored as an empty string, so the parameter is still sent.
        sCommonParams.put(key, value != null ? value : "");
    }

    public static Map<String, String> getCommonParams() {
        // A synchronized map must be locked by hand while it is iterated. The copy lets callers
        // iterate and change it without that lock.
        synchronized (sCommonParams) {
            return new LinkedHashMap<>(sCommonParams);
        }
    }

    /**
     * The host app's headers for every request (its session cookie among them); may be null.
     */
    public static Map<String, String> getStaticHeaders() {
        return NetworkHelper.getHeaders();
    }

    /**
     * Posts with no file, as a normal request.
     */
    public static <T> Request<?> post(Context context, InputBase input, SuccessListener<T> successListener, ErrorListener errorListener) {
        return post(context, input, null, null, successListener, errorListener);
    }

    /**
     * With a file, the request is a multipart post whose file part is named fileKey.
     */
    @SuppressWarnings("unchecked")
    public static <T> Request<?> post(final Context context, final InputBase input, String fileKey, File file,
                                      SuccessListener<T> successListener, ErrorListener errorListener) {
        // Index 0 is the wrapped success listener and index 1 is the wrapped error listener.
        Object[] listeners = createDelegateListener(context, successListener, errorListener, input, null);
        final SuccessListener<T> delegateSuccess = (SuccessListener<T>) listeners[0];
        final ErrorListener delegateError = (ErrorListener) listeners[1];
        if (input.__needCache) {
            // The cached copy is read on the calling thread before the request is sent, so the
            // caller can get onCacheResponse and then onResponse for one post.
            T cached = new Entity<T>(input).read();
            if (cached != null) {
                delegateSuccess.onCacheResponse(cached);
            }
        }
        // Wraps the delegate to save the fresh answer and call AppHelper before passing it on.
        SuccessListener<T> success = new SuccessListener<T>() {
            @Override
            public void onResponse(T response) {
                // Saving runs on the Entity thread, so it doesn't hold up delivery. A null answer
                // is not saved.
                if (input.__needCache && response != null) {
                    new Entity<T>(input).save(response, null);
                }
                // mHWRequest is set below, before the request is queued, so it is already set when
                // a response arrives.
                AppHelper.startPageWithTitle(getNetActivity(context), input, mHWRequest.rawResponse);
                delegateSuccess.onResponse(response);
            }
        };
        // With a file, it builds a multipart request with one part named fileKey. Otherwise it
        // builds a plain request.
        final HWRequest<T> request = file != null
                ? HWRequest.newFileListRequest(input, Collections.singletonList(fileKey), Collections.singletonList(file), success, delegateError)
                : HWRequest.newRequest(input, success, delegateError);
        success.mHWRequest = request;
        // The delegate passes this request on to the caller's listener just before calling it.
        delegateSuccess.mHWRequest = request;
        // AppHelper.startPage runs before the checks, so it also runs for requests that fail at
        // once.
        AppHelper.startPage(getNetActivity(context), input);
        // The URL check and the network check report errors synchronously and return the request
        // without queuing it.
        if (!isUrlValid(input)) {
            delegateError.onErrorResponse(new NetError(ErrorCode.CLIENT_URL_INVALID_EXCEPTION, ""));
            return request;
        }
        if (!isNetworkAvailable()) {
            delegateError.onErrorResponse(new NetError(ErrorCode.CLIENT_NO_NETWORK_EXCEPTION, sContext.getString(R.string.net_no_network)));
            return request;
        }
        // Common parameters are added only to requests that will really be sent.
        NetworkHelper.fillCommonParams(input, request);
        // The host's policy replaces the request's own only if it gives one.
        RetryPolicy retryPolicy = NetworkHelper.getRetryPolicy();
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        // A "timeout" config value is used only if it contains only digits and the policy is a
        // BaseDefaultRetryPolicy. Any other value leaves the policy as it is.
        String timeout = input.getConfigHelper().getValue("timeout");
        if (!TextUtils.isEmpty(timeout) && TextUtils.isDigitsOnly(timeout) && request.getRetryPolicy() instanceof BaseDefaultRetryPolicy) {
            ((BaseDefaultRetryPolicy) request.getRetryPolicy()).b(Integer.parseInt(timeout));
        }
        // Cookies are set last, after parameters and policy.
        request.initCommonCookies();
        // Registers the request under its Context, weakly held, so cancelByContextRef can find it.
        // Registration also forgets finished entries.
        t_2.d(request, new WeakReference<>(context));
        // The queue is created on first use.
        getRequestQueue().add(request);
        return request;
    }

    /**
     * Downloads url into the cache's download folder and hands on the file.
     */
    @SuppressWarnings("unchecked")
    public static Request<?> download(Context context, String url, SuccessListener<File> successListener, ErrorListener errorListener) {
        // There is no Input, so the listeners are built from the url alone.
        Object[] listeners = createDelegateListener(context, successListener, errorListener, null, url);
        // The file name is the md5 of the URL inside cache/download, so downloading the same URL
        // again overwrites the same file.
        File dest = new File(new File(sContext.getCacheDir(), "download"), md5(url));
        // SaveRequest writes the body to dest and delivers that File to the wrapped listener.
        Request<File> request = new h_2.SaveRequest(url, dest, (SuccessListener<File>) listeners[0], (ErrorListener) listeners[1]);
        t_2.d(request, new WeakReference<>(context));
        return getRequestQueue().add(request);
    }

    /**
     * Synchronized so that concurrent first calls share one downloader.
     */
    public static synchronized h_2 getFileDownloader() {
        if (sFileDownloader == null) {
            sFileDownloader = new h_2(getRequestQueue());
        }
        return sFileDownloader;
    }

    /**
     * Cancels the requests registered under this Context and drops entries whose request or
     * Context is gone.
     */
    public static void cancelByContextRef(Context context) {
        t_2.cancel(context);
    }

    /**
     * Deletes every saved Entity.
     */
    public static void clearEntity() {
        // Entity files sit directly in the cache folder.
        File[] files = sContext.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                // Only regular files with 32 lowercase hex characters in their name, the form md5
                // produces, are deleted. The volley and download folders are directories and stay.
                if (file.isFile() && file.getName().matches("[0-9a-f]{32}")) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Clears only Glide's in-memory cache. Images saved on disk remain.
     */
    public static void emptyImageCache() {
        Glide.get(sContext).clearMemory();
    }

    /**
     * The URL with each common param its query doesn't have yet, plus extraParams.
     */
    public static String appendUniqueCommonParamsForUrl(String url, Map<String, String> extraParams) {
        // Takes a copy, so adding extraParams doesn't change the stored common parameters.
        Map<String, String> params = getCommonParams();
        if (extraParams != null) {
            // An extra parameter with the same key overrides the common value.
            params.putAll(extraParams);
        }
        StringBuilder builder = new StringBuilder(url);
        // Only the part from the first '?' is searched for existing keys.
        String query = url.contains("?") ? url.substring(url.indexOf('?')) : "";
        boolean hasQuery = url.contains("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.contains("?" + entry.getKey() + "=") || query.contains("&" + entry.getKey() + "=")) {
                continue;
            }
            // Only values are URL-encoded. Keys are appended as they are.
            builder.append(hasQuery ? '&' : '?').append(entry.getKey()).append('=').append(encode(entry.getValue()));
            // After the first parameter is appended, later ones join with '&'.
            hasQuery = true;
        }
        return builder.toString();
    }

    /**
     * The Input's toString is used as its URL.
     */
    public static String appendUniqueCommonParamsForInputBase(InputBase input, Map<String, String> extraParams) {
        return appendUniqueCommonParamsForUrl(input.toString(), extraParams);
    }

    /**
     * The Input's URL with the common params and the signature ("sign", "_t_" and the nonce).
     */
    public static String appendSign(InputBase input) {
        // The URL is built with the common parameters and then passed through
        // NetController.filterUrl before the query is split.
        String url = NetController.filterUrl(appendUniqueCommonParamsForInputBase(input, null));
        List<String> params = new ArrayList<>();
        if (url.contains("?")) {
            // Splits the query into raw, still-encoded "k=v" pairs.
            for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
                // Doubled or trailing '&' characters give empty pieces, which are dropped.
                // "a=1&&b=2" gives ["a=1", "b=2"].
                if (!pair.isEmpty()) {
                    params.add(pair);
                }
            }
        }
        // The text NetworkHelper.joinParams builds from the pairs is appended as the value of
        // "sign".
        return url + (url.contains("?") ? "&" : "?") + "sign=" + NetworkHelper.joinParams(params);
    }

    /**
     * Listeners that drop the callback when the Activity that asked has finished or is gone.
     */
    private static Object[] createDelegateListener(Context context, final SuccessListener successListener,
                                                   final ErrorListener errorListener, InputBase input, String url) {
        // Holds the Context weakly, so a request in flight doesn't keep a closed page in memory.
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // Recorded once here. For a Context that isn't an Activity, callbacks always go through.
        final boolean fromActivity = context instanceof Activity;
        SuccessListener<Object> success = new SuccessListener<Object>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Object response) {
                // A null caller listener, or an Activity that has finished or is gone, means the
                // answer is dropped.
                if (successListener != null && isAlive(contextRef, fromActivity)) {
                    // Copies the request set by post, so the caller's listener can read
                    // rawResponse.
                    successListener.mHWRequest = mHWRequest;
                    successListener.onResponse(response);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onCacheResponse(Object response) {
                // Cached answers go through the same liveness check.
                if (successListener != null && isAlive(contextRef, fromActivity)) {
                    successListener.onCacheResponse(response);
                }
            }
        };
        ErrorListener error = new ErrorListener() {
            @Override
            public void onErrorResponse(NetError netError) {
                if (errorListener != null && isAlive(contextRef, fromActivity)) {
                    errorListener.onErrorResponse(netError);
                }
            }
        };
        // Callers cast these by position: index 0 is the success listener and index 1 is the error
        // listener.
        return new Object[]{success, error};
    }

    private static boolean isAlive(WeakReference<Context> contextRef, boolean fromActivity) {
        Context context = contextRef.get();
        // A Context that isn't an Activity counts as alive, even if it has been collected.
        if (!fromActivity) {
            return true;
        }
        // An Activity that has been collected, is finishing or is destroyed doesn't get the
        // callback.
        return context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    /**
     * Otherwise it uses whatever AppHelper.getTopActivity returns.
     */
    private static Activity getNetActivity(Context context) {
        return context instanceof Activity ? (Activity) context : AppHelper.getTopActivity();
    }

    private static boolean isUrlValid(InputBase input) {
        String url = input.toString();
        // Only the prefix is checked, so both http and https URLs pass and a null URL fails.
        return url != null && url.startsWith("http");
    }

    /**
     * Reports a network only when there is an active network that is connected.
     */
    private static boolean isNetworkAvailable() {
        try {
            ConnectivityManager manager = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            // Without permission to read the network state, the request is still tried rather than
            // failed.
            return true;
        }
    }

    /**
     * Synchronized, so only one queue is ever created, and it is made on first use.
     */
    private static synchronized RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            // Cached responses are kept under cache/volley, apart from the Entity files and
            // downloads.
            CacheProxy cache = new CacheProxy(new File(sContext.getCacheDir(), "volley"));
            // HWNetwork is given a supplier. Each call takes the host's Storage, or a new one, and
            // sets the host's socket factory and proxy on it.
            HWNetwork network = new HWNetwork(() -> {
                Storage storage = NetworkHelper.getStorage();
                if (storage == null) {
                    storage = new Storage();
                }
                storage.socketFactory = NetworkHelper.getSocketFactory();
                storage.proxy = NetworkHelper.getProxy();
                return storage;
            });
            // Two network dispatcher threads, with results delivered through the main-thread
            // Handler.
            sRequestQueue = new RequestQueue(cache, network, 2, new ExecutorDelivery(sMainHandler));
            // The queue processes nothing until start is called.
            sRequestQueue.start();
        }
        return sRequestQueue;
    }

    private static String encode(String value) {
        try {
            // A null value is encoded as an empty string. UTF-8 is always supported, so the catch
            // is only there to satisfy the compiler.
            return URLEncoder.encode(value != null ? value : "", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the 16-byte MD5 digest as 32 lowercase hex characters, the names that clearEntity
     * matches.
     */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints each byte unsigned with two digits, so -1 gives "ff" and 10 gives
                // "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * onResponse is required. onCacheResponse is optional and does nothing by default.
     */
    public abstract static class SuccessListener<T> implements Response.Listener<T> {

        /**
         * The request this answer came from (its rawResponse is the body as received).
         */
        public HWRequest<?> mHWRequest;

        @Override
        public abstract void onResponse(T response);

        /**
         * A saved copy, handed on before the network answers.
         */
        public void onCacheResponse(T response) {
        }
    }

    /**
     * Subclasses handle only NetError. The final Volley method converts every VolleyError first.
     */
    public abstract static class ErrorListener implements Response.ErrorListener {

        public abstract void onErrorResponse(NetError netError);

        @Override
        public final void onErrorResponse(VolleyError error) {
            // HWRequest.toNetError converts the Volley error, so all failures reach subclasses as
            // NetError.
            onErrorResponse(HWRequest.toNetError(error));
        }
    }

    /**
     * The saved copy of an Input's data, kept in the cache folder under the md5 of its URL with
     * the common params.
     */
    public static class Entity<T> {

        private final File file;

        public Entity(InputBase input) {
            // The name is fixed when the Entity is made. If a common parameter changes later, the
            // same Input maps to a different file, and older copies are no longer found.
            file = new File(sContext.getCacheDir(), md5(appendUniqueCommonParamsForInputBase(input, null)));
        }

        public boolean exists() {
            return file.exists();
        }

        /**
         * The cast is unchecked, so a stored object of another type shows up as a
         * ClassCastException where the caller uses it.
         */
        @SuppressWarnings("unchecked")
        public T read() {
            // Reads on the calling thread. A missing file gives null.
            if (!file.exists()) {
                return null;
            }
            // Any failure, such as a corrupt file or a changed class, deletes the file and returns
            // null.
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (T) in.readObject();
            } catch (Exception e) {
                file.delete();
                return null;
            }
        }

        /**
         * Reads in the background; the callback gets the data (or null) on the main thread.
         */
        public void readAsyn(final ResultCallback<T> callback) {
            // Runs after any save already queued on the same thread, so a readAsyn that follows a
            // save sees the saved data.
            sEntityExecutor.execute(() -> {
                final T data = read();
                sMainHandler.post(() -> callback.callback(data));
            });
        }

        /**
         * Writes in the background; done, if given, runs on the main thread afterwards.
         */
        public void save(final T data, final VoidCallback done) {
            // The data must be Serializable. Any failure deletes the partly written file, so read
            // later returns null instead of broken data.
            sEntityExecutor.execute(() -> {
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                    out.writeObject(data);
                } catch (Exception e) {
                    file.delete();
                }
                // done is posted whether or not the write succeeded.
                if (done != null) {
                    sMainHandler.post(done::call);
                }
            });
        }
    }
}
