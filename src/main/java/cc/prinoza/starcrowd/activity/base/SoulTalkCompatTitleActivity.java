/*
 * Wraps content passed to setContentView in a shared title-bar layout. Both overloads end by
 * inflating activity_compat_title, putting the caller's view into its content_view frame and
 * registering this activity as the title bar's click listener, so a left-button click goes back.
 * setContentViewNoTitle bypasses the wrapper.
 */
package cc.prinoza.starcrowd.activity.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.prinoza.starcrowd.R;
import com.baidu.homework.activity.base.SwapBackLayout;
import com.syronix.design.title.CommonTitleBar;

public class SoulTalkCompatTitleActivity extends SoulTalkBaseActivity implements CommonTitleBar.OnTitleBarClickListener {
    protected FrameLayout contentContainer;
    protected SwapBackLayout swapBackLayout;
    protected View contentView;
    private CommonTitleBar titleBar;

    public void setTitleText(String title) {
        // titleBar is set only in setContentView(View), so call this after that.
        TextView titleTV = titleBar.getTitleTextView();
        if(null != titleTV) {
            titleTV.setText(title);
        }
    }

    public void setTitleLineVisible(boolean visible) {
        if(titleBar == null) {
            return;
        }
        View v = titleBar.getLineView();
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    @Override
    public void setContentView(int layoutResID) {
        // Routed through the View overload so resource layouts get the same title frame.
        View layout = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(layout);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(R.layout.activity_compat_title);
        contentContainer = (FrameLayout) findViewById(R.id.content_view);
        swapBackLayout = getSwapBackLayout();
        contentView = view;
        contentContainer.addView(view);
        titleBar = getTitleBar();
        titleBar.setTitleBarClickListener(this);

        setTitleLineVisible(true);
    }

    public CommonTitleBar getTitleBar(){
        return findViewById(cc.prinoza.starcrowd.R.id.title_bar);
    }


    public void onLeftButtonClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onTitleBarClick(View v, int buttonType) {
        switch (buttonType) {
            // Only button type 81 is handled, going back through onLeftButtonClicked; other types
            // are ignored.
            case 81:
                onLeftButtonClicked(v);
                break;
        }
    }

    public void setContentViewNoTitle(View view) {
        // Uses the base activity's setter, so no title bar is attached and titleBar is not set
        // here.
        super.setContentView(view);
    }
}
