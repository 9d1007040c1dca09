// Stand-in for a Unity SCAR adapter internal type, known here by its minified name: runs work on the
// main (UI) thread.
package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

public final class k_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private k_2() {
    }

    public static void a(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
