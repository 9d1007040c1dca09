/*
 * Maps an action name sent by a web page to a WebAction class and creates an instance by
 * reflection; hasAction uses the same lookup to say whether a name resolves at all.
 */
package cc.prinoza.starcrowd.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cc.prinoza.starcrowd.hybrid.actions.SoulTalkDefaultAction;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.WebActionContainer;

public class WebActionRegistry {

    private static final String actionPackagePrefix = WebActionRegistry.class.getPackage().getName() + ".actions.";

    private static final String[] finderModules = new String[]{
            "WebCommonLib",
    };

    private static ArrayMap<String, String> actionCache = new ArrayMap<>();

    public static WebAction createAction(String action) {
        // The cache is checked first; on a miss, the action finder for the listed modules turns
        // the name into a full class name.
        String fullActionClassName = actionCache.get(action);
        if (TextUtils.isEmpty(fullActionClassName)) {
            fullActionClassName = WebActionContainer.getActionFinder(finderModules).findAction(action);
        }

        WebAction webAction;
        try {
            // An unknown name leaves the class name null, so forName throws and the catch below
            // returns SoulTalkDefaultAction. newInstance also needs an accessible no-argument
            // constructor.
            Class<?> webActionClass = Class.forName(fullActionClassName);
            webAction = (WebAction) webActionClass.newInstance();
            try {
                // getDeclaredMethod looks only at the class itself, not its superclasses. The flag
                // is set only if the class declares onActivityResult with exactly this signature;
                // when the lookup fails, the flag is left unchanged.
                webActionClass.getDeclaredMethod("onActivityResult",
                        new Class[]{Activity.class, HybridWebView.class, int.class, int.class, Intent.class});
                webAction.isNeedOnActiviyResult = true;
            } catch (Exception e) {

            }

        } catch (Exception e) {
            e.printStackTrace();
            webAction = new SoulTalkDefaultAction();
        }

        return webAction;
    }

    public static boolean hasAction(String action) {
        String fullActionClassName = actionCache.get(action);
        if (TextUtils.isEmpty(fullActionClassName)) {
            fullActionClassName = WebActionContainer.getActionFinder(finderModules).findAction(action);
        }

        // True once any non-empty class name is found, without checking that the class can
        // actually be loaded.
        return !TextUtils.isEmpty(fullActionClassName);
    }
}
