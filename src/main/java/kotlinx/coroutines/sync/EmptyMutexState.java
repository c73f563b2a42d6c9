/*
 * Wraps one marker object, fixed at construction; toString prints it as Empty[marker], for example
 * Empty[null].
 */
package kotlinx.coroutines.sync;

/** The state of an uncontended mutex: the marker says whether it is locked. */
public final class EmptyMutexState {
    public final Object locked;

    public EmptyMutexState(Object locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        return "Empty[" + locked + "]";
    }
}
