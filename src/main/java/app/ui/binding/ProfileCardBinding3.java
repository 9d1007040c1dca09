/*
 * Binds a card layout to a holder of final typed references to seventeen required child views.
 * These are a title, images, tag and price containers, status, time, count and other texts, a
 * divider and a flow container. inflate creates the card from its layout resource, attaches it to
 * parent only when asked, and passes the root to bind. bind resolves the seventeen IDs one at a
 * time in a fixed order, stops at the first one it cannot find, and throws with its resource name.
 * Only when all resolve does it cast the root to ConstraintLayout and call the constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.widget.FlowLayout;

import cc.prinoza.starcrowd.R;
import com.syronix.design.widget.RoundRecyclingImageView;

public final class ProfileCardBinding3 {

    /**
     * Set from the root handed to bind and returned by getRootView. Its type depends on the cast
     * in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RoundRecyclingImageView imageView;

    @NonNull
    public final AppCompatTextView nickView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView extraView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FlowLayout flowLayout;

    /**
     * Parameters are listed in the same order bind looks the IDs up, which differs from the field
     * declaration order. Many parameters share the TextView, ImageView or LinearLayout type, so
     * reordering either this list or the call in bind would still compile but attach views to the
     * wrong fields.
     */
    private ProfileCardBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleView,
            @NonNull RoundRecyclingImageView imageView,
            @NonNull LinearLayout tagsLayout,
            @NonNull ImageView iconView,
            @NonNull TextView subtitleView,
            @NonNull ImageView badgeView,
            @NonNull TextView countView,
            @NonNull AppCompatTextView nickView,
            @NonNull TextView timeView,
            @NonNull LinearLayout actionLayout,
            @NonNull TextView priceView,
            @NonNull TextView statusView,
            @NonNull TextView descView,
            @NonNull TextView extraView,
            @NonNull LinearLayout footerLayout,
            @NonNull View dividerView,
            @NonNull FlowLayout flowLayout
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.tagsLayout = tagsLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
        this.countView = countView;
        this.nickView = nickView;
        this.timeView = timeView;
        this.actionLayout = actionLayout;
        this.priceView = priceView;
        this.statusView = statusView;
        this.descView = descView;
        this.extraView = extraView;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
        this.flowLayout = flowLayout;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params during inflation. The view is added only through the
        // explicit addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131559080, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding3 bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, and breaking out leaves it at the failing ID. For
        // example, if only the footer container is absent, the fourteen lookups before it succeed,
        // id stays at the footer's ID, and the two lookups after it never run.
        missingId:
        {
            id = 2131362286;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131362287;
            RoundRecyclingImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = 2131362288;
            LinearLayout llLabelWrap = ViewBindings.findChildViewById(rootView, id);
            if (llLabelWrap == null) {
                break missingId;
            }

            id = 2131362289;
            ImageView ivPromt = ViewBindings.findChildViewById(rootView, id);
            if (ivPromt == null) {
                break missingId;
            }

            id = 2131362290;
            TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            id = 2131362291;
            ImageView ivRoleGallery = ViewBindings.findChildViewById(rootView, id);
            if (ivRoleGallery == null) {
                break missingId;
            }

            id = 2131362292;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = 2131362293;
            // This local already matches its field name, unlike most others here.
            AppCompatTextView nickView = ViewBindings.findChildViewById(rootView, id);
            if (nickView == null) {
                break missingId;
            }

            id = 2131362294;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = 2131362295;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = 2131362296;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = 2131362297;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = 2131362298;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = 2131362299;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = 2131362310;
            LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            // This ID is read from a constant field instead of a literal. It uses the same null
            // check and, on failure, the same message path.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = 2131364049;
            FlowLayout flLabels = ViewBindings.findChildViewById(rootView, id);
            if (flLabels == null) {
                break missingId;
            }

            // Locals map to fields by position: ivUser becomes imageView, llLabelWrap tagsLayout,
            // ivPromt iconView, tvPrompt subtitleView, ivRoleGallery badgeView, llPrice
            // actionLayout, tvLevel extraView, llFooter footerLayout, line dividerView and
            // flLabels flowLayout.
            return new ProfileCardBinding3(
                    (ConstraintLayout) rootView,
                    tvTitle,
                    ivUser,
                    llLabelWrap,
                    ivPromt,
                    tvPrompt,
                    ivRoleGallery,
                    tvCount,
                    nickView,
                    tvTime,
                    llPrice,
                    tvPrice,
                    tvStatus,
                    tvDesc,
                    tvLevel,
                    llFooter,
                    line,
                    flLabels
            );
        }
        // Reached only by a break from the block above. It resolves the last attempted ID to its
        // resource name so the exception identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
