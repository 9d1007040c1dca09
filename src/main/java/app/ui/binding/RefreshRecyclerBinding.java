/*
 * Binds a list screen whose relative layout root holds a text view, a recycler view and a
 * pull-to-refresh layout. inflate loads the layout resource and calls bind. bind resolves the
 * three children in order and throws NullPointerException naming the first one not found. The root
 * is exposed twice, through getRoot and as the public contentContainer field, and both refer to
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class RefreshRecyclerBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout contentContainer;

    /**
     * rootView and contentContainer are separate parameters, but bind passes the same view for
     * both.
     */
    private RefreshRecyclerBinding(@NonNull final RelativeLayout rootView,
            @NonNull final RelativeLayout contentContainer,
            @NonNull final TextView emptyText, @NonNull final RecyclerView recyclerView,
            @NonNull final SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static RefreshRecyclerBinding bind(@NonNull final View rootView) {
        // Casting up front means a root that is not a RelativeLayout fails with ClassCastException
        // before any child lookup runs.
        final RelativeLayout rv = (RelativeLayout) rootView;
        final int empty_text = 2131363353;
        final TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, empty_text);
        if (emptyText != null) {
            final int recycler_view = 2131363472;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, recycler_view);
            if (recyclerView != null) {
                final int refresh_layout = 2131363474;
                final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView,
                        refresh_layout);
                if (refreshLayout != null) {
                    // rv fills both the rootView slot and the contentContainer slot, so work done
                    // through either field affects the same view.
                    return new RefreshRecyclerBinding(rv, rv, emptyText, recyclerView, refreshLayout);
                } else {
                    // getResourceName turns the failing id into its resource name for the message.
                    // If the id is unknown to this view's resources, it throws
                    // Resources.NotFoundException instead.
                    final String missingId = rootView.getResources().getResourceName(refresh_layout);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            } else {
                final String missingId = rootView.getResources().getResourceName(recycler_view);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else {
            final String missingId = rootView.getResources().getResourceName(empty_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps the returned view as the layout root for bind. parent must be
        // non-null when attachToParent is true, because addView is called on it.
        final View root = layoutInflater.inflate(2131558767, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
