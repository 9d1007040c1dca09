/*
 * Logger that forwards log text, events and fragment pause and resume to the shared StatsTracker
 * instance.
 */
package app.network;

import androidx.fragment.app.Fragment;

import logging.Logger;
import stats.StatsTracker;

public class LogAdapter implements Logger {

    @Override
    public void log(String logMessage) {
        StatsTracker.instance.log(logMessage);
    }

    @Override
    public void logEvent(String key, String... optional) {
        StatsTracker.instance.logEvent(key,optional);
    }

    @Override
    public void onFragmentPause(Fragment fragment) {
        StatsTracker.instance.onFragmentPause(fragment);
    }

    @Override
    public void onFragmentResume(Fragment fragment) {
        StatsTracker.instance.onFragmentResume(fragment);
    }

    @Override
    public boolean isEnabled() {
        // Always false, even though the calls above still forward to StatsTracker.
        return false;
    }
}
