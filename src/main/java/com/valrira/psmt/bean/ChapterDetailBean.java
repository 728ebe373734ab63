/*
 * Holds one chapter: an id, a title, two prices kept as text, and a list of VideoBean, each with
 * an id, a title and a pl_id.
 */
package com.valrira.psmt.bean;

import java.util.List;

/**
 * A chapter with its videos, as the video detail plays them.
 */
public class ChapterDetailBean {
    public String id;
    public String title;
    public String price;
    public String yprice;
    /**
     * Null until set, not empty, so a loop over getVideos needs a null check first.
     */
    public List<VideoBean> videos;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getYprice() {
        return yprice;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public static class VideoBean {
        public String id;
        public String title;
        public String pl_id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPl_id() {
            return pl_id;
        }
    }
}
