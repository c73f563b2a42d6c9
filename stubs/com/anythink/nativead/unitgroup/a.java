/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.nativead.unitgroup;

/** Base type of every native ad a renderer receives. */
public abstract class a {
}
