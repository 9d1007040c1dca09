/*
 * Reacts to its owner's lifecycle: consults IndexDialogManager on resume and resets the shared
 * counter on destroy.
 */
package cc.prinoza.starcrowd.activity.index.dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.atomic.AtomicInteger;

class IndexDialogManagerObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume(LifecycleOwner owner) {
        if (IndexDialogManager.shouldHandleResume(null)) {
            throw null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        // A new AtomicInteger replaces the old one, so code still holding the previous instance
        // keeps its count.
        IndexDialogManager.counter = new AtomicInteger(0);
    }
}
