/*
 * Declares the data-binding class for a chat page layout. It has typed final fields for the page's
 * views and for the bindings of included layouts, plus a protected view model slot, all supplied
 * by a subclass through the constructor. Unlike the plain view-binding classes in this package, it
 * has no bind method. Both inflate overloads end in ViewDataBinding.inflateInternal, which creates
 * the concrete binding for the layout, and the result is cast back to this abstract type. The
 * three-argument inflate supplies DataBindingUtil's default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import cc.prinoza.starcrowd.common.camera.view.SecureLottieAnimationView;
import cc.prinoza.starcrowd.ui.chat.viewmodels.SoulTalkChatPageViewModel;
import cc.prinoza.starcrowd.ui.chat.widgtes.HeartView;
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageDelView;
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatHorizontalCheckView;
import cc.prinoza.starcrowd.ui.homechat.view.SizeConstraintLayout;
import cc.prinoza.starcrowd.ui.homechat.view.SizeFrameLayout;
import cc.prinoza.starcrowd.widget.inspiration.InspirationReplyView;

public abstract class SoulTalkChatPageBinding2 extends ViewDataBinding {
  @NonNull
  public final SizeFrameLayout sizeFrame;

  @NonNull
  public final View dimOverlay;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final SizeConstraintLayout sizeConstraint;

  /**
   * This is a binding for an included layout rather than a View; the included layout's children
   * are reached through its fields.
   */
  @NonNull
  public final EmptyStateBinding toolbarBinding;

  @NonNull
  public final FragmentContainerView fragmentHost;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final View separatorView;

  /**
   * This is another included-layout binding; the input area's views are reached through
   * inputBinding's own fields.
   */
  @NonNull
  public final SoulTalkInputBinding inputBinding;

  @NonNull
  public final SoulTalkChatMessageDelView messageDeleteView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * This is also an included-layout binding, held as ImageTextBinding.
   */
  @NonNull
  public final ImageTextBinding listItemBinding;

  @NonNull
  public final InspirationReplyView inspirationReplyView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This included layout is exposed through BannerBinding rather than as a view.
   */
  @NonNull
  public final BannerBinding bannerBinding;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final HeartView heartView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final SecureLottieAnimationView topLottieView;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final SecureLottieAnimationView bottomLottieView;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final SoulTalkHomeChatHorizontalCheckView horizontalCheckView;

  /**
   * Holds a SoulTalkChatPageViewModel reference for subclasses. No code in this class assigns it,
   * so it starts as null.
   */
  protected SoulTalkChatPageViewModel viewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to the ViewDataBinding constructor.
   * Every other argument is stored unchanged in the field of the same name, and no null checks are
   * made here.
   */
  protected SoulTalkChatPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SizeFrameLayout sizeFrame, View dimOverlay, FrameLayout frameContainer,
      ConstraintLayout constraintContainer, SizeConstraintLayout sizeConstraint,
      EmptyStateBinding toolbarBinding, FragmentContainerView fragmentHost,
      RelativeLayout relativeContainer, View separatorView, SoulTalkInputBinding inputBinding,
      SoulTalkChatMessageDelView messageDeleteView, ImageView leftIcon, View topDivider,
      View bottomDivider, ImageTextBinding listItemBinding,
      InspirationReplyView inspirationReplyView, CoordinatorLayout coordinatorLayout,
      BannerBinding bannerBinding, ImageView rightIcon, ImageView closeIcon, HeartView heartView,
      View emptyView, SecureLottieAnimationView topLottieView, FrameLayout badgeFrame,
      SecureLottieAnimationView bottomLottieView, ViewPager2 pagerView,
      SoulTalkHomeChatHorizontalCheckView horizontalCheckView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sizeFrame = sizeFrame;
    this.dimOverlay = dimOverlay;
    this.frameContainer = frameContainer;
    this.constraintContainer = constraintContainer;
    this.sizeConstraint = sizeConstraint;
    this.toolbarBinding = toolbarBinding;
    this.fragmentHost = fragmentHost;
    this.relativeContainer = relativeContainer;
    this.separatorView = separatorView;
    this.inputBinding = inputBinding;
    this.messageDeleteView = messageDeleteView;
    this.leftIcon = leftIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.listItemBinding = listItemBinding;
    this.inspirationReplyView = inspirationReplyView;
    this.coordinatorLayout = coordinatorLayout;
    this.bannerBinding = bannerBinding;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
    this.heartView = heartView;
    this.emptyView = emptyView;
    this.topLottieView = topLottieView;
    this.badgeFrame = badgeFrame;
    this.bottomLottieView = bottomLottieView;
    this.pagerView = pagerView;
    this.horizontalCheckView = horizontalCheckView;
  }

  @NonNull
  public static SoulTalkChatPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null if none was set. That value is forwarded to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit binding component and is marked deprecated. The three-argument
   * form above calls it with the default component.
   */
  @NonNull
  @Deprecated
  public static SoulTalkChatPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through to inflateInternal instead of being handled with addView as
    // in the view-binding classes. The cast assumes the binding created for this layout id is a
    // subclass of this type.
    return (SoulTalkChatPageBinding2) ViewDataBinding.inflateInternal(inflater, 2131558765, parent,
        attachToParent, component);
  }
}
