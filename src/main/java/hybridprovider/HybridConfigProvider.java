/*
 * Holds the app's answers for the hybrid web layer as one abstract provider: identity and host
 * strings, the user agent suffix, web actions, sharing, URL overriding, location, and
 * sub-providers for images, login, payment, statistics, permissions and debugging. Constructing
 * any subclass registers it in a static field, and getProvider hands that instance to callers.
 * init stores a context separately, so the two can be set in either order.
 */
package hybridprovider;

import android.app.Activity;
import android.content.Context;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;

import java.util.List;

/**
 * The app's side of the hybrid layer: hosts, identity, actions and providers. The last one built
 * is the one the layer uses.
 */
public abstract class HybridConfigProvider {

    /**
     * Volatile, so a provider registered on one thread is seen by the others; it is null until the
     * first subclass is constructed and is replaced by each later one.
     */
    private static volatile HybridConfigProvider provider;
    private static Context appContext;

    protected HybridConfigProvider() {
        provider = this;
    }

    public static void init(Context context) {
        // Keeps the application context when there is one, so a passed activity is not retained.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HybridConfigProvider getProvider() {
        return provider;
    }

    public static Context getContext() {
        return appContext;
    }

    public abstract long getUserId();

    public abstract String getServerHost();

    public abstract String getDeviceId();

    public abstract String getChannel();

    public abstract void setSchoolId(int schoolId);

    public abstract String getUserAgentSuffix();

    public abstract String tk(String encrypt);

    public abstract String tk2(String encrypt);

    public abstract String getRouterUrl();

    public abstract boolean isDebugMode();

    public abstract void share(Activity activity, String shareUrl, String title, String desc, String shareType,
                               String remark, String iconUrl, List<Integer> showIcons,
                               HybridWebView.ReturnCallback callback);

    public abstract WebAction createAction(String action);

    public abstract boolean hasAction(String action);

    public abstract boolean isDefaultAction(WebAction action);

    public abstract ImageSaveProvider getImageSaveProvider();

    public abstract FetchImageProvider getFetchImageProvider();

    public abstract LoginProvider getLoginProvider();

    public abstract PayProvider getPayProvider();

    public abstract StatisticsProvider getStatisticsProvider();

    public abstract CustomProvider getCustomProvider();

    public abstract ShareProvider getShareProvider();

    public abstract PermissionProvider getPermissionProvider();

    public abstract DebugLauncher getDebugLauncher();

    public abstract boolean shouldOverrideUrl(String url);

    public abstract LocationInfo getLocationInfo();
}
