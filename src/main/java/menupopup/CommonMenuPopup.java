/*
 * A grouped grid menu popup whose content is a CommonMenuView. The chained setters only store
 * values. createContentView copies them into a new view at each show, so changes made after a show
 * take effect at the next one. Item taps go through the base onItemClick, which reports the tap
 * and closes the popup. The action listener is handed to the view as it is.
 */
package menupopup;

import android.app.Activity;
import android.view.View;

import com.syronix.design.menu.bean.MoreMenuBean;
import com.syronix.design.menu.view.CommonMenuView;

/**
 * Desc: 分组网格菜单弹窗（内容为 CommonMenuView）：列数、最多行数、底部提示与确认按钮
 */
public class CommonMenuPopup extends BaseMenuPopup<CommonMenuPopup, MoreMenuBean> {

    /** Menu type showing a title above each group; other types show the groups' items only. */
    public static final int TYPE_GROUPED = 2;

    /**
     * Defaults to the grouped type, so group titles show unless another type is set.
     */
    private int menuType = TYPE_GROUPED;
    private int columnCount = 4;
    /**
     * Left at 0 until set, and passed to the view unchanged.
     */
    private int maxRowCount;
    private boolean showBottomBar = true;
    private CharSequence hintText;
    private CharSequence confirmText;
    private CommonMenuView.OnActionClickListener actionListener;

    public CommonMenuPopup(Activity activity) {
        super(activity);
    }

    public CommonMenuPopup setMenuType(int type) {
        menuType = type;
        return this;
    }

    public CommonMenuPopup setColumnCount(int count) {
        columnCount = count;
        return this;
    }

    public CommonMenuPopup setMaxRowCount(int rows) {
        maxRowCount = rows;
        return this;
    }

    public CommonMenuPopup setShowBottomBar(boolean show) {
        showBottomBar = show;
        return this;
    }

    public CommonMenuPopup setHintText(CharSequence text) {
        hintText = text;
        return this;
    }

    public CommonMenuPopup setConfirmText(CharSequence text) {
        confirmText = text;
        return this;
    }

    public CommonMenuPopup setActionListener(CommonMenuView.OnActionClickListener listener) {
        actionListener = listener;
        return this;
    }

    @Override
    protected View createContentView() {
        CommonMenuView view = new CommonMenuView(activity);
        // Any type other than TYPE_GROUPED hides the group titles.
        view.setShowGroupTitles(menuType == TYPE_GROUPED);
        // The column count is passed along with the groups, 4 if never set.
        view.setGroups(menuData, columnCount);
        view.setMaxRowCount(maxRowCount);
        view.setBottomBar(showBottomBar, hintText, confirmText);
        view.setActionListener(actionListener);
        // Routes grid taps into the base class, which notifies the menu listener and then
        // dismisses.
        view.setOnItemClickListener(this::onItemClick);
        return view;
    }
}
