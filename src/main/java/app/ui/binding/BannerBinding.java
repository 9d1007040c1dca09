/*
 * Wraps an already-inflated view whose root is a ConstraintLayout and exposes four of its children
 * as public fields: a RelativeLayout, two ImageViews and a plain View. Only bind is offered, so
 * the caller must inflate the layout elsewhere and pass its root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for its layout.
 */
public final class BannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View divider;

  private BannerBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout banner,
      @NonNull ImageView closeIcon, @NonNull ImageView logo, @NonNull View divider) {
    this.rootView = rootView;
    this.banner = banner;
    this.closeIcon = closeIcon;
    this.logo = logo;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing the exception names the banner
    // before the close icon, the logo or the divider.
    missingId: {
      id = 2131362174;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131362175;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362176;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131362177;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new BannerBinding((ConstraintLayout) rootView, banner, closeIcon, logo, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
