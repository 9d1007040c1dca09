/*
 * Styles the tag views inside four list item layouts: one single-line variant and three
 * double-line variants. initViews finds each item's root view and passes it to bindTagViews, which
 * searches only inside that root. Because of that, every item can reuse the same two tag ids and
 * still get its own identically styled solid tags.
 */
package com.syronix.design.test;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import cc.prinoza.starcrowd.R;
import com.syronix.design.base.CompatTitleActivity;
import com.syronix.design.tag.TagTextView;

/**
 * 描述：列表文案的测试页面
 **/
public class TestListActivity extends CompatTitleActivity {

    public static Intent createTestListIntent(Context context) {
        Intent intent = new Intent(context, TestListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_test;
    }

    @Override
    public void initViews() {
        setTitleText("list item");
        //单行文案
        View singleline_list_style_1_test1 = findViewById(R.id.singleline_title_list_style_test1);
        bindTagViews(singleline_list_style_1_test1);

        //双行文案
        View doubleline_list_style_1_test1 = findViewById(R.id.doubleline_list_style1_test1);
        bindTagViews(doubleline_list_style_1_test1);

        //双行文案
        View doubleline_list_style_1_test = findViewById(R.id.doubleline_list_style1_test2);
        bindTagViews(doubleline_list_style_1_test);

        //双行有间隔文案
        View doubleline_list_style_2_test1 = findViewById(R.id.doubleline_list_style2_test1);
        bindTagViews(doubleline_list_style_2_test1);
    }

    /**
     * Requires itemView to contain both tag ids; if either is missing, findViewById returns null
     * and the next call throws. Both tags get the same fill color, the TAG_RADIUS_2DP constant,
     * the same text, size and text color.
     */
    private void bindTagViews(View itemView) {

        ////实心 -- 标签文字左 左边
        TagTextView tagView1 = itemView.findViewById(R.id.tag_title_left_first_tv);
        // ContextCompat.getColor resolves the color resource id to a color int before it is handed
        // to the tag.
        tagView1.bindSolidView(ContextCompat.getColor(this, R.color.c7_1), TagTextView.TAG_RADIUS_2DP).setText("标签");
        // COMPLEX_UNIT_SP makes the size of 10 scale with the user's font-size setting.
        tagView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tagView1.setTextColor(ContextCompat.getColor(this, R.color.c2_1));

        ////实心 -- 标签文字左 右边
        TagTextView tagView2 = itemView.findViewById(R.id.tag_title_right_first_tv);
        tagView2.bindSolidView(ContextCompat.getColor(this, R.color.c7_1), TagTextView.TAG_RADIUS_2DP).setText("标签");
        tagView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tagView2.setTextColor(ContextCompat.getColor(this, R.color.c2_1));
    }
}
