package support;

import stats.StatsTracker;

/**
 * Reports that the user left a web page, with the page's address.
 */
public final class PageLeaveTracker {

    private PageLeaveTracker() {
    }

    public static void track(String url) {
        StatsTracker.instance.trackEvent("page_leave", "url", url == null ? "" : url);
    }
}
