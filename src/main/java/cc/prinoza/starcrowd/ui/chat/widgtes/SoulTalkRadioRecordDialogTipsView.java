/*
 * Tips view for the record dialog that inflates its layout once and is shown or hidden by changing
 * its visibility.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.R;
import org.jetbrains.annotations.NotNull;

public class SoulTalkRadioRecordDialogTipsView extends ConstraintLayout {
    /**
     * The shorter constructors chain into the three-argument one with null attributes and style 0,
     * so inflation happens exactly once whichever constructor is used.
     */
    public SoulTalkRadioRecordDialogTipsView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public SoulTalkRadioRecordDialogTipsView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoulTalkRadioRecordDialogTipsView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.inflate(context, R.layout.radio_record_dialog_tips, this);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE frees the space the view took in its parent layout.
     */
    public void hide() {
        setVisibility(GONE);
    }
}
