/*
 * Returns the given name unchanged; the marker argument does not affect the result.
 */
package threading;

public final class ThreadNames {
    private ThreadNames() {
    }

    /** The thread takes the task's own name; the marker names the class that set it. */
    public static String makeThreadName(String name, String marker) {
        return name;
    }
}
