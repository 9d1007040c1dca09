package cc.prinoza.starcrowd.ui.chat.widgtes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

/**
 * The panel shown while a voice message is recorded: elapsed time on top, the recent input levels
 * as bars below. It turns red while a release would cancel the recording, and the time turns red
 * once the recording is about to reach its limit.
 */
public class SoulTalkRadioRecordDialogViewWrapper extends ConstraintLayout {
    private static final int NORMAL_COLOR = 0xCC000000;
    private static final int CANCEL_COLOR = 0xCCE53935;

    private final TextView timeView;
    private final GradientDrawable background = new GradientDrawable();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The latest levels, oldest first; each is 0..127. */
    private final byte[] levels = new byte[24];
    private int levelCount = 0;

    public SoulTalkRadioRecordDialogViewWrapper(@NonNull Context context) {
        this(context, null);
    }

    public SoulTalkRadioRecordDialogViewWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoulTalkRadioRecordDialogViewWrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        background.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        background.setColor(NORMAL_COLOR);
        setBackground(background);
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        timeView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topToTop = LayoutParams.PARENT_ID;
        addView(timeView, params);
        barPaint.setColor(Color.WHITE);
        updateTime(0);
    }

    public void show() {
        setNormal();
        levelCount = 0;
        updateTime(0);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setNormal() {
        background.setColor(NORMAL_COLOR);
    }

    public void setWillCancel() {
        background.setColor(CANCEL_COLOR);
    }

    public void setWillStop() {
        timeView.setTextColor(CANCEL_COLOR | 0xFF000000);
    }

    /** Shows the elapsed seconds as m:ss, e.g. 65 as 1:05. */
    public void updateTime(long seconds) {
        if (seconds == 0) {
            timeView.setTextColor(Color.WHITE);
        }
        timeView.setText(String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60));
    }

    /** Appends one level (0..127) to the bars; the oldest drops out once all bars are filled. */
    public void updateVisualizer(byte level) {
        if (levelCount == levels.length) {
            System.arraycopy(levels, 1, levels, 0, levels.length - 1);
            levelCount--;
        }
        levels[levelCount++] = (byte) Math.max(0, level);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = timeView.getBottom();
        float height = getHeight() - top;
        if (height <= 0 || levelCount == 0) {
            return;
        }
        float slot = (float) getWidth() / levels.length;
        float centerY = top + height / 2;
        for (int i = 0; i < levelCount; i++) {
            float half = Math.max(1f, height * 0.4f * levels[i] / 127f);
            float left = i * slot + slot / 4;
            canvas.drawRect(left, centerY - half, left + slot / 2, centerY + half, barPaint);
        }
    }
}
