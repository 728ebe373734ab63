package com.umeng.message;

/**
 * Stand-in for Umeng's push tracking: the callback of alias calls.
 */
public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
