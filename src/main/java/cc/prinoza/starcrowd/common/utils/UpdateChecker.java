/*
 * check posts a SoulTalkForceUpdate request through Net. A response with forceUpdate set opens
 * showUpdateDialog, whose update button calls openStorePage, while a failed request at most shows
 * a toast. The activity is tested before the request and again when the response arrives, since it
 * may finish in between.
 */
package cc.prinoza.starcrowd.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import cc.prinoza.starcrowd.R;
import cc.prinoza.starcrowd.common.network.SoulTalkForceUpdate;
import cc.prinoza.starcrowd.utils.ToastUtil;
import cc.prinoza.starcrowd.widget.ForceUpdateDialogView;

import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.NetError;

import kotlin.Unit;

/**
 * Asks the server whether this app version must be updated; if so, a dialog leads to the app's
 * store page.
 */
public class UpdateChecker {

    /**
     * @param dismissible whether the update dialog may be closed without updating
     * @param showErrorTip whether a failed check tells the user
     */
    public static void check(final Activity activity, final boolean dismissible, final boolean showErrorTip) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Net.post(activity, SoulTalkForceUpdate.Input.buildInput(), new Net.SuccessListener<SoulTalkForceUpdate>() {
            @Override
            public void onResponse(SoulTalkForceUpdate response) {
                // A null response or forceUpdate false shows nothing.
                if (response != null && response.forceUpdate && !activity.isFinishing()) {
                    showUpdateDialog(activity, dismissible);
                }
            }
        }, new Net.ErrorListener() {
            @Override
            public void onErrorResponse(NetError netError) {
                if (showErrorTip) {
                    ToastUtil.INSTANCE.showMessage(activity.getString(R.string.net_no_network));
                }
            }
        });
    }

    private static void showUpdateDialog(final Activity activity, boolean dismissible) {
        final Dialog dialog = new Dialog(activity);
        ForceUpdateDialogView view = new ForceUpdateDialogView(activity);
        // The click handler is a Kotlin function type, so the Java lambda returns Unit.INSTANCE.
        view.setOnUpdateClick(() -> {
            openStorePage(activity);
            return Unit.INSTANCE;
        });
        dialog.setContentView(view);
        // With dismissible false, neither back nor an outside tap closes the dialog, and the
        // update click opens the store without closing it.
        dialog.setCancelable(dismissible);
        dialog.setCanceledOnTouchOutside(dismissible);
        dialog.show();
    }

    private static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market: link needs a store app; without one, ActivityNotFoundException falls
            // back to the store's web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
