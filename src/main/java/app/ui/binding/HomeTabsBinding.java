/*
 * Binds a tabbed home screen layout to typed references. The layout holds an app bar with a
 * collapsing toolbar, a tab strip, a view pager, a fragment container, filter views and a header
 * row. Only bind is offered, so callers supply a root that was already inflated. bind resolves
 * twelve IDs in order. For the filter bar it wraps the found view in a nested
 * RelativeContainerBinding, so that subtree's own children are reachable through filterBarBinding.
 * The first missing ID stops the process and is reported by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cc.prinoza.starcrowd.ui.homechat.view.SoulTalkCategoryAllView;
import cc.prinoza.starcrowd.ui.homechat.view.SoulTalkFilterListView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout ， AppBarLayout
 */
public final class HomeTabsBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final SoulTalkCategoryAllView categoryView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * A nested binding rather than a view. The filter bar's root is found by ID in bind and then
     * bound on its own, so its inner views are reached through this object instead of through
     * fields here.
     */
    @NonNull
    public final RelativeContainerBinding filterBarBinding;

    @NonNull
    public final SoulTalkFilterListView filterList;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View dividerView;

    private HomeTabsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull SoulTalkCategoryAllView categoryView,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull TabLayout tabLayout,
            @NonNull FrameLayout fragmentContainer,
            @NonNull ViewPager2 viewPager,
            @NonNull RelativeContainerBinding filterBarBinding,
            @NonNull SoulTalkFilterListView filterList,
            @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout headerLayout,
            @NonNull ImageView iconView,
            @NonNull View dividerView
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.categoryView = categoryView;
        this.collapsingToolbar = collapsingToolbar;
        this.tabLayout = tabLayout;
        this.fragmentContainer = fragmentContainer;
        this.viewPager = viewPager;
        this.filterBarBinding = filterBarBinding;
        this.filterList = filterList;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.dividerView = dividerView;
    }

    /**
     * Requires rootView to be the root of this layout, already inflated. No layout is created
     * here, and the root must be a ConstraintLayout for the final cast to succeed.
     */
    @NonNull
    public static HomeTabsBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the failure path after the block can name it. For
        // example, if the view pager is absent, the six lookups before it succeed and the
        // remaining six are never attempted.
        missingId:
        {
            id = 2131361985;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131362138;
            SoulTalkCategoryAllView categoryView = ViewBindings.findChildViewById(rootView, id);
            if (categoryView == null) {
                break missingId;
            }

            id = 2131362356;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = 2131362414;
            // The local name differs from the field: this view ends up in tabLayout. The
            // constructor call below maps all values by position.
            TabLayout galleryTabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (galleryTabsLayout == null) {
                break missingId;
            }

            id = 2131362415;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = 2131362419;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = 2131362431;
            // The filter bar root is null-checked like any other view first. A missing bar is
            // therefore reported with this ID rather than surfacing from inside the nested bind.
            View filterBarView = ViewBindings.findChildViewById(rootView, id);
            if (filterBarView == null) {
                break missingId;
            }
            // The nested bind runs immediately. Any exception it throws propagates out of this
            // method before the remaining lookups, and that exception does not go through the
            // missing-ID message below.
            RelativeContainerBinding filterBarBinding = RelativeContainerBinding.bind(filterBarView);

            id = 2131362579;
            SoulTalkFilterListView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = 2131362581;
            // The store-prefixed locals from here on are stored as contentLayout, headerLayout,
            // iconView and dividerView.
            LinearLayout storeTabsContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (storeTabsContentLayout == null) {
                break missingId;
            }

            id = 2131362622;
            RelativeLayout storeTabsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (storeTabsHeaderLayout == null) {
                break missingId;
            }

            id = 2131363732;
            ImageView storeTabsStatusBarIconView = ViewBindings.findChildViewById(rootView, id);
            if (storeTabsStatusBarIconView == null) {
                break missingId;
            }

            id = 2131363862;
            View storeTabsStatusMarginView = ViewBindings.findChildViewById(rootView, id);
            if (storeTabsStatusMarginView == null) {
                break missingId;
            }

            // Arguments are positional and follow the constructor's parameter list. The root is
            // cast to ConstraintLayout, which throws ClassCastException for any other root type.
            return new HomeTabsBinding(
                    (ConstraintLayout) rootView,
                    appBar,
                    categoryView,
                    collapsingToolbar,
                    galleryTabsLayout,
                    fragmentContainer,
                    viewPager,
                    filterBarBinding,
                    filterList,
                    storeTabsContentLayout,
                    storeTabsHeaderLayout,
                    storeTabsStatusBarIconView,
                    storeTabsStatusMarginView
            );
        }
        // Reached only via a break. It turns the last attempted ID into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
