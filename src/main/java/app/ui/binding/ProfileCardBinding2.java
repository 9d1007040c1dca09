/*
 * Binds every view of the profile card layout to a typed field, either by inflating that layout or
 * from an existing root. inflate inflates without attaching, adds the root to the parent when
 * asked, and both paths then go through bind. bind walks a fixed list of IDs in order and leaves
 * at the first view it cannot find, naming that ID in a NullPointerException. The root itself is
 * not found by ID: bind casts it to LinearLayout and stores the same object both as the private
 * root and as the public infoRow field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.R;
import cc.prinoza.starcrowd.common.camera.view.SecureLottieAnimationView;
import cc.prinoza.starcrowd.widget.FitHorizontalRoundRecyclingImageView;
import cc.prinoza.starcrowd.widget.FitTopRoundRecyclingImageView;

import com.google.android.material.card.MaterialCardView;

public final class ProfileCardBinding2 {
    /**
     * Set to the same LinearLayout object as infoRow, so getRoot and infoRow always refer to one
     * view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final FitTopRoundRecyclingImageView coverImage;

    @NonNull
    public final TextView titleText;

    /**
     * Not looked up by ID: bind passes the cast root in this slot. Anything applied to infoRow
     * therefore applies to the whole card's root.
     */
    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final SecureLottieAnimationView lottieView;

    @NonNull
    public final FitHorizontalRoundRecyclingImageView bannerImage;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout tagRow;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final ImageView footerIconOne;

    @NonNull
    public final ImageView footerIconTwo;

    @NonNull
    public final ImageView footerIconThree;

    @NonNull
    public final SecureLottieAnimationView loadingLottie;

    @NonNull
    public final LinearLayout extraRow;

    @NonNull
    public final TextView extraText;

    /**
     * The lookup for this field uses the ID card_view, so renaming it in the layout means changing
     * that ID in bind, not this field name.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final LinearLayout bottomRow;

    /**
     * A Guideline is looked up and checked like any other child, so removing it from the layout
     * makes bind throw.
     */
    @NonNull
    public final Guideline centerGuideline;

    /**
     * The long parameter list is matched to the call at the end of bind purely by position.
     * Inserting or reordering a parameter here without changing that call assigns views to the
     * wrong fields, and because many parameters share a type, the compiler will not catch it.
     */
    private ProfileCardBinding2(@NonNull LinearLayout rootLayout,
            @NonNull ConstraintLayout headerLayout, @NonNull ImageView avatarImage,
            @NonNull FitTopRoundRecyclingImageView coverImage, @NonNull TextView titleText,
            @NonNull LinearLayout infoRow, @NonNull TextView subtitleText,
            @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
            @NonNull FrameLayout frameThree, @NonNull Button actionButton,
            @NonNull SecureLottieAnimationView lottieView,
            @NonNull FitHorizontalRoundRecyclingImageView bannerImage,
            @NonNull ConstraintLayout bodyLayout, @NonNull TextView nameText,
            @NonNull LinearLayout tagRow, @NonNull TextView tagText, @NonNull TextView countText,
            @NonNull ImageView badgeImage, @NonNull TextView timeText,
            @NonNull TextView statusText, @NonNull LinearLayout footerRow,
            @NonNull ImageView footerIconOne, @NonNull ImageView footerIconTwo,
            @NonNull ImageView footerIconThree, @NonNull SecureLottieAnimationView loadingLottie,
            @NonNull LinearLayout extraRow, @NonNull TextView extraText,
            @NonNull MaterialCardView cardView, @NonNull FrameLayout overlayFrame,
            @NonNull ConstraintLayout innerLayout, @NonNull LinearLayout bottomRow,
            @NonNull Guideline centerGuideline) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.infoRow = infoRow;
        this.subtitleText = subtitleText;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.actionButton = actionButton;
        this.lottieView = lottieView;
        this.bannerImage = bannerImage;
        this.bodyLayout = bodyLayout;
        this.nameText = nameText;
        this.tagRow = tagRow;
        this.tagText = tagText;
        this.countText = countText;
        this.badgeImage = badgeImage;
        this.timeText = timeText;
        this.statusText = statusText;
        this.footerRow = footerRow;
        this.footerIconOne = footerIconOne;
        this.footerIconTwo = footerIconTwo;
        this.footerIconThree = footerIconThree;
        this.loadingLottie = loadingLottie;
        this.extraRow = extraRow;
        this.extraText = extraText;
        this.cardView = cardView;
        this.overlayFrame = overlayFrame;
        this.innerLayout = innerLayout;
        this.bottomRow = bottomRow;
        this.centerGuideline = centerGuideline;
    }

    /**
     * Returns the same object that infoRow holds, because bind passes the cast root for both.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The parent is passed to the inflater while attaching stays off, so the root's layout
     * parameters are created for that parent. The view is added to the parent only when
     * attachToParent is true, and that path fails at addView if the parent is null.
     */
    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_card, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so a missing ID leaves the inflated card
            // inside the parent even though the call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, because it is cast twice: once partway through the lookups
     * and once in the constructor call. Every looked-up child is required, and none of them may be
     * absent.
     */
    @NonNull
    public static ProfileCardBinding2 bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this labeled block with id holding the ID that just
        // failed, and the code after the block reports it. If every lookup succeeds, the method
        // returns from inside the block, so the throw below runs only after a break.
        missingId: {
            // findChildViewById searches below the root, which is why the root is obtained by a
            // cast instead of by ID.
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.coverImage;
            // The custom image view types are resolved through the generic return type, so a view
            // of a different class under this ID raises ClassCastException at this assignment
            // instead of taking the null branch.
            FitTopRoundRecyclingImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This cast sits after the first four lookups, so a non-LinearLayout root fails with
            // ClassCastException only when those four views exist; if one of them is missing, the
            // missing-view exception comes first.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // IDs for the three frames use underscores while the fields use camel case, so the two
            // names differ and have to be kept in step by hand.
            id = R.id.frame_one;
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = R.id.frame_two;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = R.id.frame_three;
            FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
            if (frameThree == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.lottieView;
            SecureLottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.bannerImage;
            FitHorizontalRoundRecyclingImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.bodyLayout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tagRow;
            LinearLayout tagRow = ViewBindings.findChildViewById(rootView, id);
            if (tagRow == null) {
                break missingId;
            }

            id = R.id.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.footerRow;
            LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            id = R.id.footerIconOne;
            ImageView footerIconOne = ViewBindings.findChildViewById(rootView, id);
            if (footerIconOne == null) {
                break missingId;
            }

            id = R.id.footerIconTwo;
            ImageView footerIconTwo = ViewBindings.findChildViewById(rootView, id);
            if (footerIconTwo == null) {
                break missingId;
            }

            id = R.id.footerIconThree;
            ImageView footerIconThree = ViewBindings.findChildViewById(rootView, id);
            if (footerIconThree == null) {
                break missingId;
            }

            id = R.id.loadingLottie;
            // A second SecureLottieAnimationView, separate from lottieView; the two are told apart
            // only by their IDs.
            SecureLottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
            if (loadingLottie == null) {
                break missingId;
            }

            id = R.id.extraRow;
            LinearLayout extraRow = ViewBindings.findChildViewById(rootView, id);
            if (extraRow == null) {
                break missingId;
            }

            id = R.id.extraText;
            TextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.overlayFrame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            id = R.id.innerLayout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.bottomRow;
            LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }

            id = R.id.centerGuideline;
            // Last lookup in the chain: once this succeeds, every field except the root-backed
            // ones has a non-null view.
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            // The sixth argument is rootLayout, the cast root, and it fills the infoRow parameter.
            // The first argument casts the same root again for the private root field.
            return new ProfileCardBinding2((LinearLayout) rootView, headerLayout, avatarImage,
                    coverImage, titleText, rootLayout, subtitleText, frameOne, frameTwo,
                    frameThree, actionButton, lottieView, bannerImage, bodyLayout, nameText, tagRow,
                    tagText, countText, badgeImage, timeText, statusText, footerRow, footerIconOne,
                    footerIconTwo, footerIconThree, loadingLottie, extraRow, extraText, cardView,
                    overlayFrame, innerLayout, bottomRow, centerGuideline);
        }
        // id was last set by the lookup that returned null, so the resource name shown is that of
        // the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
