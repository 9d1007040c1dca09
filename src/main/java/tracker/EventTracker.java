package tracker;

import event.EventCallback;

/**
 * Holds the listener that hears the tracker's own events (page views, with the page as path).
 */
public final class EventTracker {
    private static volatile EventCallback callback;

    private EventTracker() {
    }

    public static void setEventCallback(EventCallback eventCallback) {
        callback = eventCallback;
    }

    public static EventCallback getEventCallback() {
        return callback;
    }
}
