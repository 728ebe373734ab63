package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's share platforms: the two that sign-in uses, with their apps' packages.
 */
public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm");

    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
