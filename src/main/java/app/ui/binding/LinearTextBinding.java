/*
 * Binds a LinearLayout root and its one required text view. bind throws, naming that view's ID,
 * when the child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textTip;

    private LinearTextBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.textTip = textView;
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363915);
        if (textView != null) {
            // The root is cast only after the child is found, so a root that is not a LinearLayout
            // but does contain the child fails with ClassCastException.
            return new LinearTextBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(2131363915)));
    }
}
