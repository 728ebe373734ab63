package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the number-auth SDK's token callback.
 */
public interface TokenResultListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String reason);
}
