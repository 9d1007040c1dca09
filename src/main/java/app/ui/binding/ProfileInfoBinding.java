/*
 * Binds a FrameLayout-rooted layout with an avatar image, a title text, a ConstraintLayout panel
 * and a NestedScrollView. inflate builds the view tree and hands it to bind. bind finds each child
 * by id in field order. It either returns a binding holding all of them or throws
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for its layout.
 */
public final class ProfileInfoBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout infoPanel;

  @NonNull
  public final NestedScrollView scrollView;

  private ProfileInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView titleText, @NonNull ConstraintLayout infoPanel,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.titleText = titleText;
    this.infoPanel = infoPanel;
    this.scrollView = scrollView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the layout is built with parent's layout parameters but
    // stays detached; addView below attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(2131558755, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362200;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362228;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363522;
      ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = 2131363552;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; if the layout's root has another type, ClassCastException
      // is thrown even though every lookup succeeded.
      return new ProfileInfoBinding((FrameLayout) rootView, avatar, titleText, infoPanel,
          scrollView);
    }
    // getResourceName converts the failed id back to its resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
