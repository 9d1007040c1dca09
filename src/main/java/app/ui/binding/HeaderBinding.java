/*
 * Binds a layout rooted in a ConstraintLayout to two plain Views, an ImageView, a LinearLayout and
 * a TextView. inflate builds the tree from a fixed layout resource, optionally adds it to parent,
 * and hands it to bind. bind looks up the five children in order and constructs the binding only
 * when each is found. getRoot returns the root ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.R;

public final class HeaderBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View contentView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so every instance comes from bind with all six references non-null.
     */
    private HeaderBinding(@NonNull ConstraintLayout root,
                          @NonNull View dividerView,
                          @NonNull View contentView,
                          @NonNull ImageView iconImage,
                          @NonNull LinearLayout actionLayout,
                          @NonNull TextView titleText) {
        this.root = root;
        this.dividerView = dividerView;
        this.contentView = contentView;
        this.iconImage = iconImage;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block to the throw, with id holding the value that
        // failed.
        missingId: {
            id = 2131362994;
            // dividerView and contentView are typed as plain View, so any view class with these
            // ids passes without a cast.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131363513;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = 2131363826;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363827;
            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            // This lookup uses the symbolic constant from the app's R class, while the others use
            // literal values. Both forms feed the same id variable, so a failure here is reported
            // the same way.
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new HeaderBinding((ConstraintLayout) rootView, dividerView, contentView, iconImage, actionLayout, titleText);
        }
        // If several children are missing, only the earliest in lookup order is named.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root, not parent; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(2131558772, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
