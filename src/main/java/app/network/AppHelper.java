/*
 * Holds the host Application and its HostConfig in static fields set by the constructor, and
 * exposes static getters with fixed fallbacks for when the config is absent or returns empty
 * values. Construction also initializes ConfigRegistry, AppStartup (only if not yet initialized),
 * the Jtm decryptor and DeviceContext. The static getters therefore return host values only after
 * an AppHelper has been created. NetworkHelper reaches the host's NetworkConfig through
 * getNetworkConfig, and page starts go to a PageLauncher when one is set.
 */
package app.network;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.info.AppInfo;
import com.baidu.homework.common.net.core.http.IJtmDecryptor;
import com.baidu.homework.common.net.core.http.JtmConfig;
import com.baidu.homework.common.net.model.v1.common.InputBase;
import config.ConfigRegistry;
import device.DeviceContext;
import startup.AppStartup;

public class AppHelper {


    static Application app;

    @Nullable
    static HostConfig hostConfig;

    /**
     * The startPage methods below do nothing while this is null.
     */
    static PageLauncher launcher;

    /**
     * getSecret, getAppKey, getAppId, getChannel, getSessionToken, getVersionCode, getAppName,
     * isDebug and isTestMode come from AppInfo, since they are not declared here.
     */
    public interface HostConfig extends AppInfo{

        boolean isLoggedIn();

        boolean isUseNewFlow();

        NetworkConfig getNetworkConfig();

        @Nullable
        Activity getActivity();

        String getVersionName();

        String getDeviceId();

        boolean isQaBuild();

        String getAdid();

        boolean isReady();
    }

    /**
     * Base for hosts: logged out, new flow on, empty secret and key, debug tied to isQaBuild and
     * test mode on; subclasses supply the rest.
     */
    public static abstract class DefaultHostConfig implements HostConfig {


        @Override
        public boolean isLoggedIn() {
            return false;
        }

        @Override
        public boolean isUseNewFlow() {
            return true;
        }

        /** Empty: AppHelper falls back to its own secret. */
        @Override
        public String getSecret() {
            return "";
        }

        @Override
        public String getAppKey() {
            return "";
        }

        @Override
        public boolean isDebug() {
            return isQaBuild();
        }

        /** AppHelper.isOnline reads this. */
        @Override
        public boolean isTestMode() {
            return true;
        }

        /** AppHelper.getVersionName reads this. */
        @Override
        public String getAppName() {
            return getVersionName();
        }
    }

    /**
     * Sets the static fields before anything else, because the Jtm decryptor calls NetworkHelper,
     * which reads the network config from hostConfig on its first use.
     */
    public AppHelper(@NonNull Application conText, @NonNull HostConfig config){
        app = conText;
        hostConfig = config;
        ConfigRegistry.init(conText,config);
        if(!AppStartup.isInitialized()) {
            AppStartup.init(conText);
        }

        JtmConfig.init(new IJtmDecryptor() {
            @Override
            public String decryptString(String s) {
                return NetworkHelper.decryptString2(s);
            }
        });

        DeviceContext.init(conText);
    }

    public void onAppStart(){

    }

    public static boolean isLoggedIn(){
        return hostConfig != null ? hostConfig.isLoggedIn() : false;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a DefaultHostConfig subclass that does not
     * override getSecret gets this built-in default.
     */
    public static String getAppSecret(){
        String data = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";
        if(hostConfig != null){
            String serverData =  hostConfig.getSecret();
            data = !TextUtils.isEmpty(serverData) ? serverData : data;
        }
        return data;
    }

    public static String getAppId() {
        if (hostConfig != null) {
            return hostConfig.getAppId();
        } else {
            return "unknown";
        }
    }

    public static String getChannel() {
        String data="unknown";
        if(hostConfig != null){
            String serverData =  hostConfig.getChannel();
            data = !TextUtils.isEmpty(serverData) ? serverData : data;
        }
        return data;
    }

    /**
     * Returns the host's session token despite the method name, or "" when there is none.
     */
    public static String getImei() {
        String data = "";
        if(hostConfig != null){
            String serverData =  hostConfig.getSessionToken();
            data = !TextUtils.isEmpty(serverData) ? serverData : data;
        }
        return data;
    }

    /**
     * Same fallback rule as getAppSecret, using getAppKey and its own built-in default.
     */
    public static String getSignKey() {
        String data = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";
        if(hostConfig != null){
            String serverData =  hostConfig.getAppKey();
            data = !TextUtils.isEmpty(serverData) ? serverData : data;
        }
        return data;
    }

    public static NetworkConfig getNetworkConfig(){
        return hostConfig != null ? hostConfig.getNetworkConfig() : null;
    }
    //获取最顶层的activity
    @Nullable
    public static Activity getTopActivity(){
        return hostConfig != null ? hostConfig.getActivity() : null;
    }

    //版本号
    public static int getVersionCode() {
        return hostConfig != null ? hostConfig.getVersionCode() : 0;
    }

    public static String getVersionName(){
        return hostConfig != null ? hostConfig.getAppName() : "0.0.0";
    }


    //debug环境
    public static boolean isTestEnv() {
        // With a DefaultHostConfig subclass, isDebug returns isQaBuild, so this reports the
        // QA-build flag.
        return hostConfig != null ? hostConfig.isDebug() : false;
    }

    //online环境
    public static boolean isOnline() {
        // True with no host and also with DefaultHostConfig, whose isTestMode returns true; only
        // an override can make this false.
        boolean res = true;
        if (hostConfig != null) {
            res = hostConfig.isTestMode();
        }
        return res;

    }

    public static void startPageForResult(Activity activity,InputBase inputBase){
        if(launcher != null){
            launcher.startPageForResult(activity,inputBase);
        }
    }

    public static void startPage(Activity activity,InputBase inputBase){
        if(launcher != null){
            launcher.startPage(activity,inputBase);
        }
    }

    public static void startPageWithTitle(Activity activity,InputBase inputBase,String title){
        if(launcher != null){
            launcher.startPageWithTitle(activity,inputBase,title);
        }
    }

    public static boolean isUseNewFlow(){
        return hostConfig != null ? hostConfig.isUseNewFlow() : false;
    }

    public static Application getApplication() {
        return app;
    }
}
