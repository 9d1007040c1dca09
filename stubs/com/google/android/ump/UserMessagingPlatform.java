// Stand-in for the User Messaging Platform's entry point: one ConsentInformation per process; no
// form is ever required, so "load and show if required" closes at once without an error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFO = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onConsentFormDismissed(null);
        });
    }
}
