/*
 * A ByteArrayOutputStream whose buffer always comes from the j_2 pool. When it grows, the old
 * buffer goes back to the pool, and close returns the current one.
 */
package com.android.volley.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A ByteArrayOutputStream whose buffers come from, and go back to, the pool.
 */
public class s_2 extends ByteArrayOutputStream {

    private static final int DEFAULT_SIZE = 256;

    private final j_2 mPool;

    public s_2(j_2 pool, int size) {
        mPool = pool;
        // Starts with at least 256 bytes, even if a smaller size is asked for.
        buf = mPool.b(Math.max(size, DEFAULT_SIZE));
    }

    @Override
    public void close() throws IOException {
        // After close, buf is null, so the stream must not be written again.
        mPool.d(buf);
        buf = null;
        super.close();
    }

    private void expand(int i) {
        if (count + i <= buf.length) {
            return;
        }
        // Asks for double the needed size to leave room for later writes. With 256 bytes held,
        // writing 100 more asks for at least 712.
        byte[] newbuf = mPool.b((count + i) * 2);
        System.arraycopy(buf, 0, newbuf, 0, count);
        mPool.d(buf);
        buf = newbuf;
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        expand(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        expand(1);
        super.write(oneByte);
    }
}
