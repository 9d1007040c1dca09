/*
 * Builds a drop-down menu on a PopupWindow. Subclasses supply the content view, and it opens under
 * an anchor view. Callers configure it through chained setters typed to the subclass, then call
 * show. show builds fresh content from menuData each time. Subclasses route item taps to
 * onItemClick, which notifies the MenuActionListener and closes the popup. Every close, however it
 * happens, reaches the listener's dismiss through the window's dismiss listener.
 */
package menupopup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import menulistener.MenuActionListener;

/**
 * Desc: 下拉菜单弹窗基类：挂在锚点视图下方显示子类构建的内容，点击某项回调并关闭
 */
public abstract class BaseMenuPopup<P extends BaseMenuPopup<P, D>, D> {

    protected final Activity activity;
    /**
     * Holds the same item objects as the caller's list, but in its own list. Later changes to the
     * caller's list do not show up here.
     */
    protected final List<D> menuData = new ArrayList<>();
    protected View anchorView;
    protected MenuActionListener menuListener;
    private boolean cancelable = true;
    /**
     * The window from the latest show. It stays set after dismissal, so isShowing checks the
     * window's own state.
     */
    private PopupWindow window;

    protected BaseMenuPopup(Activity activity) {
        this.activity = activity;
    }

    /**
     * The cast holds because each subclass names itself as P. This lets the base setters return
     * the subclass type for chaining.
     */
    @SuppressWarnings("unchecked")
    private P self() {
        return (P) this;
    }

    public P setAnchorView(View anchor) {
        anchorView = anchor;
        return self();
    }

    public P setMenuData(List<D> data) {
        // A null list clears the menu.
        menuData.clear();
        if (data != null) {
            menuData.addAll(data);
        }
        return self();
    }

    public P setMenuListener(MenuActionListener listener) {
        menuListener = listener;
        return self();
    }

    /** Whether a tap outside closes the menu. */
    public P setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return self();
    }

    protected abstract View createContentView();

    /** Shows the menu under the anchor and returns its content view; null when it can't show. */
    public View show() {
        if (activity == null || activity.isFinishing() || anchorView == null) {
            return null;
        }
        // Closes any window from an earlier show, so one popup never has two windows open. This
        // close also fires the old window's listener.dismiss.
        dismiss();
        View content = createContentView();
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancelable false, outside taps pass through and the popup does not take focus. Only
        // an item tap or dismiss() closes it then.
        popup.setOutsideTouchable(cancelable);
        popup.setFocusable(cancelable);
        // Runs for every dismissal, including the one onItemClick triggers, so listener.dismiss
        // follows listener.onItemClick.
        popup.setOnDismissListener(() -> {
            if (menuListener != null) {
                menuListener.dismiss();
            }
        });
        window = popup;
        popup.showAsDropDown(anchorView);
        return content;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    /** Tells the listener about a tapped item, then closes. */
    protected void onItemClick(View view, int menuId, int position) {
        if (menuListener != null) {
            menuListener.onItemClick(view, menuId, position);
        }
        // Notifies first and closes second, so the listener sees the tap while the popup is still
        // showing.
        dismiss();
    }
}
