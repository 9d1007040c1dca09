/*
 * A vertical list menu with one 48dp text row per MenuBean. When selection is on, the selected
 * bean is colored, and a tap makes the tapped bean the only selected one. The list sits in a
 * ScrollView. When maxVisibleCount is positive and there are more items than that, the height is
 * capped at that many rows and the rest scroll.
 */
package menupopup;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syronix.design.menu.bean.MenuBean;

/**
 * Desc: 列表菜单：一行一项，选中项高亮；可限制可见行数（其余滚动）
 */
public class ListMenuPopup extends BaseMenuPopup<ListMenuPopup, MenuBean> {

    private static final int ROW_DP = 48;

    /**
     * 0 or less means no cap, and the list wraps its content.
     */
    private int maxVisibleCount;
    private boolean itemSelectable = true;

    public ListMenuPopup(Activity activity) {
        super(activity);
    }

    public ListMenuPopup setMaxVisibleCount(int count) {
        maxVisibleCount = count;
        return this;
    }

    /** Whether tapping marks the item as the selected one. */
    public ListMenuPopup setItemSelectable(boolean selectable) {
        itemSelectable = selectable;
        return this;
    }

    @Override
    protected View createContentView() {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int row = dp(ROW_DP);
        for (int i = 0; i < menuData.size(); i++) {
            final MenuBean bean = menuData.get(i);
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(bean.getText());
            item.setSingleLine(true);
            item.setGravity(android.view.Gravity.CENTER_VERTICAL);
            item.setPadding(dp(16), 0, dp(16), 0);
            // The highlight color appears only when selection is on and the bean is flagged.
            // Otherwise every row gets the normal text color.
            item.setTextColor(itemSelectable && bean.isSelected() ? 0xFFFF6A3D : 0xFF141414);
            item.setOnClickListener(v -> {
                if (itemSelectable) {
                    // Clears every other bean and flags the tapped one. These are the caller's
                    // bean objects, so the flag survives into the next setMenuData and show.
                    for (MenuBean other : menuData) {
                        other.setSelected(other == bean);
                    }
                }
                // Reports the bean's own id, not its index, as the menu id.
                onItemClick(v, bean.getId(), position);
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, row));
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        // For example, 10 items with a cap of 5 gives a height of 5 rows (5*48dp in pixels). With
        // 3 items, or no cap, it wraps.
        int height = maxVisibleCount > 0 && menuData.size() > maxVisibleCount
                ? maxVisibleCount * row : ViewGroup.LayoutParams.WRAP_CONTENT;
        scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        LinearLayout root = new LinearLayout(activity);
        // The same height is set again in the wrapper's layout params, which is what its
        // LinearLayout parent measures with.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return root;
    }

    /**
     * Converts dp to pixels with the activity's display metrics, rounding to the nearest pixel.
     */
    int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }
}
