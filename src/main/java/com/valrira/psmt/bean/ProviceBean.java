/*
 * Holds one province's id and name as Strings, read through getters.
 */
package com.valrira.psmt.bean;

public class ProviceBean {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
