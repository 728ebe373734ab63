package com.umeng.message;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng's push SDK, which is not served here. No push server is reached: app starts
 * and aliases are recorded in memory.
 */
public class PushAgent {
    public static PushAgent instance;
    public final List<String> aliases = new ArrayList<>();
    public int appStarts;

    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        appStarts++;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        aliases.add(type + ":" + alias);
        callBack.onMessage(true, "recorded");
    }
}
