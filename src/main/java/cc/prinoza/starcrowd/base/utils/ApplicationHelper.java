package cc.prinoza.starcrowd.base.utils;

import android.app.Application;

import device.DeviceContext;

/**
 * The first thing the application does: the device helpers get the application context before
 * anything reads the device id.
 */
public class ApplicationHelper {

    public static final ApplicationHelper instance = new ApplicationHelper();

    public void init(Application application) {
        DeviceContext.init(application);
    }
}
