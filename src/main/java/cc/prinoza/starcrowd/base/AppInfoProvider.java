/*
 * Supplies the network library's host configuration, mostly by delegating to CustomApplication's
 * statics, so most of these values are filled in only after CustomApplication.onCreate has run.
 */
package cc.prinoza.starcrowd.base;

import android.app.Activity;

import cc.prinoza.starcrowd.utils.DeviceIdHelper;

import app.network.AppHelper;
import app.network.NetworkConfig;

public class AppInfoProvider extends AppHelper.DefaultHostConfig {

    @Override
    public String getAppId() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getVersionName() {
        return CustomApplication.getVersionName();
    }

    @Override
    public String getDeviceId() {
        // Returns the id cached once in CustomApplication.initVersion, whereas getAdid asks
        // DeviceIdHelper again on each call.
        return CustomApplication.getCuid();
    }

    @Override
    public Activity getActivity() {
        return CustomApplication.getCurrentActivity();
    }

    @Override
    public boolean isQaBuild() {
        return CustomApplication.isQaBuild();
    }

    @Override
    public int getVersionCode() {
        return CustomApplication.getVersionCode();
    }

    @Override
    public String getSessionToken() {
        return "";
    }

    @Override
    public NetworkConfig getNetworkConfig() {
        // Creates a new DefaultNetworkConfig on every call.
        return new DefaultNetworkConfig();
    }

    @Override
    public String getChannel() {
        return CustomApplication.getChannel();
    }

    @Override
    public String getAdid() {
        return DeviceIdHelper.instance.getDeviceId(CustomApplication.getApplication());
    }

    @Override
    public boolean isReady() {
        return CustomApplication.isReady();
    }
}
