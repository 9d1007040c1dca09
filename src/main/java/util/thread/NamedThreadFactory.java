/*
 * Creates threads named t, then a per-factory counter starting at 1, a hyphen and the prefix.
 * Prefix io gives t1-io, then t2-io. The atomic counter keeps names unique when threads are
 * created concurrently.
 */
package util.thread;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger(0);
    private final String namePrefix;

    public NamedThreadFactory(@NonNull String namePrefix) {
        this.namePrefix = namePrefix;
    }

    private String nextName() {
        return "t" + counter.incrementAndGet() + "-" + this.namePrefix;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(r, this.nextName());
    }
}
