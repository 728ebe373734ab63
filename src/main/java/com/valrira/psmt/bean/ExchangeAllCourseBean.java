/*
 * Holds one int count, which reads 0 if never set.
 */
package com.valrira.psmt.bean;

public class ExchangeAllCourseBean {
    public int count;

    public int getCount() {
        return count;
    }
}
