/*
 * A unit of work run by apply, with an int priority.
 */
package app.hooks;

public interface Hook {
    void apply();

    int priority();
}
