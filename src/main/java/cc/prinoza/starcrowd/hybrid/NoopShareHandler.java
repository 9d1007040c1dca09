/*
 * Takes share requests from the hybrid layer and returns without acting, so this class never calls
 * the share callback, which may be null.
 */
package cc.prinoza.starcrowd.hybrid;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.syronix.action.core.CoreShareWebAction;

import hybridprovider.ShareCallback;
import hybridprovider.ShareProvider;

public class NoopShareHandler implements ShareProvider {
    @Override
    public void share(Activity activity, CoreShareWebAction.CommonShareBean share, @Nullable ShareCallback webShareCallback) {
    }
}
