package cache;

import com.syronix.router.RouterManager;

/**
 * The offline-package module a page resource belongs to.
 */
public class UrlModuleResolver {

    public static String getModuleName(String url) {
        return RouterManager.getModuleName(url);
    }
}
