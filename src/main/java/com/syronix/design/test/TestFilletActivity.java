/*
 * Shows four rounded image views so their corner radii can be compared. initViews fills a
 * four-slot array from the layout, binds every slot to the same drawable resources, and gives each
 * view a radius taken from a different dimension resource, from F_Mini up to F_Max.
 */
package com.syronix.design.test;

import android.content.Context;
import android.content.Intent;

import cc.prinoza.starcrowd.R;
import com.syronix.design.base.CompatTitleActivity;
import com.syronix.design.widget.RoundRecyclingImageView;

public class TestFilletActivity extends CompatTitleActivity {

    /**
     * Sized for exactly the four view ids looked up in initViews; slots 0 to 3 stay null until
     * that method runs.
     */
    private RoundRecyclingImageView[] roundImageViews = new RoundRecyclingImageView[4];

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an activity.
     */
    public static Intent createTestFilletIntent(Context context) {
        Intent intent = new Intent(context, TestFilletActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fillet_test;
    }

    @Override
    public void initViews() {
        setTitleText("Fillet");

        roundImageViews[0] = findViewById(R.id.roundRecyclingImageView1);
        roundImageViews[0].bind("", R.drawable.c3_1, R.drawable.c3_1);
        roundImageViews[0].setCornerRadiusForDimen(R.dimen.F_Mini);

        roundImageViews[1] = findViewById(R.id.roundRecyclingImageView2);
        roundImageViews[1].bind("", R.drawable.c3_1, R.drawable.c3_1);
        roundImageViews[1].setCornerRadiusForDimen(R.dimen.F_Small);

        roundImageViews[2] = findViewById(R.id.roundRecyclingImageView3);
        roundImageViews[2].bind("", R.drawable.c3_1, R.drawable.c3_1);
        roundImageViews[2].setCornerRadiusForDimen(R.dimen.F_Large);

        roundImageViews[3] = findViewById(R.id.roundRecyclingImageView4);
        roundImageViews[3].bind("", R.drawable.c3_1, R.drawable.c3_1);
        roundImageViews[3].setCornerRadiusForDimen(R.dimen.F_Max);
    }
}
