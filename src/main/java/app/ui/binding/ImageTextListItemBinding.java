/*
 * Binds a list item layout with an image and three text views to a holder of typed references.
 * inflate builds the item, optionally attaches it, and calls bind. bind checks four IDs in order
 * and builds the holder only if every one resolves; otherwise it throws, naming the first missing
 * ID. getRootView returns the ConstraintLayout that was bound.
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

public final class ImageTextListItemBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView extraView;

    private ImageTextListItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView extraView
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ImageTextListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent for its layout params, but attachment is done
        // through addView, so root, not parent, is what bind receives. parent may be null only
        // while attachToParent is false.
        View root = inflater.inflate(2131559081, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextListItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id at that lookup's value, so the message after the block names
        // it. With two views missing, for example the title and the extra text, only the title's
        // ID is reported because it is checked first.
        missingId:
        {
            id = 2131362291;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = 2131362292;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131362301;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = 2131362302;
            TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvExtra == null) {
                break missingId;
            }

            // The tvDesc local is stored as subtitleView. Since three arguments are TextViews,
            // their order here alone decides which field each view lands in.
            return new ImageTextListItemBinding((ConstraintLayout) rootView, ivPhoto, tvTitle, tvDesc, tvExtra);
        }
        // Turns the failing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
