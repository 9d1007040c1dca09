package o3;

import java.util.concurrent.ThreadLocalRandom;

import cc.prinoza.starcrowd.base.EventReporter;

/**
 * Sampled statistics events: an event is sent for the given percentage of calls (100 = always).
 */
public class d_2 {

    public static void g(String event, int percent, String... params) {
        if (percent < 100 && ThreadLocalRandom.current().nextInt(100) >= percent) {
            return;
        }
        EventReporter.INSTANCE.trackEvent(event, params);
    }
}
