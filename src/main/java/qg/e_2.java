package qg;

import com.syronix.router.PreloadManger;
import com.syronix.router.RouterManager;

import config.RouterConfig;
import hybridprovider.HybridConfigProvider;

/**
 * Starts the router of the hybrid container: keeps the settings and the app's provider, loads the
 * router (which fetches the module list from the provider's router url) and, off the main thread,
 * unpacks the preset offline packages.
 */
public class e_2 {

    private static final e_2 INSTANCE = new e_2();

    private volatile d_2 config;
    private volatile HybridConfigProvider provider;

    public static e_2 c() {
        return INSTANCE;
    }

    public void d(d_2 routerConfig, HybridConfigProvider configProvider) {
        config = routerConfig;
        provider = configProvider;
        if (routerConfig.log != null) {
            routerConfig.log.info("router init appId=" + routerConfig.appId + " debug=" + routerConfig.debug);
        }
        new Thread(() -> {
            try {
                RouterManager.instance();
                PreloadManger.getInstance().migrateAssetsResourcesForceWaitAssets(
                        new RouterConfig(routerConfig.preloadEnabled, null));
            } catch (Throwable t) {
                if (routerConfig.log != null) {
                    routerConfig.log.error("router init failed: " + t);
                }
            }
        }, "hybrid-router-init").start();
    }

    public d_2 getConfig() {
        return config;
    }

    public HybridConfigProvider getProvider() {
        return provider;
    }
}
