/*
 * Binds an inflated layout's ConstraintLayout root and three required children (a button, an image
 * view and a text view) into typed fields. bind looks each child up in a fixed order and throws on
 * the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.R;

import androidx.viewbinding.ViewBindings;

public final class CloseButtonBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button containerBtn;

    @NonNull
    public final AppCompatTextView textInfo;

    @NonNull
    public final ImageView textReal;

    private CloseButtonBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button,
            @NonNull ImageView imageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.containerBtn = button;
        this.textReal = imageView;
        this.textInfo = appCompatTextView;
    }

    @NonNull
    public static CloseButtonBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so when a lookup returns null the exception names
        // that exact resource. The checks nest, so each later lookup runs only after the earlier
        // ones succeed.
        int i = 2131361930;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131361930);
        if (button != null) {
            i = R.id.close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
            if (imageView != null) {
                i = cc.prinoza.starcrowd.R.id.content;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                        cc.prinoza.starcrowd.R.id.content);
                if (appCompatTextView != null) {
                    // The root is cast to ConstraintLayout only after all three children resolve,
                    // so a root of any other type throws ClassCastException rather than the
                    // missing-view error.
                    return new CloseButtonBinding((ConstraintLayout) view, button, imageView, appCompatTextView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
