/*
 * Binds a page rooted in a custom layout type, exposing two FragmentContainerViews and a nested
 * binding for a header view. Both inflate overloads create the view and call bind. bind finds each
 * child by id and converts the header view into its own binding object. It throws
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.baidu.homework.activity.base.SwapBackLayout;

/**
 * A view binding class for its layout.
 */
public final class SwapPageBinding {
  @NonNull
  private final SwapBackLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final HeaderBarBinding headerLayout;

  @NonNull
  public final FragmentContainerView bottomFragment;

  private SwapPageBinding(@NonNull SwapBackLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull HeaderBarBinding headerLayout,
      @NonNull FragmentContainerView bottomFragment) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.headerLayout = headerLayout;
    this.bottomFragment = bottomFragment;
  }

  @NonNull
  public SwapBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwapPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is created detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwapPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachment happens through addView only when
    // requested, and then requires a non-null parent.
    View root = inflater.inflate(2131558459, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwapPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362614;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131363565;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is bound as a nested binding before the bottom container is checked, so its
      // binding work runs even when the later lookup fails.
      HeaderBarBinding binding_headerLayout = HeaderBarBinding.bind(headerLayout);

      id = 2131363572;
      FragmentContainerView bottomFragment = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragment == null) {
        break missingId;
      }

      return new SwapPageBinding((SwapBackLayout) rootView, fragmentContainer,
          binding_headerLayout, bottomFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
