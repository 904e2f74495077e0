// Stand-in for ConstraintLayout's SolverVariable: one unknown of the layout solver.
package androidx.constraintlayout.core;

public class SolverVariable {
    public final int type;
    public int id = -1;
    public float computedValue;

    public SolverVariable(int type) {
        this.type = type;
    }

    public void reset() {
        id = -1;
        computedValue = 0;
    }
}
