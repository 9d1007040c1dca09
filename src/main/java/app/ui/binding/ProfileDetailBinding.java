/*
 * Binds one layout rooted in a ConstraintLayout to thirty typed child views: seventeen TextViews,
 * five LinearLayouts, three RoundRecyclingImageViews, three plain Views, a FrameLayout and a
 * FlowLayout. inflate creates the tree from a fixed layout resource and hands its root to bind.
 * bind searches for each child by a fixed id, in the order the fields are declared, and builds the
 * binding only if every one is present. The first absent view ends the search with a
 * NullPointerException naming its resource; otherwise all thirty fields are set once in the
 * private constructor and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.widget.FlowLayout;

import com.syronix.design.widget.RoundRecyclingImageView;

public final class ProfileDetailBinding {

    /**
     * Set to the view passed to bind, cast to ConstraintLayout, only after all thirty child
     * lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Seventeen fields in this class share the type TextView, so a wrong id in bind would still
     * compile and cast cleanly. Only the layout decides which text view each field actually points
     * at.
     */
    @NonNull
    public final TextView titleText;

    /**
     * One of five LinearLayout fields, with statsLayout, bottomLayout, actionLayout and
     * extraLayout; bind casts each one, so a view of another class under its id throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView heightText;

    @NonNull
    public final TextView weightText;

    @NonNull
    public final TextView cityText;

    /**
     * One of three RoundRecyclingImageView fields, with photoOneImage and photoTwoImage. bind
     * casts the found view to this class, so a mismatched view throws ClassCastException instead
     * of the missing-view error.
     */
    @NonNull
    public final RoundRecyclingImageView avatarImage;

    @NonNull
    public final TextView tagOneText;

    @NonNull
    public final TextView tagTwoText;

    @NonNull
    public final TextView tagThreeText;

    @NonNull
    public final RoundRecyclingImageView photoOneImage;

    @NonNull
    public final RoundRecyclingImageView photoTwoImage;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView followCountText;

    @NonNull
    public final TextView visitCountText;

    @NonNull
    public final LinearLayout statsLayout;

    /**
     * statsDivider, bottomDivider and extraDivider are typed as plain View, so bind accepts any
     * view class for their ids and needs no cast.
     */
    @NonNull
    public final View statsDivider;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView chatText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView actionText;

    /**
     * The only FrameLayout field; its lookup casts to FrameLayout, so a view of an unrelated class
     * under this id throws ClassCastException.
     */
    @NonNull
    public final FrameLayout bannerLayout;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final View extraDivider;

    /**
     * FlowLayout from the app's widget package. It is looked up last, so it is checked only after
     * all twenty-nine other children were found.
     */
    @NonNull
    public final FlowLayout tagFlowLayout;

    /**
     * Private, so bind is the only way to build an instance. The call in bind passes thirty-one
     * arguments in exactly this order; because many neighbours share a type, a reordering there
     * would compile and silently wire fields to the wrong views.
     */
    private ProfileDetailBinding(@NonNull ConstraintLayout root,
                                 @NonNull TextView titleText,
                                 @NonNull LinearLayout infoLayout,
                                 @NonNull TextView ageText,
                                 @NonNull TextView heightText,
                                 @NonNull TextView weightText,
                                 @NonNull TextView cityText,
                                 @NonNull RoundRecyclingImageView avatarImage,
                                 @NonNull TextView tagOneText,
                                 @NonNull TextView tagTwoText,
                                 @NonNull TextView tagThreeText,
                                 @NonNull RoundRecyclingImageView photoOneImage,
                                 @NonNull RoundRecyclingImageView photoTwoImage,
                                 @NonNull TextView scoreText,
                                 @NonNull TextView levelText,
                                 @NonNull TextView likeCountText,
                                 @NonNull TextView followCountText,
                                 @NonNull TextView visitCountText,
                                 @NonNull LinearLayout statsLayout,
                                 @NonNull View statsDivider,
                                 @NonNull LinearLayout bottomLayout,
                                 @NonNull TextView bottomText,
                                 @NonNull View bottomDivider,
                                 @NonNull TextView chatText,
                                 @NonNull LinearLayout actionLayout,
                                 @NonNull TextView actionText,
                                 @NonNull FrameLayout bannerLayout,
                                 @NonNull LinearLayout extraLayout,
                                 @NonNull TextView extraText,
                                 @NonNull View extraDivider,
                                 @NonNull FlowLayout tagFlowLayout) {
        // Each parameter is stored as given, so the binding holds references to the live views,
        // and writes through these fields change the displayed tree.
        this.root = root;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.ageText = ageText;
        this.heightText = heightText;
        this.weightText = weightText;
        this.cityText = cityText;
        this.avatarImage = avatarImage;
        this.tagOneText = tagOneText;
        this.tagTwoText = tagTwoText;
        this.tagThreeText = tagThreeText;
        this.photoOneImage = photoOneImage;
        this.photoTwoImage = photoTwoImage;
        this.scoreText = scoreText;
        this.levelText = levelText;
        this.likeCountText = likeCountText;
        this.followCountText = followCountText;
        this.visitCountText = visitCountText;
        this.statsLayout = statsLayout;
        this.statsDivider = statsDivider;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.bottomDivider = bottomDivider;
        this.chatText = chatText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.bannerLayout = bannerLayout;
        this.extraLayout = extraLayout;
        this.extraText = extraText;
        this.extraDivider = extraDivider;
        this.tagFlowLayout = tagFlowLayout;
    }

    @NonNull
    public static ProfileDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this labeled block to the throw, with id
        // still holding the failed value. For example, if 2131362162 returns null, id is
        // 2131362162 at the break, the twenty-six later lookups never run, and the message names
        // that id's resource.
        missingId: {
            id = 2131362157;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none carries the id.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362158;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131362161;
            TextView ageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = 2131362162;
            TextView heightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (heightText == null) {
                break missingId;
            }

            id = 2131362163;
            TextView weightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weightText == null) {
                break missingId;
            }

            id = 2131362164;
            TextView cityText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cityText == null) {
                break missingId;
            }

            id = 2131362185;
            // The cast runs only after the null check has passed for the previous view, so a
            // missing view is always reported before a wrongly typed one that comes later in the
            // order.
            RoundRecyclingImageView avatarImage = (RoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131362186;
            TextView tagOneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tagOneText == null) {
                break missingId;
            }

            id = 2131362187;
            TextView tagTwoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tagTwoText == null) {
                break missingId;
            }

            id = 2131362188;
            TextView tagThreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tagThreeText == null) {
                break missingId;
            }

            id = 2131362189;
            RoundRecyclingImageView photoOneImage = (RoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
            if (photoOneImage == null) {
                break missingId;
            }

            id = 2131362190;
            RoundRecyclingImageView photoTwoImage = (RoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
            if (photoTwoImage == null) {
                break missingId;
            }

            // The ids are not in ascending order here: 2131362165 follows 2131362190. Lookups run
            // in field order, so when several views are missing, which one gets reported depends
            // on this sequence and not on the id values.
            id = 2131362165;
            TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = 2131362166;
            TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = 2131362167;
            TextView likeCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (likeCountText == null) {
                break missingId;
            }

            id = 2131362168;
            TextView followCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (followCountText == null) {
                break missingId;
            }

            id = 2131362169;
            TextView visitCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (visitCountText == null) {
                break missingId;
            }

            id = 2131362170;
            LinearLayout statsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statsLayout == null) {
                break missingId;
            }

            id = 2131362171;
            // Assigned without a cast, like the other two plain View fields.
            View statsDivider = ViewBindings.findChildViewById(rootView, id);
            if (statsDivider == null) {
                break missingId;
            }

            id = 2131362184;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131362315;
            TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            id = 2131362406;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = 2131362429;
            TextView chatText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chatText == null) {
                break missingId;
            }

            id = 2131362430;
            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = 2131362600;
            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = 2131362601;
            // Cast to FrameLayout; a view of an unrelated class with this id throws
            // ClassCastException here rather than reaching the missing-view message.
            FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = 2131362605;
            LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = 2131362606;
            TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = 2131363822;
            View extraDivider = ViewBindings.findChildViewById(rootView, id);
            if (extraDivider == null) {
                break missingId;
            }

            id = 2131364049;
            // The final lookup; reaching the return below means all thirty children were found.
            FlowLayout tagFlowLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagFlowLayout == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException even
            // though every child was found.
            return new ProfileDetailBinding((ConstraintLayout) rootView, titleText, infoLayout, ageText, heightText, weightText, cityText, avatarImage, tagOneText, tagTwoText, tagThreeText, photoOneImage, photoTwoImage, scoreText, levelText, likeCountText, followCountText, visitCountText, statsLayout, statsDivider, bottomLayout, bottomText, bottomDivider, chatText, actionLayout, actionText, bannerLayout, extraLayout, extraText, extraDivider, tagFlowLayout);
        }
        // When several views are absent, each call reports only the earliest in lookup order.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root instead of parent, so bind searches
        // the new tree; parent, if given, only supplies layout params at this point.
        View root = inflater.inflate(2131558732, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }
}
