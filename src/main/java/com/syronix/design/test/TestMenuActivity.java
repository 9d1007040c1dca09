/*
 * Demonstrates dropdown popups anchored to views on one screen: icon, single-line, list and grid
 * menus, plus long-press variants. initViews fills four data lists through initMenuData, then
 * registers handlers. Each handler hands one list to a newly built popup through a chained builder
 * that ends in show(). The moreMenu3View handler differs: it keeps its popup, and the view
 * returned by show(), in fields, so a click while that popup is open adds items to it instead of
 * opening a second one. Item and dismiss callbacks are mostly empty; only some grid variants show
 * toasts.
 */
package com.syronix.design.test;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cc.prinoza.starcrowd.R;
import com.syronix.design.base.CompatTitleActivity;
import com.syronix.design.menu.bean.MenuBean;
import com.syronix.design.menu.bean.MoreMenuBean;
import com.syronix.design.menu.view.CommonMenuView;

import java.util.ArrayList;
import java.util.List;

import menuitem.IconMenuItem;
import menulistener.MenuActionListener;
import menupopup.CommonMenuPopup;
import menupopup.IconMenuPopup;
import menupopup.ListMenuPopup;
import menupopup.SingleMenuPopup;

public class TestMenuActivity extends CompatTitleActivity {
    /**
     * Three icon items built by initMenuData for the icon popup.
     */
    private List<IconMenuItem>    navItems;
    private List<MenuBean>   singleLineMenuBeans;
    /**
     * Five beans: indexes 0 to 3 are unselected and index 4 is selected. The list popups share
     * them, and addItems on moreMenu3View uses them too.
     */
    private List<MenuBean>   statusMenuBeans;
    /**
     * Three groups for the grid popups; initMenuData sets their sizes.
     */
    private List<MoreMenuBean>   moreMenuBeans;
    /**
     * Set only by the moreMenu3View handler; it is null until that handler's first click and is
     * used to check whether that popup is still showing.
     */
    private CommonMenuPopup commonMenuPopup;
    /**
     * View returned by the last show() of commonMenuPopup; it is used only while that popup is
     * showing.
     */
    private CommonMenuView         commonMenuView;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an activity.
     */
    public static Intent createTestMenuIntent(Context context) {
        Intent intent = new Intent(context, TestMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu_test;
    }

    @Override
    public void initViews() {
        setTitleText("下拉菜单");
        // Declared final so the anonymous listeners below can capture these views as anchors.
        final View popView = findViewById(R.id.uxc_menu_pop);
        final View singleMenuView = findViewById(R.id.uxc_single_menu);
        final View moreMenuView = findViewById(R.id.uxc_more_menu);
        final View moreMenu1View = findViewById(R.id.uxc_more_menu1);
        final View moreMenu2View = findViewById(R.id.uxc_more_menu2);
        final View moreMenu3View = findViewById(R.id.uxc_more_menu3);
        // Runs before any listener is attached, so the lists are filled before the first click can
        // read them.
        initMenuData();

        // Each click builds a fresh popup.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks are empty, so tapping an item or dismissing the popup has no
                // visible effect here.
                new IconMenuPopup(TestMenuActivity.this).setAnchorView(popView)
                        .setMenuData(navItems)
                        .setMenuListener(new MenuActionListener() {
                            @Override
                            public void onItemClick(View view, int menuId, int position) {

                            }

                            @Override
                            public void dismiss() {

                            }
                        })
                        .show();
            }
        });

        singleMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SingleMenuPopup(TestMenuActivity.this).setAnchorView(singleMenuView)
                        .setMenuData(singleLineMenuBeans)
                        .setMenuListener(new MenuActionListener() {
                            @Override
                            public void onItemClick(View view, int menuId, int position) {

                            }

                            @Override
                            public void dismiss() {

                            }
                        })
                        .show();
            }
        });

        moreMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows all five status beans, with the last one marked selected.
                new ListMenuPopup(TestMenuActivity.this).setAnchorView(moreMenuView)
                        .setMenuData(statusMenuBeans)
                        .setMenuListener(new MenuActionListener() {
                            @Override
                            public void onItemClick(View view, int menuId, int position) {

                            }

                            @Override
                            public void dismiss() {

                            }
                        })
                        .show();
            }
        });

        moreMenu1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five status beans exceed setMaxVisibleCount(4) by one item. Only this
                // variant also calls setCancelable(true).
                new ListMenuPopup(TestMenuActivity.this).setAnchorView(moreMenuView)
                        .setMenuData(statusMenuBeans)
                        .setMaxVisibleCount(4)
                        .setMenuListener(new MenuActionListener() {
                            @Override
                            public void onItemClick(View view, int menuId, int position) {

                            }

                            @Override
                            public void dismiss() {

                            }
                        })
                        .setCancelable(true)
                        .show();
            }
        });

        moreMenu1View.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Same data and limit as the click variant, but with setItemSelectable(false) and
                // no setCancelable call.
                new ListMenuPopup(TestMenuActivity.this).setAnchorView(moreMenuView)
                        .setMenuData(statusMenuBeans)
                        .setItemSelectable(false)
                        .setMaxVisibleCount(4)
                        .setMenuListener(new MenuActionListener() {
                            @Override
                            public void onItemClick(View view, int menuId, int position) {

                            }

                            @Override
                            public void dismiss() {

                            }
                        })
                        .show();
                // Returning true consumes the long press, so Android does not also deliver the
                // click on release and only this popup is built.
                return true;
            }
        });

        //更多菜单
        moreMenu2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each of the two 20-item groups takes 20 / 4 = 5 rows at 4 columns, one more than
                // setMaxRowCount(4). The hint and confirm texts are set, but no action listener is
                // given here.
                new CommonMenuPopup(TestMenuActivity.this).setColumnCount(4).setAnchorView(moreMenu2View)
                        .setMenuData(moreMenuBeans)
                        .setMenuListener(new MenuActionListener() {
                            @Override
                            public void onItemClick(View view, int menuId, int position) {
                            }

                            @Override
                            public void dismiss() {
                            }
                        })
                        .setHintText("定位失败，重新定位中")
                        .setConfirmText("确认")
                        .setMaxRowCount(4)
                        .show();
            }
        });

        moreMenu2View.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Unlike the click variant, this turns the bottom bar off and sets no hint,
                // confirm text or row limit. It reports both item taps and action clicks with
                // toasts.
                new CommonMenuPopup(TestMenuActivity.this).setColumnCount(4).setAnchorView(moreMenu2View)
                        .setShowBottomBar(false)
                        .setMenuData(moreMenuBeans)
                        .setMenuListener(new MenuActionListener() {
                            @Override
                            public void onItemClick(View view, int menuId, int position) {
                                // The toast shows only the position; menuId is ignored.
                                Toast.makeText(TestMenuActivity.this,"点击了 " + position, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void dismiss() {
                            }
                        })
                        .setActionListener(new CommonMenuView.OnActionClickListener() {
                            @Override
                            public void onActionClick() {
                                Toast.makeText(TestMenuActivity.this,"点击了 ", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .show();
                // As above, returning true means the click listener on moreMenu2View does not run
                // after this long press.
                return true;
            }
        });

        moreMenu3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True on the first click, while the field is still null, or after the previous
                // popup was dismissed; in both cases a new popup replaces the old reference.
                if (commonMenuPopup == null || !commonMenuPopup.isShowing()) {
                    // Uses the grouped type, turns the bottom bar on and calls
                    // setCancelable(false), with the same 4-column and 4-row limits and texts as
                    // the moreMenu2View click variant.
                    commonMenuPopup = new CommonMenuPopup(TestMenuActivity.this)
                            .setMenuType(CommonMenuPopup.TYPE_GROUPED)
                            .setAnchorView(moreMenu3View)
                            .setMenuData(moreMenuBeans)
                            .setShowBottomBar(true)
                            .setCancelable(false)
                            .setColumnCount(4)
                            .setMenuListener(new MenuActionListener() {
                                @Override
                                public void onItemClick(View view, int menuId, int position) {
                                    Toast.makeText(TestMenuActivity.this,"点击了 " + position, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void dismiss() {

                                }
                            })
                            .setHintText("定位失败，重新定位中")
                            .setConfirmText("确认")
                            .setMaxRowCount(4)
                            .setActionListener(new CommonMenuView.OnActionClickListener() {
                                @Override
                                public void onActionClick() {
                                    Toast.makeText(TestMenuActivity.this,"点击了 ", Toast.LENGTH_SHORT).show();
                                }
                            });

                    // The cast relies on show() returning a CommonMenuView for this popup. The
                    // result is kept so that later clicks can reach the open view.
                    commonMenuView = (CommonMenuView) commonMenuPopup.show();
                } else {
                    // Runs only while the popup is open. Each such click passes the same five
                    // status beans to addItems on the stored view, so repeated clicks call it
                    // again with the same list.
                    commonMenuView.addItems(statusMenuBeans, 1, true);
                }
            }
        });
    }

    /**
     * Builds all four lists from scratch, replacing any previous contents of the fields.
     */
    private void initMenuData() {
        // nav
        navItems = new ArrayList<>();

        // Indexes 0, 1 and 2 pick the share, shopping and favorites icons, each with its matching
        // title, in that order.
        for (int i = 0; i < 3; i ++) {
            IconMenuItem item = new IconMenuItem();
            if (i == 0) {
                item.setIconRes(R.drawable.nav_icon_share);
                item.setTitle("分享");
                navItems.add(item);
            } else if(i == 1){
                item.setIconRes(R.drawable.nav_icon_shopping);
                item.setTitle("购物");
                navItems.add(item);
            } else {
                item.setIconRes(R.drawable.nav_icon_subscribe);
                item.setTitle("收藏");
                navItems.add(item);
            }
        }

        // singleLine
        singleLineMenuBeans = new ArrayList<>();

        // All three branches build the same shape of bean: the title '列表文案单行' plus i, unselected,
        // with id i. The list therefore holds ids 0, 1 and 2.
        for (int i = 0; i < 3;i ++) {
            if (i == 0) {
                MenuBean menuBean = new MenuBean("列表文案单行" + i, false, i);
                singleLineMenuBeans.add(menuBean);
            } else if (i == 1) {
                MenuBean menuBean = new MenuBean("列表文案单行" + i, false, i);
                singleLineMenuBeans.add(menuBean);
            } else {
                MenuBean menuBean = new MenuBean("列表文案单行" + i, false, i);
                singleLineMenuBeans.add(menuBean);
            }
        }

        // status
        statusMenuBeans = new ArrayList<>();

        // Values of i from 0 to 3 give four unselected '正常态' beans; i = 4 gives one selected
        // '选中态4' bean.
        for (int i = 0; i < 5;i ++) {
            if (i <= 3) {
                MenuBean menuBean = new MenuBean("正常态" + i, false, i);
                statusMenuBeans.add(menuBean);
            } else {
                MenuBean menuBean = new MenuBean("选中态" + i, true, i);
                statusMenuBeans.add(menuBean);
            }
        }

        // more
        moreMenuBeans = new ArrayList<>();

        // Group ids are 0, 1 and 2; group 0 is titled '年级', and groups 1 and 2 are both titled
        // '学科'.
        for (int i = 0; i < 3;i ++) {
            if (i == 0) {
                MoreMenuBean moreMenuBean1 = new MoreMenuBean(i, "年级");
                List<MenuBean> menuBeans1 = new ArrayList<>();
                // The bound of 1 runs only j = 0, which takes the j <= 3 branch. This group
                // therefore holds a single unselected bean whose title matches the popup hint
                // text.
                for (int j = 0; j < 1 ;j ++) {
                    if (j <= 3) {
                        MenuBean menuBean = new MenuBean("定位失败，重新定位中", false, j);
                        menuBeans1.add(menuBean);
                    } else {
                        MenuBean menuBean = new MenuBean("选中态" + j, true, j);
                        menuBeans1.add(menuBean);
                    }
                }
                moreMenuBean1.setMenuBeans(menuBeans1);

                moreMenuBeans.add(moreMenuBean1);
            } else {
                MoreMenuBean moreMenuBean1 = new MoreMenuBean(i, "学科");
                List<MenuBean> menuBeans1 = new ArrayList<>();
                // Values of j from 0 to 3 give four unselected beans, and j from 4 to 19 gives
                // sixteen selected ones. Ids 0 to 19 repeat in both of these groups.
                for (int j = 0; j < 20 ;j ++) {
                    if (j <= 3) {
                        MenuBean menuBean = new MenuBean("正常态" + j, false, j);
                        menuBeans1.add(menuBean);
                    } else {
                        MenuBean menuBean = new MenuBean("选中态" + j, true, j);
                        menuBeans1.add(menuBean);
                    }
                }
                moreMenuBean1.setMenuBeans(menuBeans1);
                moreMenuBeans.add(moreMenuBean1);
            }

        }
    }
}
