/*
 * Binds a menu layout whose root is a HorizontalScrollView, collecting a ConstraintLayout, three
 * LinearLayouts, two ImageViews and five TextViews found beneath it by resource id. bind looks all
 * eleven up in a fixed order, stops at the first absent one with a NullPointerException that names
 * it, and only then casts the root. inflate creates the layout detached, optionally adds it to a
 * parent and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ScrollMenuBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * Receives the eleven child views and the root from bind, only after every lookup has succeeded.
   */
  private ScrollMenuBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout firstLayout,
      @NonNull ImageView firstIcon, @NonNull TextView firstText,
      @NonNull LinearLayout secondLayout, @NonNull ImageView secondIcon,
      @NonNull TextView secondText, @NonNull LinearLayout thirdLayout,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.container = container;
    this.firstLayout = firstLayout;
    this.firstIcon = firstIcon;
    this.firstText = firstText;
    this.secondLayout = secondLayout;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.thirdLayout = thirdLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  /**
   * Returns the HorizontalScrollView that bind was given; every other field holds a view found
   * beneath it.
   */
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollMenuBinding bind(@NonNull View rootView) {
    // missingId is set on every path that leaves the block early, which Java's definite-assignment
    // rule needs for the throw.
    String missingId;
    missing_id: {
      int id;
      // The ids are looked up in this sequence rather than in field order, so if several are
      // absent only the earliest in this list is reported.
      id = 2131362192;
      // Each lookup searches every child of the root and their descendants, so a view nested
      // inside the container or one of the LinearLayouts is still found from the root.
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362193;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362194;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362195;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362196;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362197;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362198;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362199;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      // The three LinearLayouts come last in the sequence, so a missing one is reported only after
      // all the text views, icons and the container have been found.
      id = 2131362178;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362179;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362180;
      LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      // The root cast to HorizontalScrollView runs after all eleven lookups; a root of another
      // type throws ClassCastException here.
      return new ScrollMenuBinding((HorizontalScrollView) rootView, container, firstLayout,
          firstIcon, firstText, secondLayout, secondIcon, secondText, thirdLayout, thirdText,
          fourthText, fifthText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the scroll view as the returned root, which bind
    // and getRoot depend on; addView afterwards needs a non-null parent.
    View root = inflater.inflate(2131559073, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
