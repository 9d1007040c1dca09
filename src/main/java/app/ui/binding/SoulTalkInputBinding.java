/*
 * Holds typed references to sixteen views of a data-binding layout, plus a protected view-model
 * field; the views include an EditText, several image views and an animation view. The class is
 * abstract and defines only a constructor, so instances come from concrete subclasses that pass
 * the found views up. It offers no inflate or bind of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cc.prinoza.starcrowd.common.camera.view.SecureLottieAnimationView;
import cc.prinoza.starcrowd.ui.chat.viewmodels.SoulTalkChatPageViewModel;

import com.syronix.design.widget.RoundRecyclingImageView;

/**
 * A data binding class for its layout.
 */
public abstract class SoulTalkInputBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final RoundRecyclingImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout inputBar;

  @NonNull
  public final SecureLottieAnimationView lottieView;

  @NonNull
  public final ImageView giftIcon;

  /**
   * View model for the layout's data-binding expressions; this class declares it but does not
   * assign it, so it starts as null.
   */
  protected SoulTalkChatPageViewModel mViewModel;

  protected SoulTalkInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, View dividerView, View separatorView, EditText inputField,
      RoundRecyclingImageView avatarImage, TextView nameText, AppCompatImageView moreButton,
      View overlay, TextView countText, AppCompatImageView sendButton, ImageView emojiButton,
      TextView hintText, ImageView closeButton, ConstraintLayout inputBar,
      SecureLottieAnimationView lottieView, ImageView giftIcon) {
    // The binding component, root view and count of observed local fields go to ViewDataBinding
    // first, because Java requires the super call before any field assignment; the view references
    // are then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.inputField = inputField;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.moreButton = moreButton;
    this.overlay = overlay;
    this.countText = countText;
    this.sendButton = sendButton;
    this.emojiButton = emojiButton;
    this.hintText = hintText;
    this.closeButton = closeButton;
    this.inputBar = inputBar;
    this.lottieView = lottieView;
    this.giftIcon = giftIcon;
  }
}
