package hybridprovider;

import android.app.Activity;

/** Opens the app's debug screen from a hybrid page. */
public interface DebugLauncher {
    void launch(Activity activity);
}
