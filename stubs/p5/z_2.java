// Stand-in for a Pigeon void result's error side.
package p5;

public interface z_2 {
    void c(Throwable error);
}
