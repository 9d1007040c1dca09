/*
 * Partial NetworkConfig with no-op or empty defaults: no signature, empty device id and app key,
 * no proxy or socket factory, and no common params or stats. It returns "10" as the API version.
 * Storage, encryption, headers, host and the other members are left to subclasses.
 */
package app.network;

import com.android.volley.Request;
import com.baidu.homework.common.net.core.HWRequest;
import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.net.Proxy;

import javax.net.ssl.SSLSocketFactory;

public abstract class BaseNetworkConfig implements NetworkConfig {


    @Override
    public String signRequest(Request request, String param) {
        return null;
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public void fillCommonParams(InputBase base, HWRequest<?> request) {

    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public Proxy getProxy() {
        return null;
    }

    @Override
    public void reportRequestStat(String url, int ret, long start, long end) {

    }

    @Override
    public String getApiVersion() {
        return "10";
    }

    @Override
    public SSLSocketFactory getSocketFactory() {
        return null;
    }
}
