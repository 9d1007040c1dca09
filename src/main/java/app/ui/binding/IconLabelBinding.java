/*
 * Binds a two-view layout, an image and a text label under a ConstraintLayout root, to a holder of
 * typed references. inflate inflates the layout, attaches it only when asked, and passes the root
 * to bind. bind checks both IDs in order and throws with the resource name of the first one
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    private IconLabelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView,
            @NonNull TextView labelView
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root suitable layout params
        // while keeping it detached. The explicit addView then attaches it, so bind always gets
        // the layout root.
        View root = inflater.inflate(2131559082, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View rootView) {
        int id;
        // If the icon is missing, the label is never looked up and the message names the icon's
        // ID.
        missingId:
        {
            id = 2131362304;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = 2131362305;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // Built only after both lookups succeed. The cast requires a ConstraintLayout root.
            return new IconLabelBinding((ConstraintLayout) rootView, ivIcon, tvLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
