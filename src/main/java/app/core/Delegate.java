/*
 * Marker interface with no methods; DefaultDelegate implements it.
 */
package app.core;

public interface Delegate {
}
