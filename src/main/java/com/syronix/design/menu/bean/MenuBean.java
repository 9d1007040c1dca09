/*
 * Plain holder for one text menu item: text and id are fixed, while the selected flag can change;
 * CommonMenuView colors selected items and reports the id on tap.
 */
package com.syronix.design.menu.bean;

/**
 * Desc: 文字菜单项：文案、是否选中、id
 */
public class MenuBean {
    private final String text;
    private boolean selected;
    private final int id;

    public MenuBean(String text, boolean selected, int id) {
        this.text = text;
        this.selected = selected;
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }
}
