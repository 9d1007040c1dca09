/*
 * Application subclass that starts the app and holds process-wide statics that the other classes
 * read: application, version, channel, device id, current activity and foreground flag.
 * attachBaseContext installs multidex, fixes the night mode and installs the Cronet loader.
 * onCreate assigns the static application, sets the version, reads the channel asset and runs
 * androidx.startup initializers and SDK setup in a fixed order. Activity tracking, the process
 * lifecycle observer and ads are set up only in the main process. The instance initializer and the
 * end of onCreate bracket the startup timing.
 */
package cc.prinoza.starcrowd.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import cc.prinoza.starcrowd.base.tasks.AntispamManagerInitializer;
import cc.prinoza.starcrowd.base.tasks.AppsflyerInitializer;
import cc.prinoza.starcrowd.base.tasks.ArouterManagerInitializer;
import cc.prinoza.starcrowd.base.tasks.BaseApplicationInitializer;
import cc.prinoza.starcrowd.base.tasks.DatabaseManagerInitializer;
import cc.prinoza.starcrowd.base.tasks.DirectoryManagerInitializer;
import cc.prinoza.starcrowd.base.tasks.HybridManagerInitializer;
import cc.prinoza.starcrowd.base.tasks.NetworkManagerInitializer;
import cc.prinoza.starcrowd.base.tasks.PushManagerInitializer;
import cc.prinoza.starcrowd.base.tasks.StatisticsManagerInitializer;
import cc.prinoza.starcrowd.base.utils.ApplicationHelper;
import cc.prinoza.starcrowd.common.utils.OsTypeUtil;
import cc.prinoza.starcrowd.debug.SoulTalkDebugLogManager;
import cc.prinoza.starcrowd.newads.SoulTalkAdManager;
import cc.prinoza.starcrowd.statistics.AppStartStatistics;
import cc.prinoza.starcrowd.ui.SoulTalkInitActivity;
import cc.prinoza.starcrowd.utils.CronetInitializer;
import cc.prinoza.starcrowd.utils.DeviceIdHelper;

import router.RouteNavigator;

import accountstate.AccountStateBinder;

import connectivity.NetworkMonitor;

import nativeloader.MmkvLoader;

import debugtools.DebugHelper;

import app.auth.UserSession;

import util.ActivityHelper;
import util.DeviceSupport;
import support.ProcessHelper;

import startupconfig.StartupConfigurer;

import memcache.Cache;
import memcache.CacheRegistry;
import memcacheimpl.SizedCache;

import com.baidu.homework.common.net.Net;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

public class CustomApplication extends Application {

    private static String channel = "";

    private static DisplayMetrics displayMetrics;

    public static int versionCode;
    public static String versionName = "";

    private static boolean ready = true;

    public static String deviceId;
    public static Application application;

    private static WeakReference<Activity> currentActivity;

    private static boolean foreground;

    public static boolean isForeground() {
        return foreground;
    }

    private boolean initialized;

    private Cache cache;
    public boolean started;

    {
        // Runs when the object is constructed, before attachBaseContext, so the appCreateTime set
        // at the end of onCreate covers the whole startup.
        AppStartStatistics.INSTANCE.setAppStartTime(System.currentTimeMillis());
        initialized = false;
        started = false;
        // Registered with CacheRegistry only in QA builds.
        cache = new SizedCache(10);
    }

    public static String getChannel() {
        // A missing, unreadable or empty channel asset leaves channel empty, and that is reported
        // as nochannel.
        if (TextUtils.isEmpty(channel)) {
            return "nochannel";
        } else {
            return channel;
        }
    }

    public static boolean isQaBuild() {
        // The check ignores case, so a version name ending in _qa counts as well as one ending in
        // _QA.
        return getVersionName().toUpperCase().endsWith("_QA");
    }

    /**
     * A debuggable build: extra logs and strict checks.
     */
    public static boolean isDebug() {
        return application != null && (application.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static DisplayMetrics getDisplayMetrics2() {
        // Cached on the first call. It needs application to be set by onCreate first, or the
        // lookup throws.
        if (displayMetrics == null) {
            displayMetrics = application.getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    /**
     * The version values are fixed here, not read from the package. deviceId is computed once, and
     * application must already be assigned.
     */
    private void initVersion() {
        versionCode = 165;
        versionName = "1.6.5";
        ready = true;

        deviceId = DeviceIdHelper.instance.getDeviceId(application);

        readChannelFile();
    }

    /**
     * Uses only the first line of the channel asset. Every failure, including a missing asset, is
     * caught and leaves channel empty. The two streams are closed in separate blocks, so a failure
     * closing one does not skip the other.
     */
    private void readChannelFile() {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = application.getAssets().open("channel", 3);
            bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream, Charset.forName("UTF-8")));

            channel = bufferedReader.readLine();
            if (channel == null) {
                channel = "";
            }
        } catch (Throwable e) {
            channel = "";
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * The initialized flag makes this run at most once per instance. onCreate calls it only in the
     * main process, so ActivityTracker and ApplicationObserver are registered only there.
     */
    private void initStartupTasks() {
        if (!initialized) {
            // A background worker calls Class.forName, which loads and initialises each class, and
            // computes the OS type, keeping that work off the thread running onCreate.
            com.baidu.homework.common.work.TaskUtils.execute(new com.baidu.homework.common.work.Worker() {

                @Override
                public void work() {
                    try {
                        Class.forName(SoulTalkInitActivity.class.getName());

                        Class.forName(DeviceSupport.class.getName());

                        Class.forName(ActivityHelper.class.getName());

                        OsTypeUtil.getOsType();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            // initializeComponent runs each initializer, with its declared dependencies, at most
            // once and caches the result, so the order of these calls is the startup order.
            androidx.startup.AppInitializer instance = androidx.startup.AppInitializer.getInstance(this);

            instance.initializeComponent(DirectoryManagerInitializer.class);

            instance.initializeComponent(DatabaseManagerInitializer.class);

            instance.initializeComponent(AntispamManagerInitializer.class);

            instance.initializeComponent(HybridManagerInitializer.class);

            instance.initializeComponent(StatisticsManagerInitializer.class);

            instance.initializeComponent(PushManagerInitializer.class);

            // The tracker feeds setCurrentActivity and setForeground, and ApplicationObserver
            // reads the current activity on process resume and stop.
            this.registerActivityLifecycleCallbacks(new ActivityTracker());

            ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());

            instance.initializeComponent(AppsflyerInitializer.class);

            SoulTalkAdManager.INSTANCE.init();

            initialized = true;
        }
    }

    private void initHooks() {

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex.install must run before any class outside the primary dex is used, so it comes
        // right after super.attachBaseContext.
        androidx.multidex.MultiDex.install(base);

        // 1 is the value of AppCompatDelegate.MODE_NIGHT_NO, so the app stays in the light theme
        // whatever the system setting.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);

        zyb.okhttp3.cronet.CronetLoader.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ApplicationHelper.instance.init(this);

        initHooks();

        // Assigned before initVersion, which passes it to DeviceIdHelper and opens the channel
        // asset through it.
        application = this;

        initVersion();

        if (isQaBuild()) {
            CacheRegistry.register(cache);
        }

        androidx.startup.AppInitializer instance = androidx.startup.AppInitializer.getInstance(this);

        instance.initializeComponent(BaseApplicationInitializer.class);

        // The main process is the one named after the package, and the other processes skip
        // initStartupTasks.
        String processName = ProcessHelper.getProcessName(application);
        boolean mainProcess = application.getPackageName().equals(processName);

        instance.initializeComponent(ArouterManagerInitializer.class);

        CronetInitializer.init();

        instance.initializeComponent(NetworkManagerInitializer.class);

        StartupConfigurer.configure(this);

        if (mainProcess) {
            initStartupTasks();
        }

        // Passes a method reference rather than a value, so the binder can read the current uid
        // whenever it calls it.
        AccountStateBinder.bind(this, UserSession::getUid);

        // If the default MMKV.initialize throws, it is retried with an explicit root under the
        // files directory and a loader that hands native library loading to MmkvLoader. A second
        // failure is only logged, and MMKV stays uninitialised.
        try {
            MMKV.initialize(this);
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                String absolutePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/mmkv";
                MMKV.initialize(getApplicationContext(), absolutePath, s -> loadMmkvLibrary(s));
            } catch (Throwable ee) {
                ee.printStackTrace();
            }
        }

        initSdk();

        initConnectivity();

        if (isQaBuild()) {
            DebugHelper.enable();
            SoulTalkDebugLogManager.INSTANCE.start();
        }

        AppStartStatistics appStats = AppStartStatistics.INSTANCE;
        // Elapsed milliseconds from construction to the end of onCreate.
        appStats.setAppCreateTime(System.currentTimeMillis() - appStats.getAppStartTime());
    }

    private void loadMmkvLibrary(String modulePath) {
        MmkvLoader.load(getApplicationContext(), modulePath);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clears the networking library's image cache when the system reports low memory.
        Net.emptyImageCache();
    }

    @Override
    public Intent registerReceiver(@Nullable BroadcastReceiver receiver, IntentFilter filter) {
        // On Android 13 and later, callers of this overload get Context.RECEIVER_NOT_EXPORTED
        // without passing a flag, so other apps can't send to their receivers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter);
        }
    }

    private void initConnectivity() {
        registerNetworkListener();
    }

    private void initSdk() {
        RouteNavigator.init(this);
    }

    /**
     * Only changes of state are forwarded: statuses 1 and 2 count as connected and anything else
     * as disconnected. UserSession.onConnectivityChanged fires only when that result differs from
     * the last state. Starting from disconnected, the statuses 1, 2, 0, 0, 1 give three
     * notifications: at the first 1, the first 0 and the final 1.
     */
    private void registerNetworkListener() {
        NetworkMonitor.register(new NetworkMonitor.Listener() {

            boolean lastConnected = false;

            @Override
            public void onConnectivityChanged(int status) {
                updateState(status);
            }

            void updateState(int networkType) {
                boolean connected = networkType == 1 || networkType == 2;
                if (connected && !lastConnected || !connected && lastConnected) {
                    lastConnected = connected;
                    UserSession.onConnectivityChanged();
                }
            }
        });
    }

    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getCuid() {
        return deviceId;
    }

    public static void setCurrentActivity(Activity activity) {
        // A weak reference, so a destroyed activity can be collected, after which
        // getCurrentActivity returns null.
        currentActivity = new WeakReference<Activity>(activity);
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setForeground(boolean foreground) {
        CustomApplication.foreground = foreground;
    }
}
