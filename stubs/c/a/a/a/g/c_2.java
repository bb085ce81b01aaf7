package c.a.a.a.g;

/**
 * Stand-in for the Play services task's OnCompleteListener (shrunk name c_2).
 */
public interface c_2<T> {
    void a(h<T> task);
}
