/*
 * Holds nothing, and the private constructor blocks any instance.
 */
package mplan;

/** Marks a build that carries the mplan (GroMore) ad SDK; MadStrategyProvider probes for it. */
public final class MplanAdSdk {
    private MplanAdSdk() {
    }
}
