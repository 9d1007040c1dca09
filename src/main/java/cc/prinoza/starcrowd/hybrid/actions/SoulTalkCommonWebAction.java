/*
 * Gathers app, account, device, network, location and screen details into one JSON object and
 * returns it to the web page as the reply to the "common" action. createJson is public and static,
 * so other code can build the same snapshot; onAction only wraps it. Each value is read when the
 * method runs, so two calls can differ if the network, the location or the stored city change
 * between them.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.os.Build;

import cc.prinoza.starcrowd.base.Config;
import cc.prinoza.starcrowd.base.CustomApplication;
import cc.prinoza.starcrowd.common.utils.LocationUtil;
import cc.prinoza.starcrowd.preference.SoulTalkMainPreference;
import cc.prinoza.starcrowd.utils.MemoryUtils;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import display.DisplayUtils;
import cc.prinoza.starcrowd.utils.CpuAbiUtils;
import util.DeviceSupport;
import util.DeviceTypeUtils;
import util.NetworkUtils;
import preference.PreferenceStore;
import util.StringUtil;
import app.network.AppHelper;

@FeAction(name = "common")
public class SoulTalkCommonWebAction extends WebAction {

    public static final List<String> pns = Arrays.asList("未知", "中国移动", "中国联通", "中国电信");

    /**
     * A null activity fails with NullPointerException at the language lookup, and the
     * JSONException handler below does not catch it.
     */
    public static JSONObject createJson(Activity activity) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cuid", StringUtil.nullToEmpty(CustomApplication.getCuid()));
            jsonObject.put("appid", "melvaza");
            jsonObject.put("channel", StringUtil.nullToEmpty(CustomApplication.getChannel()));
            jsonObject.put("token", StringUtil.nullToEmpty(Net.TOKEN));
            jsonObject.put("vc", CustomApplication.getVersionCode());
            // Three-way network label: "off" when not connected, otherwise "wifi" for a Wi-Fi link
            // and "mobile" for any other connection.
            String nt = "off";
            if (NetworkUtils.isConnected()) {
                nt = NetworkUtils.isWifi() ? "wifi" : "mobile";
            }
            jsonObject.put("nt", nt);
            jsonObject.put("vcname", CustomApplication.getVersionName());
            jsonObject.put("os", "android");
            jsonObject.put("sdk", Build.VERSION.SDK_INT);
            jsonObject.put("devt", String.valueOf(DeviceTypeUtils.getDeviceType()));
            jsonObject.put("brand", Build.BRAND);
            jsonObject.put("device", Build.DEVICE);
            // JSON keys are case-sensitive, so this entry and "appid" are both sent, with the same
            // value.
            jsonObject.put("appId", "melvaza");
            jsonObject.put("province", LocationUtil.getProvince());
            jsonObject.put("city", LocationUtil.getCity());
            jsonObject.put("area", LocationUtil.getDistrict());
            // Width, height and density are sent as strings, while screen_density below is the raw
            // numeric density from the display metrics.
            jsonObject.put("width", String.valueOf(DisplayUtils.getScreenWidth()));
            jsonObject.put("height", String.valueOf(DisplayUtils.getScreenHeight()));
            jsonObject.put("density", String.valueOf(DisplayUtils.getDensity()));
            jsonObject.put("language", activity.getResources().getConfiguration().locale.getLanguage());
            jsonObject.put("devicemodel", Build.MODEL);
            jsonObject.put("page_city", PreferenceStore.getString(SoulTalkMainPreference.KEY_LOCATION_CITY_CODE));
            jsonObject.put("conn", NetworkUtils.getConnectionType());
            jsonObject.put("pkgname", CustomApplication.getApplication().getPackageName());
            // screen_orientation, mac and idfa are fixed values, the same on every device.
            jsonObject.put("screen_orientation", 0);
            jsonObject.put("screen_density", CustomApplication.getApplication().getResources().getDisplayMetrics().density);
            jsonObject.put("mac", "");
            jsonObject.put("idfa", "0");
            jsonObject.put("os_version", Build.VERSION.RELEASE);
            jsonObject.put("host", Config.getHost2());
            // device_type is "2" when DeviceSupport reports a tablet and "1" otherwise; bit is
            // also a string, "64" or "32".
            jsonObject.put("device_type", DeviceSupport.isTablet(AppHelper.getApplication()) ? "2" : "1");
            jsonObject.put("memoryTotal", MemoryUtils.getTotalMemoryMb(activity));
            jsonObject.put("bit", CpuAbiUtils.Companion.is64Bit() ? "64" : "32");
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed put discards the fields already added, so the page gets either the full
            // object or an empty one.
            return new JSONObject();
        }
        return jsonObject;
    }

    @Override
    public void onAction(Activity activity, JSONObject jsonObject, HybridWebView.ReturnCallback callBack) {
        if (callBack != null) {
            callBack.call(createJson(activity));
        }
    }
}
