package c.a.a.a.g;

/**
 * Stand-in for the Play services Task (shrunk name h): a task that has already completed.
 */
public class h<T> {
    private final boolean successful;

    public h(boolean successful) {
        this.successful = successful;
    }

    /** isSuccessful */
    public boolean e() {
        return successful;
    }

    /** addOnCompleteListener: the task is complete, so the listener runs at once. */
    public h<T> a(c_2<T> listener) {
        listener.a(this);
        return this;
    }
}
