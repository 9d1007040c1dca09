/*
 * Wraps one edit form layout, with two buttons, a text field and a label found by resource id
 * under a LinearLayout root and kept in final fields. inflate creates the layout and bind resolves
 * the views in sequence, throwing a NullPointerException that names the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class EditFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView labelText;

  private EditFormBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button okButton, @NonNull EditText inputField, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.inputField = inputField;
    this.labelText = labelText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Each failed lookup records the resource name before breaking out, so the throw below has a
    // message on every path that reaches it.
    String missingId;
    missing_id: {
      int id;
      id = 2131362086;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362081;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362547;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131363897;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      // The root cast to LinearLayout happens last; a root of another type raises
      // ClassCastException instead of the missing-view error.
      return new EditFormBinding((LinearLayout) rootView, cancelButton, okButton, inputField,
          labelText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so inflate returns the form's own root; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(2131558729, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
