// Stand-in for a Pigeon void result.
package f8;

public interface q_2 {
    void success(Object value);

    void error(Throwable error);
}
