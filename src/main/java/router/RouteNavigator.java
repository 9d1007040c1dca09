package router;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's entry to path-based navigation ("/video/aifriendplayer"), over ARouter.
 */
public class RouteNavigator {

    private static final RouteNavigator INSTANCE = new RouteNavigator();

    public static void init(Application application) {
        ARouter.init(application);
    }

    public static RouteNavigator getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    /** Fills the target's fields marked for injection from its intent. */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /** A screen registers itself when it starts, so its marked fields are filled. */
    public void register(Object target) {
        inject(target);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
