package com.dradenor.annotation;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the action finders of the app's modules as one finder: the first class name any module
 * registers for an action wins, and an unknown name gives null.
 */
public final class WebActionContainer {

    public interface IActionFinder {
        String findAction(String actionType);
    }

    private static final String FINDER_SUFFIX = "ActionFinder_IMPL";
    private static final String DEFAULT_FINDER = WebActionContainer.class.getPackage().getName()
            + ".ZYB" + FINDER_SUFFIX;

    private static List<IActionFinder> finders;

    private WebActionContainer() {
    }

    public static synchronized IActionFinder getActionFinder(String[] modules) {
        if (finders == null) {
            finders = new ArrayList<>();
            if (modules != null) {
                for (String module : modules) {
                    addFinder(WebActionContainer.class.getPackage().getName() + "." + module + FINDER_SUFFIX);
                }
            }
            // The app module's finder is generated under the fixed name.
            if (finders.isEmpty()) {
                addFinder(DEFAULT_FINDER);
            }
        }
        final List<IActionFinder> found = finders;
        return actionType -> {
            for (IActionFinder finder : found) {
                String name = finder.findAction(actionType);
                if (name != null && !name.isEmpty()) {
                    return name;
                }
            }
            return null;
        };
    }

    private static void addFinder(String className) {
        try {
            finders.add((IActionFinder) Class.forName(className).newInstance());
        } catch (Exception e) {
            // No finder for this module.
        }
    }
}
