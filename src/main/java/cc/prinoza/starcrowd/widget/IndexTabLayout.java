/*
 * Lets a TabLayout selection be vetoed. Every selectTab call, including the one-argument form that
 * forwards with updateIndicator true, first asks the registered BeforeChangeListener. TabLayout's
 * own selection runs only when no listener is set or the listener returns false.
 */
package cc.prinoza.starcrowd.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class IndexTabLayout extends TabLayout {
    private BeforeChangeListener listener;

    public IndexTabLayout(@NonNull Context context) {
        super(context);
    }

    public IndexTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBeforeChangeListener(BeforeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void selectTab(@Nullable Tab tab) {
        selectTab(tab, true);
    }

    @Override
    public void selectTab(@Nullable Tab tab, boolean updateIndicator) {
        if(listener != null) {
            if(listener.onBeforeChange(tab)) {
                return;
            }
        }
        super.selectTab(tab, updateIndicator);
    }

    /**
     * Returning true consumes the change, so the tab is not selected and the indicator does not
     * move. The tab passed in may be null.
     */
    public interface BeforeChangeListener {
        boolean onBeforeChange(Tab tab);
    }
}
