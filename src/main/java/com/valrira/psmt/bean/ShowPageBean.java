package com.valrira.psmt.bean;

/**
 * The server's page switches: whether the launch ad shows (1) and the festival icon is on (1).
 */
public class ShowPageBean {
    public int show;
    public int icon;

    public int getShow() {
        return show;
    }

    public int getIcon() {
        return icon;
    }
}
