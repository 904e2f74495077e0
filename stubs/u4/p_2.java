// Stand-in for Firebase's ComponentContainer.
package u4;

public interface p_2 {
}
