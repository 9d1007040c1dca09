/*
 * Collects device status readings for one context: free and total memory from the memory report
 * singleton, app CPU usage, frequency scale and app memory from a CpuMonitor built in the
 * constructor, and whether a SIM is present, which is looked up once and then cached in two flags.
 */
package com.dradenor.zms.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceStatusUtils {

    Context mContext;
    CpuMonitor cpuMonitor;
    private boolean hasSIM = false;
    private boolean isCheckSIM = false;


    public DeviceStatusUtils(Context context) {
       this.mContext = context;
       cpuMonitor=new CpuMonitor(mContext);
    }


    private float getMemoryOfFree() {
        return ZYBLiveAPMEyeOfMemory.getInstance(mContext).getMemoryReport().memoryOfFree;
    }

    private float getMemoryOfTotal() {
        return ZYBLiveAPMEyeOfMemory.getInstance(mContext).getMemoryReport().memoryOfTotal;
    }


    private boolean hasSIM()
    {
        // Only the first call queries the telephony service; after that, isCheckSIM keeps later
        // calls on the cached hasSIM value, so a SIM change is not seen.
        if (!isCheckSIM) {
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager.getSimState();

            // Any state other than SIM_STATE_ABSENT counts as having a SIM, including unknown or
            // locked states.
            hasSIM = simState == TelephonyManager.SIM_STATE_ABSENT ? false : true;
            isCheckSIM = true;
        }

        return hasSIM;
    }


    private float getAppCpuUsage()
    {
        return  cpuMonitor.getAppCpuUsage();
    }

    private double  getCPUFrequencyScale()
    {
        return cpuMonitor.getFrequencyScaleAverage();
    }

    private  long  getMemoryOfApp()
    {
        return  cpuMonitor.getMemory();
    }


}
