/*
 * Supplies the network layer's settings: headers, host, retry policy, token and error logging.
 * Params, responses and strings pass through these hooks unchanged.
 */
package cc.prinoza.starcrowd.base;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.r_2;
import com.baidu.homework.common.net.ErrorCode;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.model.v1.common.InputBase;
import com.dradenor.service.BaseUtilService;

import app.auth.UserSession;
import app.network.AppHelper;
import app.network.BaseNetworkConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import storage.Storage;

/**
 * The app's network settings: every host id (api, passport, sts) is the current environment's
 * host (Config), the session travels as the "session" cookie, and responses carry plain values.
 */
public class DefaultNetworkConfig extends BaseNetworkConfig {

    private final Storage storage = new Storage();

    @Override
    public Storage getStorage() {
        return storage;
    }

    @Override
    public <T> T normalizeParams(T params) {
        return params;
    }

    @Override
    public void setToken(String token) {
        // A null token is stored as empty, so Net.TOKEN is never null.
        Net.TOKEN = token != null ? token : "";
    }

    @Override
    public String decryptString(String encryptString) {
        return encryptString;
    }

    @Override
    public <T> T convertResponse(T data, boolean isEncrypted) {
        return data;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map each call; with no session the request carries no Cookie header.
        Map<String, String> headers = new HashMap<>();
        String session = UserSession.getSession();
        if (!TextUtils.isEmpty(session)) {
            headers.put("Cookie", "session=" + session);
        }
        return headers;
    }

    @Override
    public String getApiHost() {
        return Config.getHost2();
    }

    /**
     * The base URL for a host id.
     */
    @Override
    public String encryptString(String pid) {
        // The pid argument is not used; every id yields the same host.
        return Config.getHost2();
    }

    @Override
    public boolean isDebugMode() {
        // Debug mode follows whether the app runs in the test environment.
        return AppHelper.isTestEnv();
    }

    @Override
    public void parseResponseType(Type dataType, List<String> classList) {
    }

    @Override
    public void appendParams(InputBase body, ArrayList<String> params, StringBuilder requsetDetailStr) {
    }

    @Override
    public String joinParams(List<String> params) {
        return BaseUtilService.getInstance().joinParams(params);
    }

    @Override
    public r_2 getRetryPolicy() {
        return new r_2(15000, 1);
    }

    @Override
    public void onRequestError(Request request, ErrorCode error) {
        // Failed requests are only logged, with the URL and error code.
        Log.w("starcrowd", "request failed " + request.getUrl() + " " + error);
    }
}
