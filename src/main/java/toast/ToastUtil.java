/*
 * Toast entry points that fill in the application context and pass everything on to
 * ToastPresenter, which switches threads, drops repeats and replaces the toast already shown.
 * showWithLayout inflates a custom layout, writes the text into its first TextView and shows the
 * whole view as the toast.
 */
package toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.network.AppHelper;
import toastcore.ToastPresenter;

/**
 * Desc: 全局 Toast 工具（使用应用 Context）
 */
public class ToastUtil {

    public static void show(CharSequence text) {
        ToastPresenter.showToast(AppHelper.getApplication(), Toast.LENGTH_SHORT, text, false);
    }

    public static void show(int resId) {
        // getText keeps any styling in the string resource, and the CharSequence overload passes
        // it on unchanged.
        show(AppHelper.getApplication().getText(resId));
    }

    public static void show(Context context, CharSequence text, boolean longDuration) {
        ToastPresenter.showToast(context, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, text, false);
    }

    /** Shows text in the layout's first TextView as the toast. */
    public static void showWithLayout(CharSequence text, int layoutRes) {
        Context app = AppHelper.getApplication();
        // Inflated with no parent, so any layout_ attributes on the layout's root element are
        // ignored.
        View view = LayoutInflater.from(app).inflate(layoutRes, null);
        TextView label = findText(view);
        if (label != null) {
            label.setText(text);
        }
        // The text still goes along, so the presenter's empty check and repeat window apply to
        // custom views too.
        ToastPresenter.showToast(app, view, text);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first: a TextView nested inside an earlier child wins over a later
                // sibling.
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
