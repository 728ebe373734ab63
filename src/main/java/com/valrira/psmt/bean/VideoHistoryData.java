/*
 * Holds one history entry's id, cid, title, image and time, all as Strings, so time is not parsed
 * here.
 */
package com.valrira.psmt.bean;

public class VideoHistoryData {
    public String id;
    public String cid;
    public String title;
    public String img;
    public String time;

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getTime() {
        return time;
    }
}
