/*
 * Builds a menu of item groups in code: a scrolling column with, for each group, an optional title
 * and a grid of equal-width text cells, and below it a bar for a hint and a confirm action, hidden
 * at first. Each setter that changes groups, columns, titles or row limit stores the value and
 * calls render, which rebuilds every child view from the groups list. Listeners are read at tap
 * time, so they may be set before or after the data.
 */
package com.syronix.design.menu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syronix.design.menu.bean.MenuBean;
import com.syronix.design.menu.bean.MoreMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 分组网格菜单：每组一个标题和按列排布的选项，底部可带提示文案与确认按钮
 */
public class CommonMenuView extends LinearLayout {

    public interface OnActionClickListener {
        void onActionClick();
    }

    /** Told which item was tapped: its menu id and its position in its group. */
    public interface OnItemClickListener {
        void onItemClick(View view, int menuId, int position);
    }

    private final LinearLayout groupsLayout;
    private final ScrollView scroll;
    private final LinearLayout bottomBar;
    private final TextView hintView;
    private final TextView confirmView;
    /**
     * Own copy of the group list; the MoreMenuBean objects inside it are shared with the caller.
     */
    private final List<MoreMenuBean> groups = new ArrayList<>();
    private int columnCount = 4;
    /**
     * 0 by default, which leaves the scroll area at wrap-content height.
     */
    private int maxRowCount;
    private boolean showGroupTitles = true;
    private OnItemClickListener itemClickListener;
    private OnActionClickListener actionListener;

    public CommonMenuView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        scroll = new ScrollView(context);
        groupsLayout = new LinearLayout(context);
        groupsLayout.setOrientation(VERTICAL);
        scroll.addView(groupsLayout);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(dp(16), dp(8), dp(16), dp(8));
        hintView = new TextView(context);
        confirmView = new TextView(context);
        confirmView.setTextColor(0xFFFF6A3D);
        confirmView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onActionClick();
            }
        });
        bottomBar.addView(hintView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bottomBar.addView(confirmView);
        // Stays hidden until setBottomBar is called with show true.
        bottomBar.setVisibility(GONE);
        addView(bottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setGroups(List<MoreMenuBean> data, int columns) {
        groups.clear();
        if (data != null) {
            groups.addAll(data);
        }
        // Clamped to at least 1, so 0 or a negative count still gives one column and the row math
        // in render never divides by zero.
        columnCount = Math.max(1, columns);
        render();
    }

    public void setShowGroupTitles(boolean show) {
        showGroupTitles = show;
        render();
    }

    /** Rows shown before the groups scroll; 0 shows all. */
    public void setMaxRowCount(int rows) {
        maxRowCount = rows;
        render();
    }

    public void setBottomBar(boolean show, CharSequence hint, CharSequence confirm) {
        bottomBar.setVisibility(show ? VISIBLE : GONE);
        // The texts are set even while the bar is hidden, so they are ready when it is shown.
        hintView.setText(hint);
        confirmView.setText(confirm);
    }

    public void setActionListener(OnActionClickListener listener) {
        actionListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Appends items to the group at groupIndex; refresh redraws at once. */
    public void addItems(List<MenuBean> items, int groupIndex, boolean refresh) {
        if (groupIndex < 0 || groupIndex >= groups.size() || items == null) {
            return;
        }
        // Builds a new list so the group's current list is left unchanged, then points the group
        // at the longer copy. Without refresh the change shows only on the next render.
        List<MenuBean> beans = new ArrayList<>(groups.get(groupIndex).getMenuBeans());
        beans.addAll(items);
        groups.get(groupIndex).setMenuBeans(beans);
        if (refresh) {
            render();
        }
    }

    private void render() {
        // Starts from empty each time, so repeated calls never stack duplicate views.
        groupsLayout.removeAllViews();
        int rows = 0;
        for (MoreMenuBean group : groups) {
            if (showGroupTitles) {
                TextView title = new TextView(getContext());
                title.setText(group.getTitle());
                title.setPadding(dp(16), dp(12), dp(16), dp(4));
                groupsLayout.addView(title);
                // A title line counts as one row toward the maxRowCount limit.
                rows++;
            }
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(columnCount);
            grid.setPadding(dp(12), 0, dp(12), 0);
            List<MenuBean> beans = group.getMenuBeans();
            for (int i = 0; i < beans.size(); i++) {
                grid.addView(item(beans.get(i), i));
            }
            // Ceiling division: 5 items in 4 columns gives (5 + 3) / 4 = 2 rows; an empty group
            // adds 0.
            rows += (beans.size() + columnCount - 1) / columnCount;
            groupsLayout.addView(grid);
        }
        ViewGroup.LayoutParams lp = scroll.getLayoutParams();
        // Caps the scroll area at 44dp per allowed row only when the content has more rows.
        // Example: two titled groups of 5 items in 4 columns give 1 + 2 + 1 + 2 = 6 rows; with
        // maxRowCount 4 the height becomes 4 * dp(44), with 0 or 6 it stays wrap-content.
        lp.height = maxRowCount > 0 && rows > maxRowCount ? maxRowCount * dp(44) : ViewGroup.LayoutParams.WRAP_CONTENT;
        scroll.setLayoutParams(lp);
    }

    private TextView item(final MenuBean bean, final int position) {
        TextView view = new TextView(getContext());
        view.setText(bean.getText());
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(bean.isSelected() ? 0xFFFF6A3D : 0xFF141414);
        view.setPadding(dp(4), dp(10), dp(4), dp(10));
        // The row is left to GridLayout; column weight 1 together with width 0 splits each row's
        // width evenly among the columns.
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = 0;
        view.setLayoutParams(lp);
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, bean.getId(), position);
            }
        });
        return view;
    }

    /**
     * Converts dp to whole pixels, rounding to nearest.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
