package com.valrira.psmt.bean;

/**
 * A report row: a subject's name, or a module's name with its practice count and rate.
 */
public class ReportListData {
    public String name;
    public int number;
    public String rate;

    public ReportListData(String name) {
        this.name = name;
    }

    public ReportListData(String name, int number, String rate) {
        this.name = name;
        this.number = number;
        this.rate = rate;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getRate() {
        return rate;
    }
}
