package com.easefun.polyvsdk;

import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the Polyv SDK's storage report, which is not served here. Figures are read from
 * the real file system: the internal storage is Android's external-storage directory, and an SD
 * card is reported only when the system property psmt.sdcard names a folder.
 */
public class PolyvDevMountInfo {
    public static PolyvDevMountInfo instance;

    public static PolyvDevMountInfo getInstance() {
        if (instance == null) {
            instance = new PolyvDevMountInfo();
        }
        return instance;
    }

    public String getInternalSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public String getExternalSDCardPath() {
        String path = System.getProperty("psmt.sdcard");
        return path != null && new File(path).isDirectory() ? path : null;
    }

    public long getSDCardTotalSpace() {
        return new File(getExternalSDCardPath()).getTotalSpace();
    }

    public long getSDCardAvailSpace() {
        return new File(getExternalSDCardPath()).getUsableSpace();
    }

    public static long getTotalInternalMemorySize() {
        return Environment.getExternalStorageDirectory().getTotalSpace();
    }

    public static long getAvailableInternalMemorySize() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
