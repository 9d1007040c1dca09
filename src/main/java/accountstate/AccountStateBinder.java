/*
 * Each call to bind registers one lifecycle callback on the application. On every activity resume
 * it asks the UidSource for the current uid and reports a statistics event only when that uid
 * differs from the last one it saw. The last uid lives in that callback instance, so two bind
 * calls give two independent trackers that each report the same change.
 */
package accountstate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import stats.StatsTracker;

/**
 * Ties the signed-in account to the process's statistics: whenever an activity comes to the front
 * with another uid than before (sign-in, sign-out, account switch), the new uid is reported.
 */
public final class AccountStateBinder {

    public interface UidSource {
        long getUid();
    }

    private AccountStateBinder() {
    }

    public static void bind(Application application, UidSource source) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Starting at Long.MIN_VALUE makes the first resume always report, unless getUid
            // itself returns Long.MIN_VALUE.
            private long lastUid = Long.MIN_VALUE;

            @Override
            public void onActivityResumed(Activity activity) {
                // getUid is called on every resume, so it should be cheap.
                long uid = source.getUid();
                if (uid != lastUid) {
                    lastUid = uid;
                    StatsTracker.instance.trackEvent("account_state", "uid", String.valueOf(uid));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
