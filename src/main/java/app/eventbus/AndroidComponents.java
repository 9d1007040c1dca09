/*
 * Holds the bus component and main-thread support for the whole process, picked once when the
 * class loads. The static block asks the loader whether a main looper exists and builds the
 * components only then.
 */
package app.eventbus;

import bus.BusComponent;
import bus.MainThreadSupport;

/**
 * 创建组件接口
 * 用于创建eventbus的实例
 */

public abstract class AndroidComponents {
    public final BusComponent bus;
    public final MainThreadSupport mainThreadSupport;
    private static final AndroidComponents instance;

    public AndroidComponents(BusComponent bus, MainThreadSupport mainThreadSupport) {
        this.bus = bus;
        this.mainThreadSupport = mainThreadSupport;
    }

    //判断当前是否支持
    public static boolean isSupported() {
        // False when there is no main looper and also when the loader could not build the
        // components, because both leave the instance null.
        return instance != null;
    }

    public static AndroidComponents getInstance() {
        return instance;
    }

    static {
        instance = AndroidComponentsLoader.isMainLooperAvailable() ? AndroidComponentsLoader.createComponents() : null;
    }
}
