/*
 * Wraps a single-text item layout: bind finds its one AppCompatTextView by id under a LinearLayout
 * root, and inflate creates that layout and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cc.prinoza.starcrowd.R;

import androidx.viewbinding.ViewBindings;

public final class NameItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  private NameItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameItemBinding bind(@NonNull View rootView) {
    String missingId;
    missing_id: {
      int id;
      // Unlike the numeric ids used in the other bindings here, this id comes from the app's R
      // class.
      id = R.id.name;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }

      // The root cast to LinearLayout happens only once the text view is found; a root of another
      // type throws ClassCastException.
      return new NameItemBinding((LinearLayout) rootView, nameText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true calls addView on parent, so a null parent works only when the flag is
    // false.
    View root = inflater.inflate(2131558770, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
