/*
 * Reflection helpers that probe for the Android runtime and for the bus's Android implementation.
 * Each check turns a missing class or method into false or null instead of letting the exception
 * escape.
 */
package app.eventbus;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

/**
 * tool for getting AndroidComponents
 */
public class AndroidComponentsLoader {

    public static AndroidComponents createComponents() {
        try {
            //if AndroidComponentsImpl not found,return null
            Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            // Any Throwable, including a linkage error, makes this return null. AndroidComponents
            // then treats the platform as unsupported.
            return AndroidComponentsImpl.class.getConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isMainLooperAvailable() {
        try {
            // Calls the static Looper.getMainLooper by reflection, so this code also loads where
            // android.os is absent. A null looper also gives false.
            return Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke((Object) null) != null;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoSuchMethodException e) {
            return false;
        } catch (IllegalAccessException e) {
            return false;
        } catch (InvocationTargetException e) {
            return false;
        }
    }


    public static boolean isAndroidAvailable() {
        try {
            // keeps the checked catch clause legal
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Checks only that the class can be loaded; no instance is created here.
            Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
