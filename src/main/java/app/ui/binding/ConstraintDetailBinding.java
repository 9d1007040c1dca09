/*
 * Holds typed references to the eleven required children of a ConstraintLayout-rooted layout, so
 * callers reach them through final fields instead of repeated lookups. A caller either calls
 * inflate, which inflates the layout and hands the root to bind, or passes an already inflated
 * root to bind directly. bind looks the children up in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name. After construction the object only holds
 * references and never searches the hierarchy again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.R;
import com.syronix.design.widget.RoundRecyclingImageView;

import androidx.viewbinding.ViewBindings;

public final class ConstraintDetailBinding {
    /**
     * Private, and exposed through getRoot, so callers get the root typed as ConstraintLayout
     * rather than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RoundRecyclingImageView badgeImage;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final RoundRecyclingImageView coverImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RoundRecyclingImageView photoImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in bind's lookup order, not field order. Four are TextView and three are
     * RoundRecyclingImageView, so swapping two of the same type still compiles but puts the wrong
     * view in a field.
     */
    private ConstraintDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatarImage, @NonNull TextView nameText,
            @NonNull RoundRecyclingImageView coverImage,
            @NonNull RoundRecyclingImageView photoImage, @NonNull TextView titleText,
            @NonNull RoundRecyclingImageView badgeImage, @NonNull TextView subtitleText,
            @NonNull TextView timeText, @NonNull AppCompatTextView contentText,
            @NonNull View dividerView, @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.coverImage = coverImage;
        this.photoImage = photoImage;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the inflater build layout params from parent but leaves
        // attaching to the next step. The returned view is the layout root, never parent.
        View root = inflater.inflate(2131558644, parent, false);
        // When attachToParent is true, parent must be non-null, because it goes straight to
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintDetailBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the id of the view being sought, so after a break it
        // names the view that was absent.
        int id;
        // The labeled block is the single failure exit: a null lookup breaks out and skips every
        // later lookup. For example, if the avatar and name views are found but the cover view is
        // not, id holds the cover id, the remaining eight lookups never run, and only that view is
        // named.
        missingId: {
            id = 2131362895;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131362899;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131362900;
            RoundRecyclingImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131362901;
            RoundRecyclingImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = 2131362905;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362907;
            RoundRecyclingImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = 2131362909;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362910;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131362912;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.line;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131363863;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, even when every child was found.
            return new ConstraintDetailBinding((ConstraintLayout) rootView, avatarImage, nameText,
                    coverImage, photoImage, titleText, badgeImage, subtitleText, timeText,
                    contentText, dividerView, iconImage);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers of bind and inflate never get a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
