package com.mobile.auth.gatewayauth.model;

/**
 * Stand-in for the number-auth SDK's environment check: whether the SIM's carrier can confirm the
 * number, and the number it reports.
 */
public class InitResult {
    public boolean can4GAuth;
    public String simPhoneNumber;

    public boolean isCan4GAuth() {
        return can4GAuth;
    }

    public String getSimPhoneNumber() {
        return simPhoneNumber;
    }
}
