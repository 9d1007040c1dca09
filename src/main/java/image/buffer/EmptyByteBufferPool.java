/*
 * Acts as a pool that keeps nothing: acquire always allocates a fresh heap buffer, and release
 * always refuses the buffer it is given.
 */
package image.buffer;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.nio.ByteBuffer;

/**
 * 不缓存的解码缓冲区池：每次取都新分配，归还一律丢弃。
 */
public final class EmptyByteBufferPool implements Pools.Pool<ByteBuffer> {

    public static final EmptyByteBufferPool INSTANCE = new EmptyByteBufferPool();

    /**
     * Each buffer is 16 × 1024 = 16384 bytes, the same value getBufferSize reports.
     */
    private static final int BUFFER_SIZE = 16 * 1024;

    private EmptyByteBufferPool() {
    }

    public static int getBufferSize() {
        return BUFFER_SIZE;
    }

    @Override
    public ByteBuffer acquire() {
        return ByteBuffer.allocate(BUFFER_SIZE);
    }

    @Override
    public boolean release(@NonNull ByteBuffer instance) {
        // Returning false tells the caller that the buffer was not kept.
        return false;
    }
}
