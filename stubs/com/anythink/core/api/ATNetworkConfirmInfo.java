/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
