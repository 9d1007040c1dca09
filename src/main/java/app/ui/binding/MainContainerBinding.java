/*
 * Binds a screen layout made of a CoordinatorLayout root, a fragment container and an included
 * toolbar layout that carries its own binding. bind resolves both children by resource id and
 * wraps the toolbar view with that nested binding. inflate creates the layout and passes its root
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

public final class MainContainerBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SoulTalkTagListBinding toolbar;

  private MainContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull SoulTalkTagListBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContainerBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, the id of the failed
    // lookup is still available to turn into a resource name below.
    int id;
    missingId: {
      id = 2131362609;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131363448;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout with its own binding.
      SoulTalkTagListBinding binding_toolbar = SoulTalkTagListBinding.bind(toolbar);

      return new MainContainerBinding((CoordinatorLayout) rootView, fragmentContainer,
          binding_toolbar);
    }
    // Resolving the name here, once, covers both break paths; an exception thrown inside the
    // nested toolbar bind propagates directly and does not come here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the CoordinatorLayout itself; addView with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558769, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
