/*
 * Binds the chat screen layout, which has a ConstraintLayout root, to 29 typed fields. These
 * include custom chat widgets, three StatusViews, two footers, two fragment containers, several
 * plain views and one nested binding. inflate builds the tree and calls bind. bind resolves 29 ids
 * one after another; the first miss aborts with an exception naming that id. One id is not kept as
 * a View: its view is passed to CloseButtonBinding.bind and the returned binding is stored. Every
 * field is final and set only in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatChangeModelBtnView;
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatContentView;
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatFooterView;
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatHeaderView;
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageDelView;
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkRadioRecordDialogTipsView;
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkRadioRecordDialogViewWrapper;
import cc.prinoza.starcrowd.widget.ExtendRoundRecyclingImageView;
import cc.prinoza.starcrowd.widget.StatusView;

import com.syronix.design.widget.RoundRecyclingImageView;

/**
 * SoulTalk 聊天页面绑定
 */
public final class SoulTalkChatBinding {

    /**
     * Private; callers reach it through getRoot. It is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundRecyclingImageView coverImage;

    @NonNull
    public final View maskView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final SoulTalkChatContentView contentView;

    @NonNull
    public final SoulTalkChatHeaderView headerView;

    @NonNull
    public final SoulTalkChatFooterView footerView;

    @NonNull
    public final SoulTalkChatMessageDelView messageDelView;

    @NonNull
    public final SoulTalkRadioRecordDialogViewWrapper recordDialogWrapper;

    @NonNull
    public final SoulTalkRadioRecordDialogTipsView tipsView;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final SoulTalkChatChangeModelBtnView changeModelButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    /**
     * The FragmentContainerView fields are plain containers in this class; nothing here adds or
     * manages fragments in them.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ExtendRoundRecyclingImageView avatarImage;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View dividerView;

    @NonNull
    public final StatusView secondStatusView;

    @NonNull
    public final ConstraintLayout secondPanelLayout;

    @NonNull
    public final SoulTalkChatFooterView secondFooterView;

    @NonNull
    public final FragmentContainerView secondFragmentContainer;

    /**
     * Holds a nested binding rather than a View. Its views are reached through that binding's own
     * fields, and it was produced by CloseButtonBinding.bind during this class's bind.
     */
    @NonNull
    public final CloseButtonBinding footerBinding;

    @NonNull
    public final StatusView thirdStatusView;

    /**
     * Parameters follow bind's lookup order, not the field declaration order. Many share a type:
     * three StatusViews, two footer views, two FragmentContainerViews, two ConstraintLayouts,
     * several Views and TextViews. A reordering would still compile but assign the wrong views, so
     * this list and the call in bind must change together.
     */
    private SoulTalkChatBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull SoulTalkRadioRecordDialogTipsView tipsView,
        @NonNull SoulTalkRadioRecordDialogViewWrapper recordDialogWrapper,
        @NonNull View maskView,
        @NonNull View overlayView,
        @NonNull TextView titleText,
        @NonNull View topDivider,
        @NonNull SoulTalkChatChangeModelBtnView changeModelButton,
        @NonNull ExtendRoundRecyclingImageView avatarImage,
        @NonNull RoundRecyclingImageView coverImage,
        @NonNull SoulTalkChatFooterView footerView,
        @NonNull View bottomDivider,
        @NonNull View middleDivider,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull TextView hintText,
        @NonNull ImageView iconImage,
        @NonNull StatusView statusView,
        @NonNull ConstraintLayout panelLayout,
        @NonNull TextView nameText,
        @NonNull ImageView badgeImage,
        @NonNull View dividerView,
        @NonNull StatusView secondStatusView,
        @NonNull ConstraintLayout secondPanelLayout,
        @NonNull SoulTalkChatFooterView secondFooterView,
        @NonNull SoulTalkChatMessageDelView messageDelView,
        @NonNull FragmentContainerView secondFragmentContainer,
        @NonNull SoulTalkChatContentView contentView,
        @NonNull SoulTalkChatHeaderView headerView,
        @NonNull CloseButtonBinding footerBinding,
        @NonNull StatusView thirdStatusView
    ) {
        this.rootView = rootView;
        this.tipsView = tipsView;
        this.recordDialogWrapper = recordDialogWrapper;
        this.maskView = maskView;
        this.overlayView = overlayView;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.changeModelButton = changeModelButton;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.footerView = footerView;
        this.bottomDivider = bottomDivider;
        this.middleDivider = middleDivider;
        this.fragmentContainer = fragmentContainer;
        this.hintText = hintText;
        this.iconImage = iconImage;
        this.statusView = statusView;
        this.panelLayout = panelLayout;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.dividerView = dividerView;
        this.secondStatusView = secondStatusView;
        this.secondPanelLayout = secondPanelLayout;
        this.secondFooterView = secondFooterView;
        this.messageDelView = messageDelView;
        this.secondFragmentContainer = secondFragmentContainer;
        this.contentView = contentView;
        this.headerView = headerView;
        this.footerBinding = footerBinding;
        this.thirdStatusView = thirdStatusView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoulTalkChatBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent false makes inflate return the layout root, so bind receives the
        // ConstraintLayout rather than the parent. If attachToParent is true, parent is used
        // directly and must be non-null.
        final View root = inflater.inflate(2131558754, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoulTalkChatBinding bind(@NonNull View rootView) {
        int id;

        // Any null lookup breaks to the throw after the block. Because id is assigned just before
        // each lookup, the message names the first missing view; later ids are not checked.
        missingId: {
            id = 2131362012;
            // The generic result is cast to the declared widget type at assignment. A view with
            // the right id but the wrong class throws ClassCastException, not the missing-view
            // exception.
            final SoulTalkRadioRecordDialogTipsView tipsView = ViewBindings.findChildViewById(rootView, id);
            if (tipsView == null) break missingId;

            id = 2131362013;
            final SoulTalkRadioRecordDialogViewWrapper recordDialogWrapper = ViewBindings.findChildViewById(rootView, id);
            if (recordDialogWrapper == null) break missingId;

            id = 2131362026;
            final View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) break missingId;

            id = 2131362027;
            final View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) break missingId;

            id = 2131362065;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = 2131362066;
            final View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) break missingId;

            id = 2131362154;
            final SoulTalkChatChangeModelBtnView changeModelButton = ViewBindings.findChildViewById(rootView, id);
            if (changeModelButton == null) break missingId;

            id = 2131362159;
            final ExtendRoundRecyclingImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) break missingId;

            id = 2131362160;
            final RoundRecyclingImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) break missingId;

            id = 2131362263;
            final SoulTalkChatFooterView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) break missingId;

            id = 2131362264;
            final View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) break missingId;

            id = 2131362265;
            final View middleDivider = ViewBindings.findChildViewById(rootView, id);
            if (middleDivider == null) break missingId;

            id = 2131362387;
            final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) break missingId;

            id = 2131362541;
            final TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) break missingId;

            id = 2131362545;
            final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) break missingId;

            // The lookups do not run in ascending id order. Only presence matters here, since each
            // id is looked up independently under rootView.
            id = 2131362542;
            final StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) break missingId;

            id = 2131362543;
            final ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) break missingId;

            id = 2131362544;
            final TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) break missingId;

            id = 2131363020;
            final ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) break missingId;

            id = 2131363021;
            final View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) break missingId;

            id = 2131363016;
            final StatusView secondStatusView = ViewBindings.findChildViewById(rootView, id);
            if (secondStatusView == null) break missingId;

            id = 2131363017;
            final ConstraintLayout secondPanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondPanelLayout == null) break missingId;

            id = 2131363266;
            final SoulTalkChatFooterView secondFooterView = ViewBindings.findChildViewById(rootView, id);
            if (secondFooterView == null) break missingId;

            id = 2131363270;
            final SoulTalkChatMessageDelView messageDelView = ViewBindings.findChildViewById(rootView, id);
            if (messageDelView == null) break missingId;

            id = 2131363272;
            final FragmentContainerView secondFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondFragmentContainer == null) break missingId;

            id = 2131363267;
            final SoulTalkChatContentView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) break missingId;

            id = 2131363276;
            final SoulTalkChatHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missingId;

            id = 2131363598;
            // This id is looked up as a plain View and then handed to a nested binding. Only its
            // presence is checked here; what CloseButtonBinding.bind requires inside it is left to
            // that method.
            final View footerViews = ViewBindings.findChildViewById(rootView, id);
            if (footerViews == null) break missingId;
            // The nested bind runs before thirdStatusView is checked, so its outcome comes first
            // when both could fail.
            final CloseButtonBinding footerBinding = CloseButtonBinding.bind(footerViews);

            id = 2131363693;
            final StatusView thirdStatusView = ViewBindings.findChildViewById(rootView, id);
            if (thirdStatusView == null) break missingId;

            // The order must match the constructor parameter list; rootView is cast here, so a
            // root of another class fails with ClassCastException after all lookups succeeded.
            return new SoulTalkChatBinding(
                (ConstraintLayout) rootView,
                tipsView,
                recordDialogWrapper,
                maskView,
                overlayView,
                titleText,
                topDivider,
                changeModelButton,
                avatarImage,
                coverImage,
                footerView,
                bottomDivider,
                middleDivider,
                fragmentContainer,
                hintText,
                iconImage,
                statusView,
                panelLayout,
                nameText,
                badgeImage,
                dividerView,
                secondStatusView,
                secondPanelLayout,
                secondFooterView,
                messageDelView,
                secondFragmentContainer,
                contentView,
                headerView,
                footerBinding,
                thirdStatusView
            );
        }

        // Reached only through a break. id still holds the last id attempted, which
        // getResourceName turns into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
