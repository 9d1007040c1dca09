/*
 * Lifecycle observer whose three annotated methods are called by the lifecycle owner it is added
 * to. Each method matches one event: destroy with ON_DESTROY, pause with ON_PAUSE, and resume with
 * ON_RESUME. Only destroy receives the owner.
 */
package cc.prinoza.starcrowd.common;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class KeyboardHeightProvider$Companion$autoRegisterLifecycle$1 implements LifecycleObserver {
   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public final void destroy(LifecycleOwner owner) {
      throw null;
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
   public final void pause() {
      throw null;
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   public final void resume() {
      throw null;
   }
}
