/*
 * Implements the pay provider with empty methods: pay starts no payment and never calls its
 * callback, and onActivityResult ignores the results it is given.
 */
package cc.prinoza.starcrowd.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.syronix.export.FePayBean;

import hybridprovider.PayCallback;
import hybridprovider.PayProvider;

public class PayHandler implements PayProvider {
    @Override
    public void pay(Activity activity, FePayBean bean, PayCallback callback) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }
}
