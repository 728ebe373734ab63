package com.valrira.psmt.baseclass;

/**
 * The envelope of every server answer: code 0 is success, any other code comes with a message.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
    public String csrf_token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getCsrf_token() {
        return csrf_token;
    }
}
