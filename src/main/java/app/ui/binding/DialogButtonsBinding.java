/*
 * Collects two buttons and four text views of one dialog layout into final fields, with getRoot
 * returning the LinearLayout they sit in. inflate builds the layout and passes its root to bind,
 * which looks each view up by resource id in a fixed order and stops at the first absent one with
 * a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Called only from bind, once all six views have been found.
   */
  private DialogButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull TextView firstLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLabel = firstLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * Returns the same root view that bind was given, cast to LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // The lookup order below decides which id is reported when several views are absent: the first
    // missing one in this sequence wins.
    String missingId;
    missing_id: {
      int id;
      id = 2131362081;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362086;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362570;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131363033;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131363255;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131363358;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      // A root that is not a LinearLayout fails here with ClassCastException, after all six
      // lookups have passed.
      return new DialogButtonsBinding((LinearLayout) rootView, firstButton, secondButton,
          firstLabel, thirdLabel, fourthLabel, secondLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned root as the layout itself rather
    // than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131558727, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
