/*
 * Gives typed access to an avatar image and a title text inside a layout whose root is a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it and add it to the
 * parent only on request. They then pass the root to bind, which finds each child by id and either
 * builds the binding or throws, naming the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syronix.design.widget.RoundRecyclingImageView;

import cc.prinoza.starcrowd.R;
import androidx.viewbinding.ViewBindings;

public final class AvatarTitleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRecyclingImageView avatarImage;

  @NonNull
  public final TextView titleText;

  private AvatarTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRecyclingImageView avatarImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params from parent but
    // returns the root itself, not the parent, so bind always receives the layout root. The
    // attachment is done by hand below.
    View root = inflater.inflate(2131558696, parent, false);
    if (attachToParent) {
      // This calls parent.addView directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131362436;
      RoundRecyclingImageView avatarImage =
          (RoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a root of another
      // type fails here with ClassCastException.
      return new AvatarTitleBinding((LinearLayout) rootView, avatarImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
