/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final double ecpm;
    private final int networkFirmId;

    public ATAdInfo(String placementId, double ecpm, int networkFirmId) {
        this.placementId = placementId;
        this.ecpm = ecpm;
        this.networkFirmId = networkFirmId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }
}
