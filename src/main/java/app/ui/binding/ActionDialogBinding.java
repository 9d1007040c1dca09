/*
 * Holds typed references to the views of one dialog layout so callers can reach them without
 * repeated lookups. inflate builds the view tree from a fixed layout resource, adds it to a parent
 * only when asked, and hands the root to bind. bind looks up ten required descendants by ID in a
 * fixed order. It then either builds the holder or throws, naming the first ID it could not find.
 * Every field is final and set once in the private constructor, so an instance always points at
 * the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.widget.FitTopRoundRecyclingImageView;

public final class ActionDialogBinding {

    /**
     * The root passed to bind, kept private and returned by getRootView; it is already cast to
     * LinearLayout, so callers get the concrete type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final FitTopRoundRecyclingImageView avatarView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final Guideline guideline;

    /**
     * Parameters are ordered differently from the field declarations, and bind's final call passes
     * arguments by position in this parameter order. Because several parameters share a type (two
     * Buttons, two FrameLayouts, three TextViews), swapping two of them would still compile but
     * store views in the wrong fields.
     */
    private ActionDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Button confirmButton,
            @NonNull FrameLayout leftFrame,
            @NonNull FrameLayout rightFrame,
            @NonNull Button cancelButton,
            @NonNull TextView messageView,
            @NonNull FitTopRoundRecyclingImageView avatarView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull Guideline guideline
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.leftFrame = leftFrame;
        this.messageView = messageView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rightFrame = rightFrame;
        this.guideline = guideline;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params matching
        // the parent's type without adding the view. The add is done separately below, so bind
        // always receives the layout's own root rather than the parent. Attaching needs a non-null
        // parent; with attachToParent false, parent is never dereferenced.
        View root = inflater.inflate(2131558734, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so when a check fails and control leaves the
        // labeled block, the code after it reports exactly that ID.
        int id;
        // Each null check breaks out of this block instead of returning, so falling out of the
        // block is the single failure path. Lookups after the failing one never run.
        missingId:
        {
            id = 2131363521;
            // findChildViewById searches beneath rootView and returns null when no view there has
            // the ID, which is what each check below tests.
            ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
            if (clDialog == null) {
                break missingId;
            }

            id = 2131363762;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = 2131363935;
            FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
            if (flLeft == null) {
                break missingId;
            }

            id = 2131363936;
            FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
            if (flRight == null) {
                break missingId;
            }

            id = 2131363937;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = 2131363938;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = 2131363939;
            FitTopRoundRecyclingImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = 2131363940;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131363941;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = 2131364023;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
            // the root is not a LinearLayout, for example when bind is given a view from another
            // layout that happens to contain these IDs.
            return new ActionDialogBinding((LinearLayout) rootView, clDialog, btnConfirm, flLeft, flRight, btnCancel, tvMessage, ivAvatar, tvTitle, tvSubtitle, guideline);
        }
        // getResourceName turns the numeric ID back into its package:type/entry form for the
        // message; the exception is a NullPointerException because a required view was null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
