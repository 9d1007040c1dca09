/*
 * Each time the dialog resumes, this stretches its window to full width and content height, with
 * horizontal padding from DensityUtils on the decor view. Subclasses get this sizing by extending
 * it.
 */
package cc.prinoza.starcrowd.common.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import display.DensityUtils;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // Returns early when there is no dialog, window or decor view yet, so nothing is resized
        // before the window exists.
        if ((window != null ? window.getDecorView() : null) == null) {
            return;
        }
        WindowManager.LayoutParams attr = window != null ? window.getAttributes() : null;
        View decorView = window != null ? window.getDecorView() : null;
        if (decorView != null) {
            decorView.setPadding(DensityUtils.getHorizontalPadding(), 0, DensityUtils.getHorizontalPadding(), 0);
        }
        if (attr != null) {
            // In WindowManager.LayoutParams, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            attr.width = -1;
        }
        if (attr != null) {
            attr.height = -2;
        }
        if (window != null) {
            // The attributes must be set again for the window to apply the new width and height.
            window.setAttributes(attr);
        }
    }
}
