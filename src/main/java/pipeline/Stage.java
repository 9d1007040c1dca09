package pipeline;

import androidx.annotation.NonNull;

import request.Request2;

/**
 * A single pipeline stage operating on a {@link Request2}.
 *
 */
public abstract class Stage {

    /**
     * Dimensions are final and set once at construction; subclasses can read but not change them.
     */
    public final int width;
    public final int height;

    public Stage(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public abstract void process(@NonNull Request2 p);
}
