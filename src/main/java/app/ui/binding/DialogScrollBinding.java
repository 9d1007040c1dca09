/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout. It holds a close icon, a
 * MaxHeightScrollView, a content LinearLayout and a button LinearLayout, and two text views.
 * inflate creates the layout detached, attaches it on request, and passes the root to bind. bind
 * finds each child by id in order and returns the binding, or throws with the resource name of the
 * first missing child. innerLayout is not looked up as a child; it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.widget.MaxHeightScrollView;

import cc.prinoza.starcrowd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogScrollBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  private DialogScrollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull LinearLayout contentLayout, @NonNull MaxHeightScrollView scrollView,
      @NonNull ConstraintLayout innerLayout, @NonNull LinearLayout buttonLayout,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.innerLayout = innerLayout;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs.
    // The optional attachment follows as a separate addView.
    View root = inflater.inflate(2131558697, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true reaches addView on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The close icon is checked first, so if it and later children are all missing, the
      // exception names its id.
      id = R.id.close;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362897;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362898;
      MaxHeightScrollView scrollView =
          (MaxHeightScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // innerLayout is the root view cast to ConstraintLayout, so it and getRoot() return the same
      // object. No missing-view check applies to it.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = 2131363291;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131363705;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // messageText is the child with R.id.title; titleText is the child with the numeric id used
      // just above.
      id = cc.prinoza.starcrowd.R.id.title;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogScrollBinding((ConstraintLayout) rootView, closeIcon, contentLayout,
          scrollView, innerLayout, buttonLayout, titleText, messageText);
    }
    // id holds the id of the lookup that just failed. It becomes a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
