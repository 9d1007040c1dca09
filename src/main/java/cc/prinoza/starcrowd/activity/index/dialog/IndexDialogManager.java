/*
 * Holds a static counter shared by all callers and a resume check that the lifecycle observer
 * consults.
 */
package cc.prinoza.starcrowd.activity.index.dialog;

import java.util.concurrent.atomic.AtomicInteger;

public class IndexDialogManager {
    static AtomicInteger counter = new AtomicInteger(0);

    static boolean shouldHandleResume(IndexDialogManager manager) {
        throw null;
    }
}
