/*
 * A one-row icon menu. Each item becomes a TextView with its icon above its title. All items share
 * the row's width equally, and the row has 12dp of padding above and below. An item's index serves
 * as both its menu id and its position, because IconMenuItem has no id.
 */
package menupopup;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import menuitem.IconMenuItem;

/**
 * Desc: 图标菜单：一行排开的图标加文字
 */
public class IconMenuPopup extends BaseMenuPopup<IconMenuPopup, IconMenuItem> {

    public IconMenuPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView() {
        LinearLayout row = new LinearLayout(activity);
        row.setBackgroundColor(Color.WHITE);
        // 12dp converted to pixels for the current screen density.
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics()));
        row.setPadding(0, pad, 0, pad);
        for (int i = 0; i < menuData.size(); i++) {
            final int position = i;
            IconMenuItem item = menuData.get(i);
            TextView view = new TextView(activity);
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconRes(), 0, 0);
            // The index is passed twice, as both the menu id and the position.
            view.setOnClickListener(v -> onItemClick(v, position, position));
            // A width of 0 with weight 1 gives every item the same share of the row.
            row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }
}
