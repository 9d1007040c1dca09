package router;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Desc: 页面 / 服务路由入口（基于 ARouter）：按路径构建跳转、注入 @Autowired 字段、按接口取服务
 */
public class RouteNavigator {

    private static final RouteNavigator INSTANCE = new RouteNavigator();

    public static void init(Application application) {
        ARouter.init(application);
    }

    public static RouteNavigator getInstance() {
        return INSTANCE;
    }

    /** A postcard for the page at path; call navigation(context) on it to open the page. */
    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    /** Fills the target's @Autowired fields from its intent extras. */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /** Registers a page with the router: its @Autowired fields are filled now. */
    public void register(Object target) {
        inject(target);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
