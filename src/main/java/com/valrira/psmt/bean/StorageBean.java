/*
 * Holds one storage location's name, path and two sizes, each with a getter and a setter.
 */
package com.valrira.psmt.bean;

/**
 * A storage to download videos to, with its sizes in bytes.
 */
public class StorageBean {
    public String storageName;
    public String storagePath;
    /**
     * totalSize and avaSize are long because a byte count above 2,147,483,647 (about 2 GiB) would
     * overflow an int.
     */
    public long totalSize;
    public long avaSize;

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getAvaSize() {
        return avaSize;
    }

    public void setAvaSize(long avaSize) {
        this.avaSize = avaSize;
    }
}
