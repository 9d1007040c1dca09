/*
 * Wraps click listeners so that a click coming too soon after the last accepted click is dropped,
 * timed on the uptime clock. Both setters route clicks through dispatchers that share one static
 * timestamp, so a click on any wrapped view holds back clicks on every other wrapped view.
 */
package cc.prinoza.starcrowd.utils;

import android.os.SystemClock;
import android.view.View;

public class ClickThrottle {
    /**
     * Uptime of the last accepted click, shared by all views and both window sizes.
     */
    private static long lastClickTime = 0;

    private static void dispatchClick(View.OnClickListener target, View view) {
        // A click 500 ms or less after the last accepted click is ignored; with the last at 1000,
        // a click at 1500 is dropped and one at 1501 passes.
        if (SystemClock.uptimeMillis() - lastClickTime > 500) {
            lastClickTime = SystemClock.uptimeMillis();
            target.onClick(view);
        }
    }

    private static void dispatchClickWithInterval(
            long interval, View.OnClickListener target, View view) {
        if (SystemClock.uptimeMillis() - lastClickTime > interval) {
            lastClickTime = SystemClock.uptimeMillis();
            target.onClick(view);
        }
    }

    public static void setThrottledClickListener(
            View view, View.OnClickListener target) {
        if (target != null) {
            view.setOnClickListener(v -> dispatchClick(target, v));
        } else {
            // A null target clears the listener, so no throttling wrapper is left behind.
            view.setOnClickListener(null);
        }
    }

    public static void setIntervalClickListener(
            View view, long interval, View.OnClickListener target) {
        if (target != null) {
            view.setOnClickListener(v -> dispatchClickWithInterval(interval, target, v));
        } else {
            view.setOnClickListener(null);
        }
    }
}
