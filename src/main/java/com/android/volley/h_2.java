/*
 * Downloads a URL and saves the body to a file. a() turns an a_2 callback into the two Volley
 * listeners and queues a SaveRequest. SaveRequest writes the whole body to its destination while
 * the response is parsed, and hands on that same File.
 */
package com.android.volley;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File downloader: fetches a URL with GET and saves the body at the given path.
 */
public class h_2 {

    private final RequestQueue mQueue;

    public h_2(RequestQueue queue) {
        mQueue = queue;
    }

    public Request<File> a(String destPath, String url, final a_2 callback) {
        // Errors reach the callback as text: String.valueOf turns a null message into "null"
        // rather than passing null.
        return mQueue.add(new SaveRequest(url, new File(destPath), callback::onResponse,
                error -> callback.onError(String.valueOf(error.getMessage()))));
    }

    /**
     * Download callback; override what is needed.
     */
    public static class a_2 {
        /**
         * Both callbacks do nothing by default, so a subclass overrides only the one it needs.
         */
        public void onResponse(File file) {
        }

        public void onError(String errorMsg) {
        }
    }

    /**
     * A GET whose body is written to a file, handed on as that file.
     */
    public static class SaveRequest extends Request<File> {

        private final File mDest;
        private final Response.Listener<File> mListener;

        public SaveRequest(String url, File dest, Response.Listener<File> listener, Response.ErrorListener errorListener) {
            super(Method.GET, url, errorListener);
            mDest = dest;
            mListener = listener;
            // The bytes go to the file rather than to the HTTP cache, so caching the response
            // would only keep a second copy.
            setShouldCache(false);
        }

        @Override
        protected Response<File> parseNetworkResponse(NetworkResponse response) {
            // Creates any missing parent folders first; a destination with no parent path skips
            // this step.
            File parent = mDest.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // The whole body is written in one call, and try-with-resources closes the stream even
            // when the write fails.
            try (FileOutputStream out = new FileOutputStream(mDest)) {
                out.write(response.data);
            } catch (IOException e) {
                // A failed write becomes a failed Response, which the error listener receives
                // instead of the file.
                return Response.failure(new VolleyError(e));
            }
            // There is no cache entry, which matches setShouldCache(false).
            return Response.success(mDest, null);
        }

        @Override
        protected void deliverResponse(File response) {
            // A null listener makes delivery a no-op.
            if (mListener != null) {
                mListener.onResponse(response);
            }
        }
    }
}
