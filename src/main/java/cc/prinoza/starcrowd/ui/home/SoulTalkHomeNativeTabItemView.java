/*
 * Home-screen tab item: a ConstraintLayout that inflates an icon and a text label and exposes both
 * as public fields for callers and for its own setters.
 */
package cc.prinoza.starcrowd.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.R;

import com.syronix.design.widget.RoundRecyclingImageView;

import util.StringUtil;

public class SoulTalkHomeNativeTabItemView extends ConstraintLayout {

    public RoundRecyclingImageView icon;
    public TextView textView;

    public SoulTalkHomeNativeTabItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Inflates into this view itself, then finds both children; every constructor calls this
     * before any setter, since setText and setImage use these fields.
     */
    private void initView() {
        inflate(getContext(), R.layout.soultalk_view_tab_item, this);
        icon = findViewById(R.id.tab_item_icon);
        textView = findViewById(R.id.tab_item_text);
    }


    /**
     * When StringUtil.isEmpty reports the text empty, the label keeps its previous text.
     */
    public void setText(String text) {
        if (!StringUtil.isEmpty(text)) {
            textView.setText(text);
        }
    }


    public SoulTalkHomeNativeTabItemView(@NonNull Context context, String imageUrl, String text) {
        super(context);
        initView();
        setImage(imageUrl);
        setText(text);
    }

    public SoulTalkHomeNativeTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SoulTalkHomeNativeTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Hides the icon with GONE, so it takes no layout space.
     */
    public void setImage(String imageUrl) {
        icon.setVisibility(GONE);
    }

}
