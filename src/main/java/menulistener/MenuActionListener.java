package menulistener;

import android.view.View;

/**
 * Desc: 菜单弹窗回调：点击某项（菜单 id 与位置），弹窗关闭
 */
public interface MenuActionListener {
    void onItemClick(View view, int menuId, int position);

    void dismiss();
}
