package kotlinx.coroutines.sync;

/** The state of an uncontended mutex: the marker says whether it is locked. */
public final class OooO00o_2 {
    public final Object locked;

    public OooO00o_2(Object locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        return "Empty[" + locked + "]";
    }
}
