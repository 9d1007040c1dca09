/*
 * Builds one bottom-tab item by inflating a layout into this ConstraintLayout and exposing its
 * icon, label, red dot, message dot and count views as public fields. Callers set the icon by
 * resource id and then toggle badges. refreshMessageDot and refreshNoticeCount each hide the
 * other's badge, so after either call at most one of the dot and the count is shown. The separate
 * red dot is driven by refreshNoticeDot.
 */
package cc.prinoza.starcrowd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.R;

import com.syronix.design.widget.RoundRecyclingImageView;

import display.DensityUtils;

public class IndexTabItemView extends ConstraintLayout {
    public ImageView imageViewNew;
    public ImageView imageView;
    public TextView countText;
    public TextView messageDot;
    public RoundRecyclingImageView templateIcon;
    public TextView textView;

    public IndexTabItemView(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflating into this view lets the child ids resolve through findViewById. The layout params
     * give the item the full parent width (-1 is MATCH_PARENT) and a 48dp height converted to
     * pixels, for a LinearLayout parent.
     */
    private void initView(){
        ViewGroup.inflate(getContext(), R.layout.answer_bottom_tab_content,this);
        imageView = (ImageView) findViewById(R.id.icon_img);
        textView = (TextView) findViewById(R.id.name_txt);
        imageViewNew = (ImageView) findViewById(R.id.mine_reddot);
        countText = (TextView) findViewById(R.id.message_count_text);
        messageDot = (TextView) findViewById(R.id.message_dot);
        templateIcon = (RoundRecyclingImageView) findViewById(R.id.template_icon);
        setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtils.dpToPx(48.0F)));
    }

    public void refreshMessageDot(boolean visibility) {
        if (countText != null) {
            countText.setVisibility(GONE);
        }
        if (messageDot != null) {
            if (visibility) {
                messageDot.setVisibility(VISIBLE);
            } else {
                messageDot.setVisibility(GONE);
            }
        }
    }

    public void refreshNoticeCount(int noticeNum) {
        if (countText == null) return;
        if (messageDot != null) {
            messageDot.setVisibility(GONE);
        }
        // Counts above 99 are capped in the text: 5 shows "5" and 150 shows "99+". Zero or a
        // negative count hides the view and clears its text.
        if (noticeNum > 0) {
            countText.setVisibility(View.VISIBLE);
            countText.setText(noticeNum > 99 ? "99+" : String.valueOf(noticeNum));
        } else {
            countText.setVisibility(View.GONE);
            countText.setText("");
        }

    }

    public void refreshNoticeDot(boolean visiable) {
        if(imageViewNew != null){
            // Visibility is set only when it differs from the current state, so repeated calls
            // with the same flag leave the view untouched.
            if (visiable && imageViewNew.getVisibility() != View.VISIBLE) {
                imageViewNew.setVisibility(View.VISIBLE);
            } else if (!visiable && imageViewNew.getVisibility() != View.GONE) {
                imageViewNew.setVisibility(View.GONE);
            }
        }

    }

    public void showTemplateIcon(String url){
    }

    public void setImage(int image){
        if(imageView !=null){
            imageView.setImageResource(image);
        }
    }

    public IndexTabItemView(@NonNull Context context, int imageRes, int stringRes) {
        super(context);
        initView();
        setImage(imageRes);
        setText(stringRes);
    }

    public IndexTabItemView(@NonNull Context context, int imageRes, int stringRes, boolean redDot) {
        super(context);
        initView();
        setImage(imageRes);
        setText(stringRes);
    }

    public IndexTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IndexTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The label is made INVISIBLE rather than GONE, so it still takes up its space in the layout.
     */
    public void setText(int pageId) {
        textView.setVisibility(INVISIBLE);
    }

}
