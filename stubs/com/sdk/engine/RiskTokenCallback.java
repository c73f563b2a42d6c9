// Stand-in for the risk engine's token callback.
package com.sdk.engine;

public interface RiskTokenCallback {
    void onSuccess(String token);

    void onError(int code, String message);
}
