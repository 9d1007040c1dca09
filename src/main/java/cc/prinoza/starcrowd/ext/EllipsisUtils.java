/*
 * Tells whether a TextView's laid-out text was cut short with an ellipsis, by looking at the last
 * line of its layout.
 */
package cc.prinoza.starcrowd.ext;

import android.text.Layout;
import android.widget.TextView;

public final class EllipsisUtils {

    /**
     * 一段文本, 是否在 TextView 中被截断
     */
    public static final boolean isEllipsized(TextView view) {
        if (view == null) {
            return false;
        }
        // The layout stays null until the view has been laid out, so a check made before that
        // reports false.
        Layout layout = view.getLayout();
        if (layout == null) {
            return false;
        }
        try {
            int lines = layout.getLineCount();
            // A zero line count means no text, so false; otherwise a positive ellipsis count on
            // the last line means characters there were replaced.
            return lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
