/*
 * Binds a tag list layout under a constraint layout root: an action button, three constraint
 * groups, a divider, an icon, several text views and a flow layout. bind resolves eleven children
 * in a fixed order. It keeps the current id in viewId so that one shared throw at the end names
 * whichever lookup failed. There is no inflate method, so callers pass an already inflated view.
 * The root is exposed both through getRoot and as the public contentLayout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cc.prinoza.starcrowd.widget.FlowLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The Group fields are constraint layout helpers that act on a set of referenced views. For
 * example, visibility set on a group applies to all of its member views.
 */
public final class SoulTalkTagListBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Group tagGroup;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Group selectedGroup;
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FlowLayout tagFlow;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countText;

    /**
     * rootView and contentLayout receive the same object from bind.
     */
    private SoulTalkTagListBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final Button actionButton, @NonNull final Group tagGroup, @NonNull final View divider,
            @NonNull final ImageView iconImage,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final Group selectedGroup, @NonNull final Group emptyGroup,
            @NonNull final TextView titleText, @NonNull final FlowLayout tagFlow,
            @NonNull final AppCompatTextView subtitleText, @NonNull final TextView timeText,
            @NonNull final TextView countText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.tagGroup = tagGroup;
        this.divider = divider;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.selectedGroup = selectedGroup;
        this.emptyGroup = emptyGroup;
        this.titleText = titleText;
        this.tagFlow = tagFlow;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.countText = countText;
    }

    @NonNull
    public static SoulTalkTagListBinding bind(@NonNull final View rootView) {
        // viewId must be reassigned before each lookup. The literal is repeated in the call, so
        // changing an id means editing both the assignment and the call, or the error will name
        // the wrong view.
        int viewId = 2131362435;
        final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, 2131362435);
        if (actionButton != null) {
            viewId = 2131362468;
            final Group tagGroup = (Group) ViewBindings.findChildViewById(rootView, 2131362468);
            if (tagGroup != null) {
                viewId = 2131362529;
                // The divider is kept as a plain View with no cast, so any view type carrying this
                // id is accepted.
                final View divider = ViewBindings.findChildViewById(rootView, 2131362529);
                if (divider != null) {
                    viewId = 2131362934;
                    final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362934);
                    if (iconImage != null) {
                        // Taken by cast rather than lookup because it is the root itself. The cast
                        // sits in the middle of the sequence, so a root that is not a
                        // ConstraintLayout throws ClassCastException before the later children are
                        // checked.
                        final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                        viewId = 2131363357;
                        final Group selectedGroup = (Group) ViewBindings.findChildViewById(rootView, 2131363357);
                        if (selectedGroup != null) {
                            viewId = 2131363449;
                            final Group emptyGroup = (Group) ViewBindings.findChildViewById(rootView,
                                    2131363449);
                            if (emptyGroup != null) {
                                viewId = 2131363450;
                                final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView,
                                        2131363450);
                                if (titleText != null) {
                                    viewId = 2131363452;
                                    final FlowLayout tagFlow = (FlowLayout) ViewBindings.findChildViewById(rootView,
                                            2131363452);
                                    if (tagFlow != null) {
                                        viewId = 2131363570;
                                        final AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings
                                                .findChildViewById(rootView, 2131363570);
                                        if (subtitleText != null) {
                                            viewId = 2131363917;
                                            final TextView timeText = (TextView) ViewBindings.findChildViewById(
                                                    rootView, 2131363917);
                                            if (timeText != null) {
                                                viewId = 2131363918;
                                                final TextView countText = (TextView) ViewBindings.findChildViewById(
                                                        rootView, 2131363918);
                                                if (countText != null) {
                                                    // contentLayout fills both the root slot and the
                                                    // contentLayout slot.
                                                    return new SoulTalkTagListBinding(
                                                            contentLayout, actionButton, tagGroup,
                                                            divider, iconImage, contentLayout,
                                                            selectedGroup, emptyGroup,
                                                            titleText, tagFlow, subtitleText,
                                                            timeText, countText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nested ifs when any lookup returned null. viewId still
        // holds that lookup's id at this point, so the message names the first view not found.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
