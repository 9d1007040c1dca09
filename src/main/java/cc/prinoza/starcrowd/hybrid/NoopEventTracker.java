/*
 * Accepts statistics events from the hybrid layer and drops them, since onEvent has an empty body.
 */
package cc.prinoza.starcrowd.hybrid;

import hybridprovider.StatisticsProvider;

public class NoopEventTracker implements StatisticsProvider {
    @Override
    public void onEvent(String event, String page, String... params) {

    }
}
