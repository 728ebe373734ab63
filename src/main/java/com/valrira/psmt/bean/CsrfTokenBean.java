/*
 * Holds one csrf_token String, read through getCsrf_token.
 */
package com.valrira.psmt.bean;

public class CsrfTokenBean {
    public String csrf_token;

    public String getCsrf_token() {
        return csrf_token;
    }
}
