/*
 * Binds the views of the media motion panel layout, either by inflating that layout or from a root
 * the caller already has. inflate inflates without attaching, adds the root to the parent itself
 * when asked, and then hands the root to bind. bind resolves each required child by ID in order
 * and stops at the first one that is missing, naming it in a NullPointerException. Only when every
 * child is present does bind build the holder, with the root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.R;
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkMotionEventHandleView;

public final class MotionPanelBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout firstItem;

    @NonNull
    public final LinearLayout secondItem;

    @NonNull
    public final LinearLayout thirdItem;

    @NonNull
    public final LinearLayout fourthItem;

    @NonNull
    public final LinearLayout fifthItem;

    @NonNull
    public final LinearLayout sixthItem;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final SoulTalkMotionEventHandleView motionView;

    private MotionPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout firstItem, @NonNull LinearLayout secondItem,
            @NonNull LinearLayout thirdItem, @NonNull LinearLayout fourthItem,
            @NonNull LinearLayout fifthItem, @NonNull LinearLayout sixthItem,
            @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
            @NonNull SoulTalkMotionEventHandleView motionView) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.motionView = motionView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent goes to the inflater even when the view is not attached, so the root gets layout
     * parameters suited to that parent type. A null parent combined with attachToParent true fails
     * at addView with a NullPointerException.
     */
    @NonNull
    public static MotionPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.soul_talk_media_motion_panel, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if bind then throws, the view stays in the
            // parent without a binding object.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on its own for a root inflated elsewhere, for example from an include. The root must
     * be a ConstraintLayout, because the constructor call casts it.
     */
    @NonNull
    public static MotionPanelBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out with id still set to that lookup's ID, which the
        // code after the block turns into the error message. A full pass returns from inside the
        // block.
        missingId: {
            id = R.id.first_item;
            LinearLayout firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }

            id = R.id.second_item;
            LinearLayout secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }

            id = R.id.third_item;
            LinearLayout thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }

            id = R.id.fourth_item;
            LinearLayout fourthItem = ViewBindings.findChildViewById(rootView, id);
            if (fourthItem == null) {
                break missingId;
            }

            id = R.id.fifth_item;
            LinearLayout fifthItem = ViewBindings.findChildViewById(rootView, id);
            if (fifthItem == null) {
                break missingId;
            }

            id = R.id.sixth_item;
            LinearLayout sixthItem = ViewBindings.findChildViewById(rootView, id);
            if (sixthItem == null) {
                break missingId;
            }

            id = R.id.iconLeft;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.iconRight;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.motionView;
            // findChildViewById returns whatever type is assigned, so a view of another class
            // under this ID fails with ClassCastException here, not through the null check.
            SoulTalkMotionEventHandleView motionView = ViewBindings.findChildViewById(rootView, id);
            if (motionView == null) {
                break missingId;
            }

            return new MotionPanelBinding((ConstraintLayout) rootView, firstItem, secondItem,
                    thirdItem, fourthItem, fifthItem, sixthItem, iconLeft, iconRight, motionView);
        }
        // Only reached through a break, so id always holds the ID whose lookup returned null, and
        // its resource name makes the error readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
