/*
 * Resolves router-scheme page addresses to the address they are served from, and keeps per-module
 * records of offline packages. The singleton starts from the router saved in storage. It falls
 * back to the preset assets router when none is saved or the saved one has no module map. If the
 * config provider gives a router url, it then fetches a fresh router on a daemon thread and swaps
 * it in. Lookups copy the volatile router field once, so a swap during a lookup cannot mix two
 * routers.
 */
package com.syronix.router;

import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import hybridprovider.HybridConfigProvider;

/**
 * Maps page addresses {@code zyb://<module>/page/<path>} to the address the module is served from,
 * using the router (module list) fetched from the app's router url, or the preset router until one
 * has been fetched. Also keeps the module records of the offline packages.
 */
public class RouterManager {

    /**
     * Volatile so the double-checked locking in instance() publishes a fully built object to other
     * threads.
     */
    private static volatile RouterManager instance;

    private volatile RouteModel router;
    private final Map<String, Record> records;

    private RouterManager() {
        RouteModel saved = HybridStorage.loadRouter();
        router = saved != null && saved.modules != null ? saved : HybridStorage.loadPreRouter();
        records = HybridStorage.loadRecords();
    }

    public static RouterManager instance() {
        if (instance == null) {
            synchronized (RouterManager.class) {
                if (instance == null) {
                    instance = new RouterManager();
                    // The fetch starts only when the singleton is first created. Until it lands,
                    // callers resolve against the saved or preset router.
                    HybridConfigProvider provider = HybridConfigProvider.getProvider();
                    if (provider != null && !TextUtils.isEmpty(provider.getRouterUrl())) {
                        instance.debugDownloadRouterAtOnce(provider.getRouterUrl());
                    }
                }
            }
        }
        return instance;
    }

    /** The module a page address belongs to: the host of a zyb address, else the path segment after /static/hy. */
    public static String getModuleName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (url.startsWith(Constants.ROUTER_SCHEME)) {
            return uri.getHost();
        }
        List<String> segments = uri.getPathSegments();
        // substring(1) drops the leading slash, so a prefix like /a/b splits to [a, b]. A path
        // /a/b/mod/x gives mod, while /a/b alone gives null because a segment must follow the
        // prefix.
        String[] prefix = Constants.DEFAULT_URL_PATH.substring(1).split("/");
        if (segments.size() > prefix.length
                && segments.subList(0, prefix.length).equals(java.util.Arrays.asList(prefix))) {
            return segments.get(prefix.length);
        }
        return null;
    }

    public RouteModel.Module getModuleByModuleName(String moduleName) {
        RouteModel current = router;
        return current == null || current.modules == null || moduleName == null ? null : current.modules.get(moduleName);
    }

    /**
     * The address a zyb page is served from: the module's route for the path if it names one,
     * else host + prefix + "/" + module + path (relative when no host is known). Other addresses
     * come back unchanged.
     */
    public String queryRouteBy(String zybUrl) {
        if (zybUrl == null || !zybUrl.startsWith(Constants.ROUTER_SCHEME)) {
            return zybUrl;
        }
        Uri uri = Uri.parse(zybUrl);
        String moduleName = uri.getHost();
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        RouteModel current = router;
        RouteModel.Module module = getModuleByModuleName(moduleName);
        String route = null;
        if (module != null && module.routes != null) {
            // Route keys are stored without a leading slash, so one is stripped from the path
            // before the lookup.
            route = module.routes.get(path.startsWith("/") ? path.substring(1) : path);
        }
        if (TextUtils.isEmpty(route)) {
            // Host order: the module's own host, then the router's host, then empty, which yields
            // a relative address.
            String host = module != null && !TextUtils.isEmpty(module.host) ? module.host
                    : current != null && current.host != null ? current.host : "";
            String prefix = module != null && !TextUtils.isEmpty(module.prefix) ? module.prefix
                    : current != null && !TextUtils.isEmpty(current.prefix) ? current.prefix : Constants.DEFAULT_URL_PATH;
            // trimEnd avoids a double slash. With no route, host h/, prefix /p, module m and path
            // /x, the result is h/p/m/x.
            route = trimEnd(host) + prefix + "/" + moduleName + path;
        }
        String query = uri.getEncodedQuery();
        if (!TextUtils.isEmpty(query)) {
            // The original query is kept, joined with & when the route already carries its own
            // query.
            route += (route.contains("?") ? "&" : "?") + query;
        }
        return route;
    }

    private static String trimEnd(String host) {
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    /**
     * A record replaces any earlier one with the same name, and the whole map is written back each
     * time.
     */
    public synchronized void updateRecord(Record record) {
        records.put(record.name, record);
        HybridStorage.saveRecords(records);
    }

    public synchronized void updatePreLoadResourceStatus2(List<Record> list) {
        for (Record record : list) {
            records.put(record.name, record);
        }
        HybridStorage.saveRecords(records);
    }

    /** Fetches the router from the given url now, on a worker thread, and uses it once it arrives. */
    public void debugDownloadRouterAtOnce(final String routerUrl) {
        Thread thread = new Thread(() -> {
            String json = fetch(routerUrl);
            RouteModel model = json == null ? null : RouteJSONHelper.convert(json);
            // A failed fetch, unparsable JSON or a router without modules leaves the current
            // router in place, with no retry.
            if (model != null && model.modules != null) {
                router = model;
                HybridStorage.saveRouter(model);
            }
        }, "hybrid-router");
        thread.setDaemon(true);
        thread.start();
    }

    private static String fetch(String routerUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(routerUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 counts as no router.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Every failure is logged and turned into null, so the caller keeps its router.
            HybridLogcat.e("%s %s", "RouterManager", e.toString());
            return null;
        } finally {
            // Runs on every path, including the early return for a non-200 status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
