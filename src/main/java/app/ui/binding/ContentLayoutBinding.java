/*
 * Composes two nested bindings under a constraint layout root. bind finds two container views by
 * id and binds the first as a HomeTabsBinding header and the second as a ContentFooterBinding
 * footer. This class checks only that the two containers exist; what lies inside them is handled
 * by those classes' own bind methods.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.R;
import androidx.viewbinding.ViewBindings;

public final class ContentLayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HomeTabsBinding contentHeader;
    @NonNull
    public final ContentFooterBinding contentFooter;
    private ContentLayoutBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final HomeTabsBinding contentHeader,
            @NonNull final ContentFooterBinding contentFooter) {
        this.rootView = rootView;
        this.contentHeader = contentHeader;
        this.contentFooter = contentFooter;
    }

    @NonNull
    public static ContentLayoutBinding bind(@NonNull final View rootView) {
        // Read from the R class instead of a literal. The lookup succeeds only if this value
        // equals the id on the header container in the inflated layout.
        final int contentHeader = R.id.content_layout;
        final View contentHeaderView = ViewBindings.findChildViewById(rootView, contentHeader);
        if (contentHeaderView != null) {
            // The header binding is built before the footer container is searched. If the footer
            // is then absent, this header binding is dropped along with the exception.
            final HomeTabsBinding contentHeader1 = HomeTabsBinding.bind(contentHeaderView);
            final int rightBox = 2131363856;
            final View rightBoxView = ViewBindings.findChildViewById(rootView, rightBox);
            if (rightBoxView != null) {
                final ContentFooterBinding contentFooter = ContentFooterBinding.bind(rightBoxView);
                return new ContentLayoutBinding((ConstraintLayout) rootView, contentHeader1,
                        contentFooter);
            } else {
                // The message names the footer container's id, not any view inside the footer.
                final String missingId = rootView.getResources().getResourceName(rightBox);
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(missingId));
            }
        } else {
            final String missingId = rootView.getResources().getResourceName(contentHeader);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps the returned view as the layout root for bind. parent must be
        // non-null when attachToParent is true, because addView is called on it.
        final View root = layoutInflater.inflate(2131558766, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
