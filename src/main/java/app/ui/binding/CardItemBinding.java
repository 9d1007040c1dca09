/*
 * Binds a card layout whose root is a ConstraintLayout to typed references for two round images,
 * four text views, a plain divider view and a RelativeLayout. inflate creates the layout detached,
 * attaches it to the parent when asked, and hands the root to bind. bind resolves each child by id
 * in a fixed order. It returns the filled binding or throws a NullPointerException that carries
 * the resource name of the first child not found. This class offers only the three-argument
 * inflate.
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

import com.syronix.design.widget.RoundRecyclingImageView;

import cc.prinoza.starcrowd.R;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRecyclingImageView leftImage;

  @NonNull
  public final RoundRecyclingImageView rightImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  private CardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRecyclingImageView leftImage, @NonNull RoundRecyclingImageView rightImage,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull View dividerView,
      @NonNull RelativeLayout detailLayout, @NonNull TextView tagText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.dividerView = dividerView;
    this.detailLayout = detailLayout;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, while
    // parent still supplies the layout params.
    View root = inflater.inflate(2131558907, parent, false);
    if (attachToParent) {
      // Calling addView here means attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing child is reported. For
      // example, if both leftImage and tagText are absent, the message names the leftImage id
      // because the method leaves at that first break.
      id = 2131362156;
      RoundRecyclingImageView leftImage =
          (RoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131362896;
      RoundRecyclingImageView rightImage =
          (RoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131363242;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131363243;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131363244;
      // dividerView is kept as a plain View with no cast, so a view of any type with this id is
      // accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363245;
      RelativeLayout detailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131363681;
      TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every lookup has succeeded.
      return new CardItemBinding((ConstraintLayout) rootView, leftImage, rightImage, primaryText,
          secondaryText, dividerView, detailLayout, tagText, titleText);
    }
    // id still holds the value assigned just before the failing lookup, because each break
    // directly follows its own assignment. getResourceName turns that id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
