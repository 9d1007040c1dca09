/*
 * Host-supplied networking strategy. The host returns it from HostConfig.getNetworkConfig, and
 * NetworkHelper's static methods delegate to it for storage, token, encryption and decryption,
 * headers, host, signing, request parameters, retry policy, proxy, socket factory, and error and
 * stats callbacks. BaseNetworkConfig gives defaults for part of it.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.r_2;
import com.baidu.homework.common.net.ErrorCode;
import com.baidu.homework.common.net.core.HWRequest;
import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import storage.Storage;

public interface NetworkConfig {


    Storage getStorage();

    <T> T normalizeParams(T params);

    void setToken(String token);

    String decryptString(String encryptString);

    <T> T convertResponse(T data, boolean isEncrypted);

    Map<String, String> getHeaders();

    String getApiHost();

    String encryptString(String str);

    String signRequest(Request request, String param);

    //get debug mode
    boolean isDebugMode();

    String getApiVersion();

    SSLSocketFactory getSocketFactory();

    void parseResponseType(Type dataType, List<String> classList);

    String getAppKey();

    void appendParams(InputBase body, ArrayList<String> params, StringBuilder requsetDetailStr);

    String joinParams(List<String> params);

    String getDeviceId();

    void fillCommonParams(InputBase body, HWRequest<?> requestObject);

    r_2 getRetryPolicy();

    Proxy getProxy();

    //错误回调
    void onRequestError(Request request, ErrorCode error);

    //请求结束回调
    void reportRequestStat(String url, int ret, long start, long end);

}
