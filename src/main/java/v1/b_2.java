package v1;

import com.syronix.baseutil.AntispamManager;

/**
 * The anti-spam module's session: {@link #h()} starts a new one after a host or version change,
 * so the module counts as not ready until it is initialised again.
 */
public class b_2 {

    private static final b_2 INSTANCE = new b_2();

    public static b_2 g() {
        return INSTANCE;
    }

    public void h() {
        AntispamManager.reset();
    }
}
