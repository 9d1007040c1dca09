/*
 * Wraps a layout that has no child views to bind, so the binding only holds its ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding class for its layout.
 */
public final class EmptyStateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyStateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard, and the cast below then
    // requires a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyStateBinding((ConstraintLayout) rootView);
  }
}
