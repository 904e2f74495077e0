// Stand-in for Firebase's ComponentFactory.
package p6;

public interface c_2 {
    Object f(u4.p_2 container);
}
