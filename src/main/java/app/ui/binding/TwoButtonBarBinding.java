/*
 * Binds a two-button bar with a linear layout root. inflate loads the layout resource and hands
 * the root to bind. bind finds a positive and a negative button by integer id and throws
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class TwoButtonBarBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    private TwoButtonBarBinding(@NonNull final LinearLayout rootView,
            @NonNull final Button positiveButton, @NonNull final Button negativeButton) {
        this.rootView = rootView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @NonNull
    public static TwoButtonBarBinding bind(@NonNull final View rootView) {
        // This literal is the same id as the confirm button in ChatInputDialogBinding. Each lookup
        // searches only under the root it is given, so the shared id does not mix the two layouts.
        final int positive_button = 2131362081;
        final Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, positive_button);
        if (positiveButton != null) {
            final int negative_button = 2131362083;
            // Checked second, so if both buttons are absent, the message names the positive
            // button's id.
            final Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, negative_button);
            if (negativeButton != null) {
                // The root must be a LinearLayout. The cast runs only after both buttons are
                // found.
                return new TwoButtonBarBinding((LinearLayout) rootView, positiveButton,
                        negativeButton);
            } else {
                final String missingId = rootView.getResources()
                        .getResourceName(negative_button);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else {
            final String missingId = rootView.getResources().getResourceName(positive_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static TwoButtonBarBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root for bind. parent must be
        // non-null when attachToParent is true, because addView is called on it.
        final View root = layoutInflater.inflate(2131558725, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
