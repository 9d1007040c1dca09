/*
 * Binds an input form layout whose root LinearLayout is exposed twice, through getRoot and as
 * actionRow, alongside two buttons, an edit field, an image and three text views. bind looks the
 * children up by resource id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first absent id. inflate creates the layout and hands its root
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class InputFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView hintText;

  /**
   * bind passes the same object for rootView and actionRow, so a change made through actionRow,
   * such as its visibility, applies to the whole form.
   */
  private InputFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionRow,
      @NonNull Button cancelButton, @NonNull Button okButton, @NonNull EditText inputField,
      @NonNull TextView labelText, @NonNull TextView footerText, @NonNull ImageView iconImage,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.inputField = inputField;
    this.labelText = labelText;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.hintText = hintText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // missingId is assigned on every break path, which Java needs before the throw after the block
    // reads it.
    String missingId;
    missing_id: {
      int id;
      id = 2131362081;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362086;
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
      id = 2131362639;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131363254;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131363255;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      // The root layout also serves as the action row.
      LinearLayout actionRow = (LinearLayout) rootView;
      // The root cast just above runs before this lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when this view is also absent.
      id = 2131363897;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      return new InputFormBinding(actionRow, actionRow, cancelButton, okButton, inputField,
          labelText, footerText, iconImage, hintText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the form's own root because attachToParent is false here; the optional
    // addView afterwards requires a non-null parent.
    View root = inflater.inflate(2131558728, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
