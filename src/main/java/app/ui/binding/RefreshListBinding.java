/*
 * Binds a list screen made of a view kept as emptyView, a refresh layout and a RecyclerView under
 * a FrameLayout root. bind finds the three views by resource id and throws a NullPointerException
 * naming the first one missing. inflate creates the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private RefreshListBinding(@NonNull FrameLayout rootView, @NonNull View emptyView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Lookups run emptyView, recyclerView, refreshLayout, which differs from the constructor's
    // argument order; only this lookup order decides which missing id is reported.
    String missingId;
    missing_id: {
      int id;
      id = 2131362940;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131363472;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131363474;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      // The FrameLayout cast comes after all three lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new RefreshListBinding((FrameLayout) rootView, emptyView, refreshLayout, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToParent is false here; a requested attach
    // needs a non-null parent.
    View root = inflater.inflate(2131558771, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
