// Stand-in for a Chartboost SDK internal type, known here by its minified name: where ad media is
// cached (m: precache directory, n: precache queue directory), created under the app's cache dir.
package com.chartboost.sdk.impl;

import android.content.Context;

import java.io.File;

public final class z {
    private z() {
    }

    public static File m(Context context) {
        return dir(new File(context.getCacheDir(), "chartboost"), "precache");
    }

    public static File n(Context context) {
        return dir(m(context), "queue");
    }

    private static File dir(File parent, String name) {
        File f = new File(parent, name);
        f.mkdirs();
        return f;
    }
}
