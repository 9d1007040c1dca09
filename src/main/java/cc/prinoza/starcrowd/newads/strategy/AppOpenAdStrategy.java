/*
 * Holds the one app-open ad strategy, reached through INSTANCE. A single OpenAdService is created
 * when the class loads, and getAdService hands that same instance to every caller.
 */
package cc.prinoza.starcrowd.newads.strategy;

import cc.prinoza.starcrowd.newads.service.OpenAdService;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.jetbrains.annotations.NotNull;

public final class AppOpenAdStrategy extends BaseAdStrategy<AppOpenAd> {

    @NotNull
    public static final AppOpenAdStrategy INSTANCE = new AppOpenAdStrategy();
    @NotNull

    private static final OpenAdService adService = new OpenAdService();

    @NotNull
    public final OpenAdService getAdService() {
        return adService;
    }

    private AppOpenAdStrategy() {
    }
}
