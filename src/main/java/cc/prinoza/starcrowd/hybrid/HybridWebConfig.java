/*
 * Supplies the hybrid web layer with this app's settings and handlers: host, device id, channel,
 * router URL and location. Each provider getter except getCustomProvider creates a new handler
 * object on every call. Web actions are resolved by name through WebActionRegistry, and
 * isDefaultAction recognises the fallback action that the registry returns when it cannot create
 * one. getRouterUrl gives a router saved in the debug preferences precedence over Config's current
 * router.
 */
package cc.prinoza.starcrowd.hybrid;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cc.prinoza.starcrowd.base.Config;
import cc.prinoza.starcrowd.base.CustomApplication;
import cc.prinoza.starcrowd.common.utils.LocationUtil;
import cc.prinoza.starcrowd.common.utils.SharedPrefs;
import cc.prinoza.starcrowd.debug.DebugPreferences;
import cc.prinoza.starcrowd.hybrid.actions.SoulTalkDefaultAction;
import cc.prinoza.starcrowd.preference.SoulTalkMainPreference;
import cc.prinoza.starcrowd.utils.DeviceIdHelper;

import app.network.AppHelper;

import channel.ChannelInfo;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.net.core.HWNetwork;
import com.baidu.homework.common.ui.widget.HybridWebView;
import cc.prinoza.starcrowd.R;

import common.HybridUtils;
import preference.PreferenceStore;

import hybridprovider.CustomProvider;
import hybridprovider.DebugLauncher;
import hybridprovider.FetchImageProvider;
import hybridprovider.HybridConfigProvider;
import hybridprovider.ImageSaveProvider;
import hybridprovider.LocationInfo;
import hybridprovider.LoginProvider;
import hybridprovider.PayProvider;
import hybridprovider.PermissionProvider;
import hybridprovider.ShareProvider;
import hybridprovider.StatisticsProvider;

import loading.LoadingDialog;

import hybridpage.HybridPageManager;

import java.util.ArrayList;
import java.util.List;

public class HybridWebConfig extends HybridConfigProvider {

    public HybridWebConfig(Application context) {
        super();
        // Runs the base class's static init with the application before any of the getters below
        // are used.
        HybridConfigProvider.init(context);
    }

    @Override
    public long getUserId() {
        // Always reports -1 as the user id, whatever the session state.
        return -1L;
    }

    @Override
    public String getServerHost() {
        return Config.getHost2();
    }

    @Override
    public String getDeviceId() {
        return DeviceIdHelper.instance.getDeviceId(CustomApplication.getApplication());
    }

    @Override
    public String getChannel() {
        return ChannelInfo.INSTANCE.getChannel();
    }

    @Override
    public void setSchoolId(int school_id) {
        HybridPageManager.getInstance().setSchoolId(school_id);
    }

    @Override
    public String getUserAgentSuffix() {
        return "";
    }

    @Override
    public String tk(String encrypt) {
        // Returns its argument unchanged.
        return encrypt;
    }

    @Override
    public String tk2(String encrypt) {
        // Parses the argument into a list of strings and joins them with "; ", so a list holding a
        // and b becomes "a; b". A null parse result gives an empty string.
        List<String> ids = HybridUtils.parseList(encrypt, String.class);
        return TextUtils.join("; ", ids == null ? new ArrayList<String>() : ids);
    }

    @Override
    public String getRouterUrl() {
        String url;
        // A new DebugPreferences is opened on each call, so a router changed on the debug screen
        // takes effect on the next call.
        SharedPrefs debugPreferences = new DebugPreferences(AppHelper.getApplication());
        String debugRouterUrl = debugPreferences.getString("router_url", "");
        // With no debug override stored, Config's current router URL is used as it is.
        if (TextUtils.isEmpty(debugRouterUrl)) {
            url = Config.currentRouter.url;
        } else {
            // The stored value must be the name of a Config.Router constant; otherwise valueOf
            // throws IllegalArgumentException, which is not caught here.
            Config.Router route = Config.Router.valueOf(debugRouterUrl);
            if (route == Config.Router.TEMP) {
                // For TEMP, the URL comes from the hand-edited value in the debug preferences and
                // is written into the shared enum constant itself.
                route.url = debugPreferences.getString("edit_router_value", "");
            }
            // Makes the chosen router current in Config, so other readers of Config see the same
            // choice.
            Config.setRouter(route);
            url = route.url;
        }

        // 开启调试提示时附加 __tips__ 参数
        if (HWNetwork.isEnableTips()) {
            // Appended with "&", which assumes the router URL already has a query string:
            // "path?a=1" becomes "path?a=1&__tips__=1".
            return url + "&__tips__=1";
        }
        return url;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public void share(Activity activity, String shareUrl,
                      String title, String desc, String shareType,
                      String remark, String iconUrl, List<Integer> showIcons,
                      HybridWebView.ReturnCallback shareUserData) {
        try {
            new LoadingDialog(new LoadingDialog.ViewAdapter() {
            });
            if (TextUtils.isEmpty(shareUrl)) {
                activity.getString(R.string.app_name);
            }
            TextUtils.isEmpty(title);
            TextUtils.isEmpty(remark);
            TextUtils.isEmpty(remark);
            TextUtils.isEmpty(iconUrl);
            activity.getResources().getIdentifier(desc, "raw", activity.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public WebAction createAction(String action) {
        return WebActionRegistry.createAction(action);
    }

    @Override
    public ImageSaveProvider getImageSaveProvider() {
        return new ImageSaver();
    }

    @Override
    public FetchImageProvider getFetchImageProvider() {
        return new FetchImageHandler();
    }

    @Override
    public LoginProvider getLoginProvider() {
        return new LoginInterceptor();
    }

    @Override
    public PayProvider getPayProvider() {
        return new PayHandler();
    }

    @Override
    public StatisticsProvider getStatisticsProvider() {
        return new NoopEventTracker();
    }

    @Override
    public CustomProvider getCustomProvider() {
        // Callers get null here, so no custom provider is supplied.
        return null;
    }

    @Override
    public ShareProvider getShareProvider() {
        return new NoopShareHandler();
    }

    @Override
    public boolean hasAction(String action) {
        return WebActionRegistry.hasAction(action);
    }

    @Override
    public boolean isDefaultAction(WebAction action) {
        // Matches the SoulTalkDefaultAction that WebActionRegistry.createAction returns when an
        // action class cannot be loaded or created.
        return action instanceof SoulTalkDefaultAction;
    }

    @Override
    public PermissionProvider getPermissionProvider() {
        return new NoopPermissionHandler();
    }

    @Override
    public DebugLauncher getDebugLauncher() {
        return new DebugActivityLauncher();
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        // Always false, so URL loading is never taken over at this level.
        return false;
    }

    @Override
    public LocationInfo getLocationInfo() {
        LocationInfo locationInfo = new LocationInfo();

        // Latitude and longitude come from stored preferences and the region names from
        // LocationUtil; the city and area ids are fixed strings, not taken from the location.
        String lat = PreferenceStore.getString(SoulTalkMainPreference.KEY_LOCATION_LAT);
        String lon = PreferenceStore.getString(SoulTalkMainPreference.KEY_LOCATION_LON);
        String province = LocationUtil.getProvince();
        String city = LocationUtil.getCity();
        String area = LocationUtil.getDistrict();
        String cityId = "10";
        String areaId = "11";

        locationInfo.setLatitude(lat);
        locationInfo.setLongitude(lon);
        locationInfo.setProvince(province);
        locationInfo.setCity(city);
        locationInfo.setArea(area);
        locationInfo.setCityId(cityId);
        locationInfo.setAreaId(areaId);

        return locationInfo;
    }
}
