/*
 * Binds a chat item layout whose root is a ConstraintLayout to typed references for its images,
 * text views, status views, nested ConstraintLayouts, a FragmentContainerView and a
 * SoulTalkChatContentView. Two children are roots of included layouts. Each is found by id and
 * then wrapped by SimpleRootBinding.bind or CloseButtonBinding.bind, so this class stores nested
 * bindings for them rather than raw views. inflate builds the layout detached, attaches it when
 * asked, and calls bind. bind checks each child in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatContentView;
import cc.prinoza.starcrowd.widget.ExtendRoundRecyclingImageView;
import cc.prinoza.starcrowd.widget.StatusView;

import com.syronix.design.widget.RoundRecyclingImageView;

import androidx.viewbinding.ViewBindings;

public final class SoulTalkChatItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View avatarOverlay;

  @NonNull
  public final ExtendRoundRecyclingImageView imageLarge;

  @NonNull
  public final ExtendRoundRecyclingImageView imageSmall;

  @NonNull
  public final RoundRecyclingImageView roundImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * Holds a nested binding built in bind from the child found under its id, not the child view
   * itself.
   */
  @NonNull
  public final SimpleRootBinding replyBinding;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SoulTalkChatContentView chatContentView;

  /**
   * Also a nested binding, built by CloseButtonBinding.bind from the child view with its id.
   */
  @NonNull
  public final CloseButtonBinding cardBinding;

  @NonNull
  public final StatusView secondStatusView;

  private SoulTalkChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull View avatarOverlay,
      @NonNull ExtendRoundRecyclingImageView imageLarge,
      @NonNull ExtendRoundRecyclingImageView imageSmall,
      @NonNull RoundRecyclingImageView roundImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView nameText, @NonNull StatusView statusView,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView timeText, @NonNull View divider,
      @NonNull ConstraintLayout actionLayout, @NonNull SimpleRootBinding replyBinding,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull SoulTalkChatContentView chatContentView, @NonNull CloseButtonBinding cardBinding,
      @NonNull StatusView secondStatusView) {
    this.rootView = rootView;
    this.avatarOverlay = avatarOverlay;
    this.imageLarge = imageLarge;
    this.imageSmall = imageSmall;
    this.roundImage = roundImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.statusView = statusView;
    this.footerLayout = footerLayout;
    this.timeText = timeText;
    this.divider = divider;
    this.actionLayout = actionLayout;
    this.replyBinding = replyBinding;
    this.fragmentContainer = fragmentContainer;
    this.chatContentView = chatContentView;
    this.cardBinding = cardBinding;
    this.secondStatusView = secondStatusView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoulTalkChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no container layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoulTalkChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the item root that bind casts
    // and searches. Attachment, if requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(2131558764, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoulTalkChatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned just before its lookup, so a break leaves id pointing at the child
      // that failed. Because the order is fixed, only the earliest missing child in this sequence
      // is reported.
      id = 2131362066;
      // avatarOverlay, like divider further down, is kept as a plain View, so no cast is applied
      // and any view type with this id passes.
      View avatarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (avatarOverlay == null) {
        break missingId;
      }

      id = 2131362155;
      ExtendRoundRecyclingImageView imageLarge =
          (ExtendRoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLarge == null) {
        break missingId;
      }

      id = 2131362159;
      ExtendRoundRecyclingImageView imageSmall =
          (ExtendRoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSmall == null) {
        break missingId;
      }

      id = 2131362160;
      RoundRecyclingImageView roundImage =
          (RoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = 2131362246;
      ConstraintLayout contentLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362541;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362542;
      StatusView statusView = (StatusView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131362543;
      ConstraintLayout footerLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362544;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131362939;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363017;
      ConstraintLayout actionLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131363018;
      View replyBinding = ViewBindings.findChildViewById(rootView, id);
      if (replyBinding == null) {
        break missingId;
      }
      // The nested binding is created only once the included root is known to be non-null.
      // SimpleRootBinding.bind runs at this point, before the remaining lookups.
      SimpleRootBinding binding_replyBinding = SimpleRootBinding.bind(replyBinding);

      // fragmentContainer is checked before chatContentView even though its id is larger. If both
      // are missing, the fragment container's id appears in the message.
      id = 2131363272;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131363267;
      SoulTalkChatContentView chatContentView =
          (SoulTalkChatContentView) ViewBindings.findChildViewById(rootView, id);
      if (chatContentView == null) {
        break missingId;
      }

      id = 2131363598;
      View cardBinding = ViewBindings.findChildViewById(rootView, id);
      if (cardBinding == null) {
        break missingId;
      }
      // As with replyBinding, the included root must exist before CloseButtonBinding.bind wraps
      // it. The resulting binding replaces the raw view in the constructor call.
      CloseButtonBinding binding_cardBinding = CloseButtonBinding.bind(cardBinding);

      id = 2131363693;
      StatusView secondStatusView = (StatusView) ViewBindings.findChildViewById(rootView, id);
      if (secondStatusView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups and both nested binds
      // have completed.
      return new SoulTalkChatItemBinding((ConstraintLayout) rootView, avatarOverlay, imageLarge,
          imageSmall, roundImage, contentLayout, nameText, statusView, footerLayout, timeText,
          divider, actionLayout, binding_replyBinding, fragmentContainer, chatContentView,
          binding_cardBinding, secondStatusView);
    }
    // getResourceName converts the failed id into a package:type/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
