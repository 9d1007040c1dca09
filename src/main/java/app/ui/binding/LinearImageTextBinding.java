/*
 * Binds a LinearLayout root to an icon image and a text view. The one-argument inflate passes no
 * parent and false, the three-argument form inflates and optionally attaches, and both end in
 * bind. bind checks the icon first and then the text, and the first one missing stops the work
 * with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class LinearImageTextBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView textView;

    private LinearImageTextBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView textView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.textView = textView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are dropped at inflation, and the result is
        // left unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so parent only shapes layout params. attachToParent true with a null
        // parent fails in addView below.
        View root = inflater.inflate(2131559095, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearImageTextBinding bind(@NonNull View rootView) {
        int id;
        // A null from either lookup breaks to the shared exit with id still set to that lookup's
        // id. The text lookup runs only if the icon was found.
        missingId: {
            id = 2131363745;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363756;
            // Every lookup assigns to a typed local, so a view with this id that is not a TextView
            // throws ClassCastException instead of returning null.
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new LinearImageTextBinding((LinearLayout) rootView, iconImage, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
