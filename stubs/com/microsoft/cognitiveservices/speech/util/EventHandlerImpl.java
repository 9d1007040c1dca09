// Stand-in for the Microsoft Speech SDK: an event of a recognizer or synthesizer. Listeners are
// called in the order added, on the thread that fires the event; a listener that throws does not
// keep the others (or the session) from going on.
package com.microsoft.cognitiveservices.speech.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventHandlerImpl<T> {
    private final List<EventHandler<T>> listeners = new CopyOnWriteArrayList<>();

    public void addEventListener(EventHandler<T> listener) {
        listeners.add(listener);
    }

    public void fireEvent(Object sender, T e) {
        for (EventHandler<T> listener : listeners) {
            try {
                listener.onEvent(sender, e);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }
}
