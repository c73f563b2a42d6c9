/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.core.api;

/**
 * What the stand-in ad formats share: the placement check and the ad info they report (main-thread
 * delivery and the placeholder view are standin.ads.AdStandIn's).
 */
public final class ATStandIn {
    /** eCPM the stand-in reports on every show (system property anythink.standin.ecpm). */
    public static final double ECPM = Double.parseDouble(System.getProperty("anythink.standin.ecpm", "1.0"));
    /** Firm id of the stand-in network (system property anythink.standin.firm). */
    public static final int FIRM_ID = Integer.getInteger("anythink.standin.firm", 0);

    private ATStandIn() {
    }

    /** A TopOn placement id is "b" followed by hex digits; anything else is unknown. */
    public static boolean isKnownPlacement(String placementId) {
        return placementId != null && placementId.matches("b[0-9a-f]{6,}");
    }

    public static AdError unknownPlacement(String placementId) {
        return new AdError("4001", "placement not found: " + placementId);
    }

    public static ATAdInfo adInfo(String placementId) {
        return new ATAdInfo(placementId, ECPM, FIRM_ID);
    }
}
