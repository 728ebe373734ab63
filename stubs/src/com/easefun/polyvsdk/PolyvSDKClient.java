package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the Polyv video SDK's client, which is not served here. It keeps the download
 * folder, by default psmt/VideoDownload under the internal storage.
 */
public class PolyvSDKClient {
    public static PolyvSDKClient instance;
    public File downloadDir;

    public static PolyvSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvSDKClient();
        }
        return instance;
    }

    public void init(Context context) {
        if (downloadDir == null) {
            downloadDir = new File(PolyvDevMountInfo.getInstance().getInternalSDCardPath(), "psmt/VideoDownload");
        }
    }

    public void setDownloadDir(File dir) {
        downloadDir = dir;
    }

    public File getDownloadDir() {
        return downloadDir;
    }
}
