/*
 * Lets the event bus detect and target the Android main thread. A thread counts as main when its
 * looper is the main looper, and posting uses a handler poster on that looper.
 */
package app.eventbus;

import android.os.Looper;

import bus.EventBus;
import bus.HandlerPoster;
import bus.MainThreadSupport;
import bus.Poster;

/**
 * Android Main Thread Support for EventBus
 */
public class AndroidMainThreadSupport implements MainThreadSupport {
    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }
}
