/*
 * Pools byte arrays that are given back, up to a total size limit. The same buffers sit in two
 * lists, one ordered by return time and one by length. b takes the smallest buffer that is big
 * enough, and d files a buffer back into both lists and evicts the oldest buffers until the total
 * fits. Both methods are synchronized, so the two lists always hold the same arrays.
 */
package com.android.volley.toolbox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Shared pool of byte buffers, so reading bodies doesn't allocate a buffer each time.
 */
public class j_2 {

    /**
     * The shared pool holds at most 4096 bytes in total.
     */
    private static final j_2 INSTANCE = new j_2(4096);

    /**
     * Oldest first. The head is the buffer returned longest ago and is evicted first.
     */
    private final List<byte[]> mBuffersByLastUse = new LinkedList<>();
    /**
     * Kept sorted by ascending length for first-fit search and binary insertion.
     */
    private final List<byte[]> mBuffersBySize = new ArrayList<>(64);
    private final int mSizeLimit;
    /**
     * Counts only the bytes of buffers now in the pool, not buffers handed out.
     */
    private int mCurrentSize;

    private static final Comparator<byte[]> BUF_COMPARATOR = (a, b) -> a.length - b.length;

    j_2(int sizeLimit) {
        mSizeLimit = sizeLimit;
    }

    public static j_2 a() {
        return INSTANCE;
    }

    /**
     * A buffer of at least len bytes.
     */
    public synchronized byte[] b(int len) {
        // The list is sorted, so the first buffer that is long enough is the smallest one that
        // fits.
        for (int i = 0; i < mBuffersBySize.size(); i++) {
            byte[] buf = mBuffersBySize.get(i);
            if (buf.length >= len) {
                // A buffer that is handed out stops counting toward the limit and leaves both
                // lists.
                mCurrentSize -= buf.length;
                mBuffersBySize.remove(i);
                mBuffersByLastUse.remove(buf);
                return buf;
            }
        }
        // On a miss, a fresh array of exactly len bytes is made. It joins the pool only if it is
        // given back later.
        return new byte[len];
    }

    /**
     * Gives a buffer back; null and oversized buffers are dropped.
     */
    public synchronized void d(byte[] buf) {
        // A buffer larger than the whole limit could never fit, so it is dropped at once.
        if (buf == null || buf.length > mSizeLimit) {
            return;
        }
        mBuffersByLastUse.add(buf);
        // A negative result encodes the insertion point as -(point) - 1, so this keeps the list
        // sorted by length.
        int pos = Collections.binarySearch(mBuffersBySize, buf, BUF_COMPARATOR);
        if (pos < 0) {
            pos = -pos - 1;
        }
        mBuffersBySize.add(pos, buf);
        mCurrentSize += buf.length;
        // Evicts by age. With a limit of 4096, a pool of 3000 bytes plus a returned buffer of 2000
        // bytes evicts the 3000-byte buffer if it is older, leaving 2000.
        while (mCurrentSize > mSizeLimit) {
            // remove(Object) compares arrays by identity, so it drops exactly this array from the
            // size list.
            byte[] old = mBuffersByLastUse.remove(0);
            mBuffersBySize.remove(old);
            mCurrentSize -= old.length;
        }
    }
}
