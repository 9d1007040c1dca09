package hybridprovider;

import android.app.Activity;
import android.content.Intent;

import com.syronix.export.FePayBean;

/** The app's payment, as hybrid pages need it. */
public interface PayProvider {
    void pay(Activity activity, FePayBean bean, PayCallback callback);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
