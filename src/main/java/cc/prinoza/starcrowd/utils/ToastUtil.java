/*
 * Shows toast messages through ToastPresenter on the application context, with an extra platform
 * Toast in QA builds.
 */
package cc.prinoza.starcrowd.utils;

import android.app.Activity;
import android.widget.Toast;

import cc.prinoza.starcrowd.base.CustomApplication;

import app.network.AppHelper;

import toastcore.ToastPresenter;

import org.jetbrains.annotations.NotNull;

public final class ToastUtil {
    @NotNull
    public static final ToastUtil INSTANCE;

    private ToastUtil() {
    }

    static {
        INSTANCE = new ToastUtil();
    }

    public final void showMessage(CharSequence message) {
        // Duration 0 is passed straight on to ToastPresenter.
        showMessageWithDuration(message, 0);
    }

    public final void showMessageWithDuration(CharSequence message, int duration) {
        // 调试强制弹出
        if (CustomApplication.isQaBuild()) {
            Toast.makeText(AppHelper.getApplication(), message, Toast.LENGTH_SHORT).show();
        }

        // Runs in every build, so QA builds show the message twice.
        ToastPresenter.showToast(AppHelper.getApplication(), duration, message, false);
    }

    public final void showActivityMessage(Activity activity, int messageResId) {
        // A null or finishing activity drops the message; otherwise the resource is resolved from
        // that activity's strings.
        if (activity != null && !activity.isFinishing()) {
            INSTANCE.showMessage(activity.getString(messageResId));
        }

    }
}
