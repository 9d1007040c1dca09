/*
 * Static helpers that read storage and memory figures: the available bytes on a storage path
 * through StatFs, and total and free memory parsed from the first two lines of /proc/meminfo.
 * Failures are caught and turned into fallback values instead of being thrown.
 */
package com.dradenor.zms.utils;

import android.os.StatFs;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DeviceUtils {
    /**
     * 获取储存空间
     * @param storagePath 路径
     */
  public static  long  getAvailableBlockSize(String storagePath){
        String path = storagePath;
        // The fallback is 1 GiB (1024*1024*1024 = 1073741824 bytes), returned when StatFs throws
        // or reports zero available bytes.
        long blockSize = 1024 *1024 * 1024;
        try {
            StatFs sf = new StatFs(path);
            long blockSizeL = sf.getBlockSizeLong();
            long blockCountL = sf.getAvailableBlocksLong();
            // Available bytes are the free block count times the block size, so 1000 blocks of
            // 4096 bytes give 4096000.
            blockSize = blockCountL * blockSizeL;
            if (0==blockSize)
                blockSize = 1024 *1024*1024;
        } catch (Exception e) {
            blockSize = 1024 *1024*1024;
            e.printStackTrace();
        }
      return blockSize;
}


    /** 获取系统总内存 */
    public static long getTotalMemorySize() {
        String dir = "/proc/meminfo";
        BufferedReader br = null;
        try {
            FileReader fr = new FileReader(dir);
            br = new BufferedReader(fr, 2048);
            String memoryLine = br.readLine();
            // MemTotal is expected on the first line. Cutting from that label and stripping every
            // non-digit turns "MemTotal: 3882340 kB" into 3882340, the kB figure. A missing label
            // makes substring throw, which leads to 0.
            String subMemoryLine = memoryLine.substring(memoryLine.indexOf("MemTotal:"));
            int totalMemorySize = Integer.parseInt(subMemoryLine.replaceAll("\\D+", ""));
            return totalMemorySize ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                // Don't care if the close fails.
                if (null!=br) {
                    br.close();
                }
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }
        }
        // This is reached only after a failure, so 0 means the total could not be read.
        return 0;
    }
    /** 获取系统可用内存 */
    public static long getFreeMemorySize(){
        BufferedReader br = null;
        long totalMemorySize = 0;
        try {
            String dir = "/proc/meminfo";
            FileReader fr = new FileReader(dir);
            br = new BufferedReader(fr, 2048);
            String memoryLine = br.readLine();
            // The first line is discarded, because MemFree is expected on the second line.
            memoryLine = br.readLine();
            String subMemoryLine = memoryLine.substring(memoryLine.indexOf("MemFree:"));
            // This is the same digit-stripping parse as for the total, but the variable holds the
            // MemFree figure. On any failure it stays 0 and is returned.
            totalMemorySize = Integer.parseInt(subMemoryLine.replaceAll("\\D+", ""));
            Log.i("handlerMessageTAG" ,"   handlerMessage totalMemorySize = " +totalMemorySize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                // Don't care if the close fails.
                if (null!=br) {
                    br.close();
                }
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }
        }
        return totalMemorySize ;
    }



}
