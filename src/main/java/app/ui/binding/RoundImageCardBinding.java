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

import cc.prinoza.starcrowd.widget.FlowLayout;

import com.syronix.design.widget.RoundRecyclingImageView;
import cc.prinoza.starcrowd.R;

import views.ViewLookup;

/**
 * View binding for a card built around a round avatar image. Every child is required.
 */
public final class RoundImageCardBinding {
    @NonNull
    public final RoundRecyclingImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View maskView;
    @NonNull
    public final AppCompatTextView nameLabel;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final FlowLayout tagFlow;

    private RoundImageCardBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final RoundRecyclingImageView avatarImage, @NonNull final TextView nameText,
            @NonNull final TextView timeText,
            @NonNull final ImageView badgeImage,
            @NonNull final View maskView,
            @NonNull final AppCompatTextView nameLabel,
            @NonNull final TextView contentText,
            @NonNull final FlowLayout tagFlow) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.badgeImage = badgeImage;
        this.maskView = maskView;
        this.nameLabel = nameLabel;
        this.contentText = contentText;
        this.tagFlow = tagFlow;
    }

    @NonNull
    public static RoundImageCardBinding bind(@NonNull final View rootView) {
        // Each lookup has its own else branch reporting its own id. The first missing view in this
        // order is the only one named.
        final int avatar_image = 2131362023;
        final RoundRecyclingImageView avatarImage = (RoundRecyclingImageView) ViewLookup.findChildView(rootView,
                avatar_image);
        if (avatarImage != null) {
            final int name_text = 2131362024;
            final TextView nameText = (TextView) ViewLookup.findChildView(rootView, name_text);
            if (nameText != null) {
                final int time_text = 2131362201;
                final TextView timeText = (TextView) ViewLookup.findChildView(rootView, time_text);
                if (timeText != null) {
                    final int badge_image = 2131362552;
                    final ImageView badgeImage = (ImageView) ViewLookup.findChildView(rootView, badge_image);
                    if (badgeImage != null) {
                        // This id is taken from com.dradenor.zms.R rather than a literal. It must
                        // match the id on the view in this layout.
                        final int masked = R.id.masked;
                        final View maskView = ViewLookup.findChildView(rootView, masked);
                        if (maskView != null) {
                            // Taken from the R class of com.ironsource.sdk.mediation. A view with
                            // a different id, or a view that is not an AppCompatTextView, makes
                            // this step fail.
                            final int name = com.ironsource.sdk.mediation.R.id.name;
                            final AppCompatTextView nameLabel = (AppCompatTextView) ViewLookup.findChildView(
                                    rootView, name);
                            if (nameLabel != null) {
                                final int content_text = 2131363429;
                                final TextView contentText = (TextView) ViewLookup.findChildView(rootView,
                                        content_text);
                                if (contentText != null) {
                                    final int tag_flow = 2131363544;
                                    final FlowLayout tagFlow = (FlowLayout) ViewLookup.findChildView(rootView,
                                            tag_flow);
                                    if (tagFlow != null) {
                                        // The root must be a ConstraintLayout, or this cast throws
                                        // ClassCastException after all the lookups have succeeded.
                                        return new RoundImageCardBinding((ConstraintLayout) rootView,
                                                avatarImage, nameText, timeText, badgeImage,
                                                maskView,
                                                nameLabel, contentText, tagFlow);
                                    } else {
                                        // getResourceName throws Resources.NotFoundException if
                                        // the id is unknown, which replaces the
                                        // NullPointerException below.
                                        final String missingId = rootView.getResources()
                                                .getResourceName(tag_flow);
                                        throw new NullPointerException(
                                                "Missing required view with ID: ".concat(
                                                        missingId));
                                    }
                                } else {
                                    final String missingId = rootView.getResources()
                                            .getResourceName(content_text);
                                    throw new NullPointerException(
                                            "Missing required view with ID: ".concat(missingId));
                                }
                            } else {
                                final String missingId = rootView.getResources()
                                        .getResourceName(name);
                                throw new NullPointerException(
                                        "Missing required view with ID: ".concat(missingId));
                            }
                        } else {
                            final String missingId = rootView.getResources()
                                    .getResourceName(masked);
                            throw new NullPointerException(
                                    "Missing required view with ID: ".concat(missingId));
                        }
                    } else {
                        final String missingId = rootView.getResources().getResourceName(
                                badge_image);
                        throw new NullPointerException(
                                "Missing required view with ID: ".concat(missingId));
                    }
                } else {
                    final String missingId = rootView.getResources().getResourceName(
                            time_text);
                    throw new NullPointerException(
                            "Missing required view with ID: ".concat(missingId));
                }
            } else {
                final String missingId = rootView.getResources().getResourceName(name_text);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else {
            final String missingId = rootView.getResources().getResourceName(avatar_image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static RoundImageCardBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached so that bind runs before any attach. attachToParent true with a null
        // parent throws NullPointerException.
        final View root = layoutInflater.inflate(2131558952, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
