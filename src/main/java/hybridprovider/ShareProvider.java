package hybridprovider;

import android.app.Activity;

import com.syronix.action.core.CoreShareWebAction;

/** Shares what a page asks to share. */
public interface ShareProvider {
    void share(Activity activity, CoreShareWebAction.CommonShareBean share, ShareCallback callback);
}
