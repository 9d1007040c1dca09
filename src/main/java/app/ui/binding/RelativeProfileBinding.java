/*
 * Binds a RelativeLayout root to fourteen required children: text views, dividers, two nested
 * ConstraintLayouts, a FlowLayout and a RoundRecyclingImageView. inflate inflates the layout,
 * optionally attaches it, and passes the root to bind. bind searches every child anywhere beneath
 * the root in a fixed order and stops at the first one absent, throwing with that view's resource
 * name. Children inside headerLayout or bottomLayout are found the same way, so the nested layouts
 * need not be looked up first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.widget.FlowLayout;

import com.syronix.design.widget.RoundRecyclingImageView;

import androidx.viewbinding.ViewBindings;

public final class RelativeProfileBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final RoundRecyclingImageView avatarImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Seven parameters are TextView, three are View and two are ConstraintLayout. The argument
     * order in bind is the only thing that keeps, for example, labelText and valueText from being
     * swapped.
     */
    private RelativeProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout bottomLayout, @NonNull View bottomDivider,
            @NonNull RoundRecyclingImageView avatarImage, @NonNull TextView countText,
            @NonNull View dividerView, @NonNull FlowLayout flowLayout, @NonNull TextView footerText,
            @NonNull View footerDivider, @NonNull ConstraintLayout headerLayout,
            @NonNull TextView labelText, @NonNull TextView statusText,
            @NonNull TextView subtitleText, @NonNull TextView titleText,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.bottomDivider = bottomDivider;
        this.avatarImage = avatarImage;
        this.countText = countText;
        this.dividerView = dividerView;
        this.flowLayout = flowLayout;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
        this.headerLayout = headerLayout;
        this.labelText = labelText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent shape layout params without attaching. Attaching follows only
        // on request and then needs a non-null parent.
        View root = inflater.inflate(2131558761, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeProfileBinding bind(@NonNull View rootView) {
        int id;
        // id is rewritten before each of the fourteen lookups, so the exit below reports exactly
        // one view. For example, if the first nine are found and the tenth divider is not, id
        // holds that divider's id, and the avatar, footer divider, bottom layout and bottom
        // divider are never searched.
        missingId: {
            id = 2131362232;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362233;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131362234;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362236;
            // The typed local casts the found view. A view with this id that is not a FlowLayout
            // throws ClassCastException instead of returning null.
            FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = 2131362237;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131362238;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131362239;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131362244;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131362245;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131362313;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131362314;
            RoundRecyclingImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131362353;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = 2131363522;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131363946;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The constructor takes the views in its own parameter order, not the order they were
            // found, so each argument must match its parameter by name. The root must also be a
            // RelativeLayout for the cast.
            return new RelativeProfileBinding((RelativeLayout) rootView, bottomLayout, bottomDivider,
                    avatarImage, countText, dividerView, flowLayout, footerText, footerDivider,
                    headerLayout, labelText, statusText, subtitleText, titleText, valueText);
        }
        // Reached only by a break. The resource name makes the message readable without knowing
        // the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
