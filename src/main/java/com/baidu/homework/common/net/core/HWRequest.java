/*
 * The URL is computed lazily on the first getUrl and frozen by setUrl. Params merge the common
 * ones with the Input's under NetController's forbidden-key rule. The body is either Volley's form
 * encoding or a multipart built in memory around a per-request boundary. HWNetwork sends it, and
 * parseNetworkResponse decodes the bytes by the response charset and unwraps the envelope. Each
 * failure passes through toNetError before NetworkHelper and the error listener see it.
 */
package com.baidu.homework.common.net.core;

import app.network.NetworkHelper;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.homework.common.net.ErrorCode;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.NetController;
import com.baidu.homework.common.net.NetError;
import com.baidu.homework.common.net.core.http.GsonBuilderFactory;
import com.baidu.homework.common.net.model.v1.common.InputBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The request an Input describes: a form POST (multipart when it carries files or bytes) to the
 * Input's URL with its params and the common params. The answer is the envelope
 * {"errNo": n, "errstr": text, "data": {...}}: errNo != 0 fails with that code, otherwise data is
 * parsed into the Input's __aClass.
 */
public class HWRequest<T> extends Request<T> {

    protected InputBase mInputBase;
    /**
     * Set by setUrl; once true, prepareUrl does nothing, so a URL given through setUrl wins over
     * the computed one.
     */
    protected boolean urlPrepared;
    /**
     * Text of the last body parseNetworkResponse decoded.
     */
    public String rawResponse = "";

    /**
     * Part names by position for the upload list; positions past its end are named "file".
     */
    private final List<String> mPostKeys;
    private final List<File> mFiles;
    private final List<byte[]> mBytes;
    private final Response.Listener<T> mListener;
    /**
     * "HWRequest" plus 32 hex digits, since the UUID's four hyphens are removed; fixed for this
     * request's whole body.
     */
    private final String mBoundary = "HWRequest" + UUID.randomUUID().toString().replace("-", "");
    /**
     * Null until initCommonCookies runs; once set it overrides any Cookie header.
     */
    private String mCookies;

    public HWRequest(InputBase inputBase, List<String> postKeys, List<File> files, List<byte[]> bytes,
                     Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // No URL yet; getUrl fills it on first use.
        super(inputBase.__method, null, errorListener);
        mInputBase = inputBase;
        mPostKeys = postKeys;
        mFiles = files;
        mBytes = bytes;
        mListener = listener;
    }

    /**
     * A JSON body selects JsonRequest; otherwise this is a form request with no uploads.
     */
    public static <R> HWRequest<R> newRequest(InputBase input, Net.SuccessListener<R> listener, Net.ErrorListener errorListener) {
        if (input.getJsonBody() != null) {
            return new JsonRequest<>(input, listener, errorListener);
        }
        return new HWRequest<>(input, null, null, null, listener, errorListener);
    }

    public static <R> HWRequest<R> newFileListRequest(InputBase input, List<String> postKeys, List<File> files,
                                                      Net.SuccessListener<R> listener, Net.ErrorListener errorListener) {
        // Factories set files or bytes, never both; getBody relies on that by using mFiles
        // whenever it is non-null.
        return new HWRequest<>(input, postKeys, files, null, listener, errorListener);
    }

    public static <R> HWRequest<R> newByteListRequest(InputBase input, List<String> postKeys, List<byte[]> bytes,
                                                      Net.SuccessListener<R> listener, Net.ErrorListener errorListener) {
        return new HWRequest<>(input, postKeys, null, bytes, listener, errorListener);
    }

    public InputBase getInputBase() {
        return mInputBase;
    }

    @Override
    public String getUrl() {
        // The constructor passes no URL, so super.getUrl would give null before prepareUrl ran.
        if (!urlPrepared) {
            prepareUrl();
        }
        return super.getUrl();
    }

    /**
     * POST goes to the Input's URL without its query (the params travel in the body); other
     * methods carry the query and the common params, signed unless the Input is "regular".
     */
    @Override
    public void prepareUrl() {
        if (urlPrepared) {
            return;
        }
        String url;
        if (getMethod() == Method.POST) {
            url = mInputBase.toString();
            int query = url.indexOf('?');
            url = query >= 0 ? url.substring(0, query) : url;
        } else {
            url = mInputBase.getConfigHelper().isRegularRequest()
                    ? Net.appendUniqueCommonParamsForInputBase(mInputBase, null) : Net.appendSign(mInputBase);
        }
        // E.g. "x?&a=1" becomes "x?a=1".
        setUrl(NetController.filterUrl(url));
    }

    @Override
    public void setUrl(String url) throws IllegalStateException {
        // Set first, so the computed URL and one set by hand both stop later preparation.
        urlPrepared = true;
        super.setUrl(url);
    }

    /**
     * The common params, then the Input's non-null params (which may not replace a common param
     * of a forbidden name), then "__tips__" when tips are on.
     */
    @Override
    public Map<String, String> getParams() {
        // LinkedHashMap keeps the common params' order, and replacing a value keeps its key's
        // position.
        Map<String, String> params = new LinkedHashMap<>(Net.getCommonParams());
        Map<String, Object> own = mInputBase.getParams();
        if (own != null) {
            for (Map.Entry<String, Object> entry : own.entrySet()) {
                // Example: common {sign: s1, cuid: c}, own {sign: x, cuid: d, q: null, n: 3} gives
                // {sign: s1, cuid: d, n: "3"}.
                if (entry.getValue() == null || (params.containsKey(entry.getKey()) && NetController.isForbiddenKey(entry.getKey()))) {
                    continue;
                }
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Put last, so tips on always sends "1" whatever the other params held.
        if (HWNetwork.isEnableTips()) {
            params.put("__tips__", "1");
        }
        return params;
    }

    private boolean isMultipart() {
        return (mFiles != null && !mFiles.isEmpty()) || (mBytes != null && !mBytes.isEmpty());
    }

    @Override
    public String getBodyContentType() {
        // Otherwise Volley's form content type.
        return isMultipart() ? "multipart/form-data; boundary=" + mBoundary : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() {
        if (!isMultipart()) {
            // Volley's URL-encoded form of getParams.
            return super.getBody();
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Params go first as plain parts; their values are never null, since getParams skips
            // null values.
            for (Map.Entry<String, String> param : getParams().entrySet()) {
                writePart(out, param.getKey(), null, param.getValue().getBytes(StandardCharsets.UTF_8));
            }
            // Files if present, else bytes; at least one list is non-empty here.
            int count = mFiles != null ? mFiles.size() : mBytes.size();
            for (int i = 0; i < count; i++) {
                // Example: keys ["avatar"] with two files name the parts "avatar" and "file".
                String key = mPostKeys != null && i < mPostKeys.size() ? mPostKeys.get(i) : "file";
                if (mFiles != null) {
                    File file = mFiles.get(i);
                    // A null entry writes no part but still uses its index, so later keys stay
                    // matched by position.
                    if (file != null) {
                        // Each file is read whole into memory.
                        writePart(out, key, file.getName(), Files.readAllBytes(file.toPath()));
                    }
                } else if (mBytes.get(i) != null) {
                    // The key doubles as file name, so the part is sent as a file.
                    writePart(out, key, key, mBytes.get(i));
                }
            }
            // The closing boundary ends with two dashes.
            out.write(("--" + mBoundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            return out.toByteArray();
        } catch (IOException e) {
            // Unchecked, because getBody cannot throw IOException.
            throw new IllegalStateException("can't read the upload", e);
        }
    }

    private void writePart(ByteArrayOutputStream out, String name, String fileName, byte[] content) throws IOException {
        StringBuilder head = new StringBuilder("--").append(mBoundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(name).append('"');
        if (fileName != null) {
            // Only file parts get a filename and octet-stream type.
            head.append("; filename=\"").append(fileName).append("\"\r\nContent-Type: application/octet-stream");
        }
        head.append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        out.write(content);
        // The CRLF ends the content before the next boundary line.
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Takes the session cookie from the host app's headers.
     */
    public void initCommonCookies() {
        Map<String, String> headers = Net.getStaticHeaders();
        // A snapshot: a later change to the static Cookie no longer reaches this request, because
        // getHeaders writes it last.
        mCookies = headers != null ? headers.get("Cookie") : null;
    }

    public String getCookies() {
        return mCookies != null ? mCookies : "";
    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley's defaults, then static, then the Input's extra headers, then the cookie; later
        // ones win.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        Map<String, String> staticHeaders = Net.getStaticHeaders();
        if (staticHeaders != null) {
            headers.putAll(staticHeaders);
        }
        if (mInputBase.getExtHeaders() != null) {
            headers.putAll(mInputBase.getExtHeaders());
        }
        if (mCookies != null) {
            headers.put("Cookie", mCookies);
        }
        return headers;
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        // Decoded with the charset from Content-Type, e.g. "application/json; charset=GBK" decodes
        // as GBK.
        rawResponse = new String(response.data, charsetOf(response.headers));
        if (rawResponse.trim().isEmpty()) {
            // a streamed answer was read in parts already
            return Response.success(null, null);
        }
        try {
            JsonObject envelope = JsonParser.parseString(rawResponse).getAsJsonObject();
            // Without errNo, the answer counts as success.
            int errNo = envelope.has("errNo") ? envelope.get("errNo").getAsInt() : 0;
            if (errNo != 0) {
                JsonElement errstr = envelope.get("errstr");
                // A missing or null errstr gives an empty message.
                String message = errstr != null && !errstr.isJsonNull() ? errstr.getAsString() : "";
                return Response.failure(new NetError(ErrorCode.fromServer(errNo, message), message));
            }
            // No cache entry is kept for the result.
            return Response.success(parseData(envelope.get("data")), null);
        } catch (RuntimeException e) {
            return Response.failure(new NetError(ErrorCode.CLIENT_PARSE_EXCEPTION, e));
        }
    }

    @SuppressWarnings("unchecked")
    private T parseData(JsonElement data) {
        // A missing or JSON-null data field gives null.
        if (data == null || data.isJsonNull()) {
            return null;
        }
        Class<?> target = mInputBase.__aClass;
        if (target == null || target == String.class) {
            // E.g. "abc" yields abc without quotes, while {"a":1} yields its JSON text.
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        // Any other class goes to the factory's builder with the data's JSON text and the target
        // class.
        return (T) GsonBuilderFactory.createBuilder().h(data.toString(), target);
    }

    private static Charset charsetOf(Map<String, String> headers) {
        // The map is case-sensitive, so only these two spellings are tried.
        String type = headers.get("Content-Type");
        if (type == null) {
            type = headers.get("content-type");
        }
        if (type != null) {
            for (String part : type.split(";")) {
                part = part.trim();
                // E.g. "charset=utf-8" gives "utf-8" after the 8-character prefix.
                if (part.toLowerCase().startsWith("charset=")) {
                    try {
                        // Unknown or malformed names throw unchecked exceptions, which are
                        // ignored, and the loop goes on.
                        return Charset.forName(part.substring(8));
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        }
        // UTF-8 when no usable charset is given.
        return StandardCharsets.UTF_8;
    }

    @Override
    protected void deliverResponse(T response) {
        // Without a listener, the result is dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * Every failure reaches the error listener as a NetError.
     */
    @Override
    public void deliverError(VolleyError error) {
        // NetworkHelper hears the code before the error listener gets the NetError.
        NetError netError = toNetError(error);
        NetworkHelper.onRequestError(this, netError.getErrorCode());
        super.deliverError(netError);
    }

    public static NetError toNetError(VolleyError error) {
        if (error instanceof NetError) {
            // Envelope and parse failures from parseNetworkResponse pass as they are.
            return (NetError) error;
        }
        if (error != null && error.networkResponse != null) {
            // An HTTP error response, e.g. status 500, gives "HTTP 500".
            return new NetError(ErrorCode.CLIENT_SERVER_EXCEPTION, "HTTP " + error.networkResponse.statusCode);
        }
        // Otherwise a network error carrying the underlying cause, or the error itself; a null
        // error still gives a NetError with no cause.
        return new NetError(ErrorCode.CLIENT_NETWORK_EXCEPTION, error != null && error.getCause() != null ? error.getCause() : error);
    }
}
