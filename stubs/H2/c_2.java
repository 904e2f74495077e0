// Stand-in for Flutter's message reply (the same role as a8.c_2).
package H2;

public interface c_2 extends a8.c_2 {
}
