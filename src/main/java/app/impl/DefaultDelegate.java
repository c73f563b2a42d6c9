/*
 * Implements Delegate with no members of its own.
 */
package app.impl;

import app.core.Delegate;

public class DefaultDelegate implements Delegate {
}
