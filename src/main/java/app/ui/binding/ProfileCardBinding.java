/*
 * Binds a layout rooted in a ConstraintLayout to eight children: a FitTopRoundRecyclingImageView,
 * five TextViews (one typed as AppCompatTextView), a plain View and a FlowLayout. inflate creates
 * the tree from a fixed layout resource and passes it to bind. bind looks up each child by id in
 * field order and builds the binding only when all eight are present; otherwise it throws, naming
 * the first id not found. getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.widget.FitTopRoundRecyclingImageView;
import cc.prinoza.starcrowd.widget.FlowLayout;

import cc.prinoza.starcrowd.R;

public final class ProfileCardBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Custom image view from the app's widget package; bind casts to it, so a view of another
     * class with this id throws ClassCastException.
     */
    @NonNull
    public final FitTopRoundRecyclingImageView coverImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView infoText;

    /**
     * Typed as plain View, so bind accepts any view class for this id without a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * Declared as AppCompatTextView rather than TextView, so the cast in bind fails unless the
     * view under this id is an AppCompatTextView or a subclass of it.
     */
    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final FlowLayout tagFlowLayout;

    @NonNull
    public final TextView statusText;

    /**
     * Private, so bind is the only caller. Several neighbouring parameters are TextViews, so the
     * argument order in bind must match this list exactly; a swap would still compile.
     */
    private ProfileCardBinding(@NonNull ConstraintLayout root,
                               @NonNull FitTopRoundRecyclingImageView coverImage,
                               @NonNull TextView subtitleText,
                               @NonNull TextView infoText,
                               @NonNull View dividerView,
                               @NonNull AppCompatTextView nameText,
                               @NonNull TextView priceText,
                               @NonNull FlowLayout tagFlowLayout,
                               @NonNull TextView statusText) {
        this.root = root;
        this.coverImage = coverImage;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.tagFlowLayout = tagFlowLayout;
        this.statusText = statusText;
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labeled block to the throw. For example, if 2131362437
        // finds nothing, the two earlier views were found, the five later lookups never run, and
        // the message names that id's resource.
        missingId: {
            id = 2131362023;
            FitTopRoundRecyclingImageView coverImage = (FitTopRoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131362201;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362437;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = 2131363002;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Uses the symbolic R constant instead of a literal; it still flows through id, so a
            // failure here is reported like the others.
            id = R.id.name;
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131363429;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131363544;
            // FlowLayout from the app's widget package, cast the same way as the custom image view
            // above.
            FlowLayout tagFlowLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagFlowLayout == null) {
                break missingId;
            }

            id = 2131363947;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views; rootView must be a
            // ConstraintLayout for this cast.
            return new ProfileCardBinding((ConstraintLayout) rootView, coverImage, subtitleText, infoText, dividerView, nameText, priceText, tagFlowLayout, statusText);
        }
        // Only the first missing view is reported, because the search stops there.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than parent, which bind
        // needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(2131558773, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same view that was passed to bind.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
