/*
 * Test screen for color components. The static factory builds the Intent that opens it. As
 * CompatTitleActivity overrides, getLayoutResId supplies the layout and initViews sets the title
 * and looks up the act_cll LinearLayout.
 */
package com.syronix.design.test;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import cc.prinoza.starcrowd.R;
import com.syronix.design.base.CompatTitleActivity;

public class TestColorsActivity extends CompatTitleActivity {

    public static Intent createTestColorsIntent(Context context) {
        Intent intent = new Intent(context, TestColorsActivity.class);
        // The new-task flag lets callers start this screen from a non-activity Context, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_colors_test;
    }

    @Override
    public void initViews() {
        setTitleText("Colors组件");

        LinearLayout cll = (LinearLayout) findViewById(R.id.act_cll);
    }
}
