/*
 * Binds a ConstraintLayout item holding a text label and a custom rounded image view; inflate
 * creates the item, or bind wraps an existing root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.widget.ExtendRoundRecyclingImageView;

/**
 * A view binding class for its layout.
 */
public final class PhotoItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ExtendRoundRecyclingImageView photo;

  private PhotoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull ExtendRoundRecyclingImageView photo) {
    this.rootView = rootView;
    this.label = label;
    this.photo = photo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent contribute layout parameters without adding
    // the view; attaching happens below only on request, and then parent must not be null.
    View root = inflater.inflate(2131558811, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The label is checked first, so if both views are absent the exception names the label's
      // id.
      id = 2131362454;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131362618;
      ExtendRoundRecyclingImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Both children were found; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new PhotoItemBinding((ConstraintLayout) rootView, label, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
