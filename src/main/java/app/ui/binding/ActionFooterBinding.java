/*
 * Binds a layout whose ConstraintLayout root holds a button and a text view, and exposes both as
 * typed public fields. inflate creates the view and passes it to bind. bind can also wrap a view
 * the caller already has; it finds each child by id and throws as soon as one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for its layout.
 */
public final class ActionFooterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView messageText;

  private ActionFooterBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so parent only supplies layout parameters and the view is
    // attached by hand below; in that case parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(2131558820, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The button is checked before the text view, so when both are missing the message names the
      // button's id.
      id = 2131363355;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363356;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ActionFooterBinding((ConstraintLayout) rootView, actionButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
