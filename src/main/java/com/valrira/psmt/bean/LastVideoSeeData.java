/*
 * Holds a last-watched video's title, chapter id, video id and position, beside a have flag and an
 * AdBean with an image and a link.
 */
package com.valrira.psmt.bean;

/**
 * Where the user stopped watching, or an ad when there is nothing to continue.
 */
public class LastVideoSeeData {
    /**
     * have and position are ints, so both read 0 when unset; have is not a boolean, so tests on it
     * compare numbers.
     */
    public int have;
    public int position;
    public String video_title;
    public String chapter_id;
    public String video_id;
    public AdBean ad;

    public int getHave() {
        return have;
    }

    public int getPosition() {
        return position;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public AdBean getAd() {
        return ad;
    }

    public static class AdBean {
        public String img;
        public String linkurl;

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
