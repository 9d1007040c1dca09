package com.syronix.action;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.action.core.CoreExitAction;
import com.syronix.action.core.CoreOpenWindowAction;
import com.syronix.action.core.CoreWindowConfigAction;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import hybridprovider.HybridConfigProvider;

/**
 * Finds the action for a name sent by a page: first an action registered for that one web view,
 * then the container's own core actions, then the app's registry (which answers unknown names
 * with its default action).
 */
public class HybridActionManager {

    private static final HybridActionManager INSTANCE = new HybridActionManager();

    private final Map<HybridWebView, Map<String, WebAction>> hereditaryActions = new WeakHashMap<>();

    public static HybridActionManager getInstance() {
        return INSTANCE;
    }

    /** Registers an action that only pages of the given web view can call. */
    public synchronized void registerHereditrayAction(HybridWebView webView, String name, WebAction action) {
        Map<String, WebAction> actions = hereditaryActions.get(webView);
        if (actions == null) {
            actions = new HashMap<>();
            hereditaryActions.put(webView, actions);
        }
        actions.put(name, action);
    }

    public synchronized WebAction getWebAction(HybridWebView webView, String action) {
        Map<String, WebAction> actions = hereditaryActions.get(webView);
        if (actions != null && actions.containsKey(action)) {
            return actions.get(action);
        }
        if ("core_windowConfig".equals(action)) {
            return new CoreWindowConfigAction();
        }
        if ("core_exit".equals(action)) {
            return new CoreExitAction();
        }
        if ("core_openWindow".equals(action) || "core_openUrl".equals(action)) {
            return new CoreOpenWindowAction(webView);
        }
        HybridConfigProvider provider = HybridConfigProvider.getProvider();
        return provider == null ? null : provider.createAction(action);
    }
}
