/*
 * Data for one entry of IconMenuPopup: a drawable resource id drawn above a title. An iconRes of 0
 * shows no icon.
 */
package menuitem;

/**
 * Desc: 带图标的菜单项
 */
public class IconMenuItem {
    private int iconRes;
    private String title;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
