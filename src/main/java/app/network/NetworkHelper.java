/*
 * Static front over the host's NetworkConfig. Most methods fetch the config through getConfig and
 * delegate to it directly. isDebugMode, joinParams and getDeviceId go to BaseUtilService instead,
 * so a config's own versions of those are not reached through here. setNetworkConfig replaces the
 * cached config for all later calls.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.r_2;
import com.baidu.homework.common.net.ErrorCode;
import com.baidu.homework.common.net.core.HWRequest;
import com.baidu.homework.common.net.model.v1.common.InputBase;
import com.dradenor.service.BaseUtilService;

import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import storage.Storage;

public class NetworkHelper {


    /**
     * Cached after the first successful lookup and shared by every static call.
     */
    private static NetworkConfig networkConfig;


    /**
     * Lazily copies AppHelper's config. While AppHelper has no host config this returns null and
     * caches nothing, so a later call tries again, and any delegate call made meanwhile throws
     * NullPointerException.
     */
    private static NetworkConfig getConfig(){
        if(networkConfig == null){
            networkConfig = AppHelper.getNetworkConfig();
        }
        return networkConfig;
    }

    public static Storage getStorage(){
        return getConfig().getStorage();
    }

    public static <T> T normalizeParams(T params){
        return getConfig().normalizeParams(params);
    }

    /**
     * Called by the decryptor that AppHelper registers with JtmConfig.
     */
    public static String decryptString2(String encryptString) {
        return getConfig().decryptString(encryptString);
    }

    public static <T> T convertResponse(T data, boolean isEncrypted){
        return getConfig().convertResponse(data,isEncrypted);
    }

    public static Map<String, String> getHeaders(){
        return getConfig().getHeaders();
    }

    public static String getApiHost(){
        return getConfig().getApiHost();
    }

    public static String encryptString(String str) {
        return getConfig().encryptString(str);
    }

    // the base URL of the host a pid ("api", "passport", "sts") names
    public static String getHost(String pid) {
        // Passes pid through the config's encryptString, the same call encryptString makes.
        return getConfig().encryptString(pid);
    }

    public static String signRequest(Request request, String param){
        return getConfig().signRequest(request,param);
    }

    //get debug mode
    public static boolean isDebugMode(){
        return BaseUtilService.getInstance().isDebugMode();
    }

    public static String getApiVersion(){
        return getConfig().getApiVersion();
    }

    public static SSLSocketFactory getSocketFactory(){
        return getConfig().getSocketFactory();
    }

    public static void parseResponseType(Type dataType, List<String> classList){
        getConfig().parseResponseType(dataType,classList);
    }

    public static String getAppKey(){
        return getConfig().getAppKey();
    }

    public static void appendParams(InputBase body, ArrayList<String> params, StringBuilder requsetDetailStr){
        getConfig().appendParams(body,params,requsetDetailStr);
    }

    public static String joinParams(List<String> params){
        return BaseUtilService.getInstance().joinParams(params);
    }

    public static String getDeviceId(){
        return BaseUtilService.getInstance().getDeviceId();
    }

    public static void fillCommonParams(InputBase body, HWRequest<?> requestObject) {
        getConfig().fillCommonParams(body,requestObject);
    }

    public static r_2 getRetryPolicy(){
        return getConfig().getRetryPolicy();
    }

    public static Proxy getProxy(){
        return getConfig().getProxy();
    }

    //错误回调
    public static void onRequestError(Request request, ErrorCode error){
        getConfig().onRequestError(request,error);
    }

    //请求结束回调
    public static void reportRequestStat(String url, int ret, long start, long end){
        getConfig().reportRequestStat(url,ret,start,end);
    }

    public static void setNetworkConfig(NetworkConfig config){
        // Passing null clears the cache, so the next getConfig reads AppHelper's config again.
        networkConfig = config;
    }

    public static void setToken(String sessionToken) {
        getConfig().setToken(sessionToken);
    }
}
