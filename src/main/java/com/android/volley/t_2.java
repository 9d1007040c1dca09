package com.android.volley;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps which Context started which request, so a screen can cancel its own requests on close.
 */
public class t_2 {

    private static final List<Object[]> sRequests = new ArrayList<>();

    public static synchronized void d(Request<?> request, WeakReference<Context> contextRef) {
        cancel(null);
        sRequests.add(new Object[]{new WeakReference<Request<?>>(request), contextRef});
    }

    /**
     * Cancels the requests context started; also forgets finished ones and those of gone contexts.
     */
    @SuppressWarnings("unchecked")
    public static synchronized void cancel(Context context) {
        Iterator<Object[]> it = sRequests.iterator();
        while (it.hasNext()) {
            Object[] pair = it.next();
            Request<?> request = ((WeakReference<Request<?>>) pair[0]).get();
            Context owner = ((WeakReference<Context>) pair[1]).get();
            if (request == null || owner == null || request.isCanceled()) {
                it.remove();
            } else if (context != null && owner == context) {
                request.cancel();
                it.remove();
            }
        }
    }
}
