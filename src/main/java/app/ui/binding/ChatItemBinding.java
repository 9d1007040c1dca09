/*
 * Holds typed references to the views of one chat list item layout, filled by the static bind
 * method from a root that has already been inflated. bind looks up each required child by resource
 * ID in a fixed order and wraps two of those children in nested binding objects. It constructs the
 * holder only after every lookup has succeeded. There is no inflate method here, so callers
 * inflate the layout themselves and pass its root, which must be a ConstraintLayout. The first ID
 * that cannot be found ends the lookup and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.R;
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkZConstraintLayout;

public final class ChatItemBinding {
    /**
     * Kept private and reached only through getRoot, while the child views are public final fields
     * that callers read directly.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SoulTalkZConstraintLayout zoneLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Holds a nested binding built from the replyBar view rather than the view itself, so that
     * view's own children are reached through this object.
     */
    @NonNull
    public final ImageGridBinding replyBar;

    /**
     * Like replyBar, this holds a nested binding wrapping the avatar view, not the plain view.
     */
    @NonNull
    public final LinearTextBinding avatar;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final View footerDivider;

    /**
     * Parameter order must match the argument order in the constructor call at the end of bind,
     * because every argument is matched only by position.
     */
    private ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
            @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull SoulTalkZConstraintLayout zoneLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageGridBinding replyBar,
            @NonNull LinearTextBinding avatar, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.zoneLayout = zoneLayout;
        this.contentLayout = contentLayout;
        this.replyBar = replyBar;
        this.avatar = avatar;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.footerDivider = footerDivider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The final constructor call casts rootView to ConstraintLayout, so a root of another type
     * that still contains every ID fails with ClassCastException rather than with the missing-view
     * message.
     */
    @NonNull
    public static ChatItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // was just tried, so the code after the block knows which view was missing without a
        // separate variable. A complete pass returns from inside the block and never reaches the
        // throw.
        missingId: {
            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.zoneLayout;
            SoulTalkZConstraintLayout zoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (zoneLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.replyBar;
            View replyBar = ViewBindings.findChildViewById(rootView, id);
            if (replyBar == null) {
                break missingId;
            }
            // The nested binding is created as soon as its view is found, before the remaining
            // lookups, so it is built even when a later ID turns out to be missing.
            ImageGridBinding binding_replyBar = ImageGridBinding.bind(replyBar);

            id = R.id.avatar;
            View avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            LinearTextBinding binding_avatar = LinearTextBinding.bind(avatar);

            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            return new ChatItemBinding((ConstraintLayout) rootView, overlayView, iconImage,
                    titleText, subtitleText, zoneLayout, contentLayout, binding_replyBar,
                    binding_avatar, imageOne, imageTwo, footerDivider);
        }
        // Turns the numeric ID left by the failed lookup into its resource name, so the exception
        // names the view instead of printing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
