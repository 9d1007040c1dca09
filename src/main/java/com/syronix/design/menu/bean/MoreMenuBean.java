/*
 * One menu group: a fixed id and title plus its items, which CommonMenuView shows as a titled
 * grid.
 */
package com.syronix.design.menu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 一组菜单项（组 id、组标题、组内各项）
 */
public class MoreMenuBean {
    private final int id;
    private final String title;
    private List<MenuBean> menuBeans = new ArrayList<>();

    public MoreMenuBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<MenuBean> getMenuBeans() {
        return menuBeans;
    }

    /**
     * Keeps the list it is given; CommonMenuView.addItems sets a longer copy here.
     */
    public void setMenuBeans(List<MenuBean> menuBeans) {
        this.menuBeans = menuBeans;
    }
}
