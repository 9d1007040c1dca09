// Stand-in for Bigo Ads' BigoAdSdk (the SDK isn't served): keeps the consent the app gives per law.
package sg.bigo.ads;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public final class BigoAdSdk {
    private static final Map<ConsentOptions, Boolean> CONSENT = new EnumMap<>(ConsentOptions.class);

    private BigoAdSdk() {
    }

    public static synchronized void setUserConsent(Context context, ConsentOptions option, boolean consent) {
        CONSENT.put(option, consent);
    }
}
