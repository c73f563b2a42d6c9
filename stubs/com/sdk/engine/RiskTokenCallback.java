package com.sdk.engine;

/** Stand-in for the risk engine's token callback. */
public interface RiskTokenCallback {
    void onSuccess(String token);

    void onError(int code, String message);
}
