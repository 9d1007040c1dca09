/*
 * Binds a chat screen layout rooted in a custom ConstraintLayout subclass, giving typed access to
 * nine child views, from image icons and frame containers to a CoordinatorLayout and a ViewPager2.
 * The one-argument inflate builds a detached view, the three-argument one can also attach it, and
 * both end in bind. bind resolves the children one after another and throws NullPointerException
 * naming the first absent id. A binding is therefore only returned with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkMotionEventConstraintLayout;
import cc.prinoza.starcrowd.widget.StatusView;

/**
 * A view binding class for its layout.
 */
public final class SoulTalkChatBinding2 {
  @NonNull
  private final SoulTalkMotionEventConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ViewPager2 pager;

  private SoulTalkChatBinding2(@NonNull SoulTalkMotionEventConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView backgroundImage,
      @NonNull ImageView sendIcon, @NonNull ImageView micIcon, @NonNull FrameLayout leftContainer,
      @NonNull FrameLayout rightContainer, @NonNull CoordinatorLayout coordinator,
      @NonNull StatusView statusView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backgroundImage = backgroundImage;
    this.sendIcon = sendIcon;
    this.micIcon = micIcon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.coordinator = coordinator;
    this.statusView = statusView;
    this.pager = pager;
  }

  @NonNull
  public SoulTalkMotionEventConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoulTalkChatBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the view is created without parent layout
    // parameters and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoulTalkChatBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets parent provide layout parameters only. The optional addView
    // below attaches the view afterwards and throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(2131558454, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoulTalkChatBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order rather than id order; for example, if both the content layout
      // and the pager are missing, the message names the content layout's id because it is checked
      // first.
      id = 2131361883;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362222;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131362224;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = 2131362225;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = 2131362182;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = 2131362183;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = 2131363418;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = 2131363693;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131364034;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // All nine lookups have succeeded; the cast throws ClassCastException if the view given to
      // bind is not the custom root layout type.
      return new SoulTalkChatBinding2((SoulTalkMotionEventConstraintLayout) rootView, contentLayout,
          backgroundImage, sendIcon, micIcon, leftContainer, rightContainer, coordinator,
          statusView, pager);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
