package r3;

import android.view.View;
import android.view.ViewGroup;

/**
 * Takes a view out of its parent, if it has one.
 */
public class x_2 {

    public static void a(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
