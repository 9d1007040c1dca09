/*
 * A constraint-layout menu tab that inflates its own layout and exposes its icon, text,
 * notification icon, close icon and mod section as public fields. Every constructor runs initView,
 * so those fields are set before any setter can be called. Each setter decides visibility from its
 * input: an empty string or the resource id -1 hides the matching view, and anything else fills
 * the view in and shows it. setModInfo and setMemoryInfo both drive the same modName and modLayout
 * views.
 */
package cc.prinoza.starcrowd.ui.chat.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.R;
import com.syronix.design.widget.RoundRecyclingImageView;

import org.jetbrains.annotations.NotNull;

import util.StringUtil;

public class SoulTalkChatMenuTabItemView extends ConstraintLayout {

    public RoundRecyclingImageView menuIcon;


    public TextView menuText;


    public RoundRecyclingImageView notificationIcon;


    public ImageView uninstallMod;

    public TextView modName;
    public ConstraintLayout modLayout;

     public SoulTalkChatMenuTabItemView(@NonNull @NotNull Context context) {
        super(context);
        initView();
    }

    public SoulTalkChatMenuTabItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SoulTalkChatMenuTabItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Inflates the layout with this view as its parent and only then looks up the children,
     * because a lookup before inflation would leave every field null.
     */
    private void initView() {
        ViewGroup.inflate(getContext(), R.layout.soul_talk_chat_menu_tab_item, this);
        notificationIcon = findViewById(R.id.notification_icon);

        menuIcon = findViewById(R.id.menu_icon);

        menuText = findViewById(R.id.menu_text);

        uninstallMod = findViewById(R.id.close);

        modName = findViewById(R.id.modName);

        modLayout = findViewById(R.id.mod_layout);

    }

    /**
     * Uses the same modName and modLayout views as setModInfo and differs only in not requesting a
     * new layout pass.
     */
    public void setMemoryInfo(@NotNull String modInfo) {
        if (!StringUtil.isEmpty(modInfo)) {
            modName.setText(modInfo);
            modLayout.setVisibility(View.VISIBLE);
        } else {
            modLayout.setVisibility(View.GONE);
        }
    }

    /**
     * -1 means no icon, so setMenuIconRes(-1) hides menuIcon, while any other id is set as its
     * background and the icon is shown.
     */
    public void setMenuIconRes(int resId) {
        if (resId == -1) {
            menuIcon.setVisibility(GONE);
        } else {
            menuIcon.setBackgroundResource(resId);
            menuIcon.setVisibility(VISIBLE);
        }
    }

    public void setMenuNotificationIconRes(int resId) {
        if (resId == -1) {
            notificationIcon.setVisibility(GONE);
        } else {
            notificationIcon.setBackgroundResource(resId);
            notificationIcon.setVisibility(VISIBLE);
        }
    }
    public void setMenuText(String menuText) {
        if (!StringUtil.isEmpty(menuText)) {
            this.menuText.setText(menuText);
            this.menuText.setVisibility(View.VISIBLE);
        } else {
            this.menuText.setVisibility(View.GONE);
        }
    }
    /**
     * requestLayout after showing new mod text lets the tab be measured again for the new name
     * length.
     */
    public void setModInfo(@NotNull String modInfo) {
        if (!StringUtil.isEmpty(modInfo)) {
            modName.setText(modInfo);
            modLayout.setVisibility(View.VISIBLE);
            requestLayout();
        } else {
            modLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Only toggles visibility; the modName text set earlier stays as it was.
     */
    public void showMemoryInfo(@NotNull boolean visible) {
        if (visible) {
            modLayout.setVisibility(View.VISIBLE);
        } else {
            modLayout.setVisibility(View.GONE);
        }
    }
    public void setMenuInfoEnabled(boolean enabled) {
        modLayout.setEnabled(enabled);
    }
}
