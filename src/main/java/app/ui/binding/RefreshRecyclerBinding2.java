/*
 * Binds the views of a layout holding a refresh container and two lists, either by inflating that
 * layout or from an existing root. inflate inflates without attaching, adds the root to the parent
 * when asked, and then calls bind. bind finds its required children by ID and stops at the first
 * missing one with a NullPointerException that names it. The root is cast to ConstraintLayout and
 * stored twice: once as the private root and once as the public contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBinding2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * Not found by ID: bind assigns the cast root here, so this is the same object that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    private RefreshRecyclerBinding2(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull ImageView imageView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView secondRecyclerView,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.secondRecyclerView = secondRecyclerView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with attachToParent true fails at addView. If bind then throws for a missing
     * view, the root remains attached to the parent.
     */
    @NonNull
    public static RefreshRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshRecyclerBinding2 bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id holding that lookup's ID for the message below. A full
        // pass returns from inside the block, so the throw is reached only through a break.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.secondRecyclerView;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            // Takes the root by casting it, because the ID lookups search only below the root. A
            // root that is not a ConstraintLayout fails here with ClassCastException, after all
            // four children were found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The second and last arguments are both the root, filling the private root field and
            // contentLayout with the same view.
            return new RefreshRecyclerBinding2((ConstraintLayout) rootView, recyclerView, imageView,
                    refreshLayout, secondRecyclerView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
