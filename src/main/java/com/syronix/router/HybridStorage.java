package com.syronix.router;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.AppContextHolder;

/**
 * The router's stored state: the router last fetched, the module records, and the preset router
 * shipped in the assets.
 */
public class HybridStorage {

    private static final String ASSET_DIR = "hybrid/";

    /** Everything stored, as the debug screen shows it. */
    public static class State {
        public RouteModel router;
        public Map<String, Record> records;
        public int routerVersion;
    }

    public static State load() {
        State state = new State();
        state.router = loadRouter();
        state.records = loadRecords();
        state.routerVersion = SPUtils.getInt(Constants.SP_KEY_ROUTER_VERSION);
        return state;
    }

    /** The router last saved, or null. */
    public static RouteModel loadRouter() {
        return SPUtils.getObject(Constants.FILE_NAME, RouteModel.class);
    }

    public static void saveRouter(RouteModel model) {
        SPUtils.setObject(Constants.FILE_NAME, model);
        SPUtils.saveInt(Constants.SP_KEY_ROUTER_VERSION, model.version);
    }

    public static Map<String, Record> loadRecords() {
        Map<String, Record> records = SPUtils.getObject(Constants.SP_KEY_RECORD_LIST,
                new TypeToken<Map<String, Record>>() {}.getType());
        return records == null ? new HashMap<String, Record>() : records;
    }

    public static void saveRecords(Map<String, Record> records) {
        SPUtils.setObject(Constants.SP_KEY_RECORD_LIST, records);
    }

    /** The preset router of the assets, or an empty one when the app ships none. */
    public static RouteModel loadPreRouter() {
        String json = readAsset(ASSET_DIR + Constants.FILE_NAME);
        RouteModel model = json == null ? null : new Gson().fromJson(json, RouteModel.class);
        if (model == null) {
            model = new RouteModel("", 0, "", 0, "", Constants.DEFAULT_URL_PATH, 0, new HashMap<String, RouteModel.Module>());
        }
        if (model.modules == null) {
            model.modules = new HashMap<>();
        }
        return model;
    }

    /** The update version of the preset router, from its version file; 0 when absent. */
    public static long getPreloadRouterUpdateVersion() {
        String text = readAsset(ASSET_DIR + Constants.ROUTER_UPDATE_VERSION_FILE_NAME);
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String readAsset(String path) {
        Context context = AppContextHolder.getContext();
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
