/*
 * Test screen for walking through resource components. It is opened through its static Intent
 * factory, and its two CompatTitleActivity overrides supply the layout and set the title text.
 */
package com.syronix.design.test;

import android.content.Context;
import android.content.Intent;

import cc.prinoza.starcrowd.R;
import com.syronix.design.base.CompatTitleActivity;

public class TestCommonActivity extends CompatTitleActivity {

    public static Intent createTestCommonIntent(Context context) {
        Intent intent = new Intent(context, TestCommonActivity.class);
        // Without the new-task flag, starting this from a non-activity Context would fail on
        // Android.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_common_test;
    }

    @Override
    public void initViews() {
        setTitleText("资源组件走查示例");
    }
}
