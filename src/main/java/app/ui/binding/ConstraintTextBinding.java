/*
 * Wraps a ConstraintLayout root and its one required text view. inflate builds the layout and
 * delegates to bind, and bind fails fast if the text view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ConstraintTextBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    private ConstraintTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only supplies layout params. Attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(2131558645, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintTextBinding bind(@NonNull View rootView) {
        // With a single child there is no labeled block. The id literal appears here and again in
        // the error path, so both must change together.
        TextView textView = ViewBindings.findChildViewById(rootView, 2131362899);
        if (textView == null) {
            String missingId =
                    rootView.getResources().getResourceName(2131362899);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting to ConstraintLayout means a root of any other type throws ClassCastException
        // here.
        return new ConstraintTextBinding((ConstraintLayout) rootView, textView);
    }
}
