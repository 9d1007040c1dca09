/*
 * A ListMenuPopup with selection turned off, so taps neither change nor show a selected item.
 */
package menupopup;

import android.app.Activity;

/**
 * Desc: 单行文案列表菜单：只列出选项，不标记选中
 */
public class SingleMenuPopup extends ListMenuPopup {

    public SingleMenuPopup(Activity activity) {
        super(activity);
        setItemSelectable(false);
    }
}
