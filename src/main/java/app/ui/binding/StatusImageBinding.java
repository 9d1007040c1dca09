/*
 * Binds six required children (background, frame and icon images, a photo view, a shadow view and
 * a StatusView) that are inflated straight into a caller-supplied parent. Because the layout's
 * views become children of parent, the binding's root is parent itself and is stored as a plain
 * View without a cast. bind searches in a fixed order and throws with the resource name of the
 * first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cc.prinoza.starcrowd.widget.ExtendRoundRecyclingImageView;
import cc.prinoza.starcrowd.widget.StatusView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class StatusImageBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView frameImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ExtendRoundRecyclingImageView photoImage;

    @NonNull
    public final View shadowView;

    @NonNull
    public final StatusView statusView;

    /**
     * The root parameter is a plain View, so no layout type is required of it. Three parameters
     * are ImageView and must be passed in the right order.
     */
    private StatusImageBinding(@NonNull View rootView, @NonNull ImageView backgroundImage,
            @NonNull ImageView frameImage, @NonNull ExtendRoundRecyclingImageView photoImage,
            @NonNull View shadowView, @NonNull ImageView iconImage,
            @NonNull StatusView statusView) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.frameImage = frameImage;
        this.photoImage = photoImage;
        this.shadowView = shadowView;
        this.iconImage = iconImage;
        this.statusView = statusView;
    }

    @NonNull
    public static StatusImageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required here because the inflated views are added to it and then looked up
        // through it.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to the non-null parent, so the layout's views become
        // parent's children. Each call adds another set of views to the same parent.
        inflater.inflate(2131558826, parent);
        // Binding parent rather than the inflate result means lookups search everything under
        // parent, including views that were already there.
        return bind(parent);
    }

    @NonNull
    public static StatusImageBinding bind(@NonNull View rootView) {
        int id;
        // id names the lookup in progress. If the photo view is missing, id holds its id at the
        // break, and the shadow, icon and status lookups are skipped.
        missingId: {
            id = 2131362350;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = 2131363017;
            ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
            if (frameImage == null) {
                break missingId;
            }

            id = 2131363038;
            ExtendRoundRecyclingImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = 2131363397;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = 2131363415;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363693;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // rootView is passed through uncast, unlike the other bindings, so bind accepts any
            // container that holds these six children.
            return new StatusImageBinding(rootView, backgroundImage, frameImage, photoImage,
                    shadowView, iconImage, statusView);
        }
        // Built only on failure, from whichever id was set last before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
