// Stand-in for a Pigeon void result.
package f8;

public interface q_2 {
    void a(Object value);

    void c(Throwable error);
}
