package hybridpage;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open hybrid pages, oldest first, and the school the pages are shown for.
 */
public class HybridPageManager {

    private static final HybridPageManager INSTANCE = new HybridPageManager();

    private final List<String> routeStack = new ArrayList<>();
    private int schoolId;

    public static HybridPageManager getInstance() {
        return INSTANCE;
    }

    /** The addresses of the open pages, oldest first. */
    public synchronized List<String> getRouteStack() {
        return new ArrayList<>(routeStack);
    }

    public synchronized void push(String url) {
        routeStack.add(url == null ? "" : url);
    }

    /** Removes the newest entry of the url. */
    public synchronized void pop(String url) {
        int index = routeStack.lastIndexOf(url == null ? "" : url);
        if (index >= 0) {
            routeStack.remove(index);
        }
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSchoolId() {
        return schoolId;
    }
}
