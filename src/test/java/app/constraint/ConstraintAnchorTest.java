/*
 * Checks how ConstraintAnchor connects and validates anchors, works out its effective margin from
 * visibility, and finds its dependents. It also checks the solver variable it creates and reuses,
 * and its debug name.
 */
package app.constraint;

import static org.junit.Assert.*;

import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;
import java.util.*;
import org.junit.Test;

public class ConstraintAnchorTest {
    private final ConstraintWidget a = new ConstraintWidget(), b = new ConstraintWidget();

    @Test
    public void connectsValidTypesAndResets() {
        // Connecting registers the source anchor among the target's dependents.
        a.left.connect(b.right, 16);
        assertTrue(b.right.dependents.contains(a.left));
        // A top anchor cannot join a left anchor unless the connection is forced.
        assertFalse(a.top.connectInternal(b.left, 0, 0, false));
        assertTrue(a.top.connectInternal(b.left, 0, 0, true));
        // Connecting to null drops the connection. Removing the last dependent leaves the target's
        // set null, not empty.
        assertTrue(a.left.connectInternal(null, 0, 0, false));
        assertNull(b.right.dependents);
        var baseA = new ConstraintAnchor(a, 6);
        var baseB = new ConstraintAnchor(b, 6);
        // Anchors of type 6 are valid together only when both widgets have a baseline.
        a.hasBaseline = true;
        assertFalse(baseA.isValidConnection(baseB));
        b.hasBaseline = true;
        assertTrue(baseA.isValidConnection(baseB));
        // A type-8 anchor on a plain widget is not a valid target for left. The same type on a
        // Guideline is.
        assertFalse(a.left.isValidConnection(new ConstraintAnchor(b, 8)));
        assertTrue(a.left.isValidConnection(new ConstraintAnchor(new Guideline(), 8)));
    }

    @Test
    public void marginsFollowVisibilityAndResolution() {
        // The margin is 16 and the gone margin is 4.
        a.left.connectInternal(b.right, 16, 4, false);
        assertEquals(16, a.left.getEffectiveMargin());
        b.visibility = 8;
        // When the target widget is gone (visibility 8), the gone margin of 4 is used.
        assertEquals(4, a.left.getEffectiveMargin());
        a.visibility = 8;
        // When the anchor's own widget is gone, the margin is 0.
        assertEquals(0, a.left.getEffectiveMargin());
        a.left.setMargin(7);
        assertEquals(7, a.left.getMargin());
    }

    @Test
    public void dependentsOppositesSolverAndName() {
        // The opposite of top is bottom.
        assertSame(a.bottom, a.top.getAnchorForType());
        a.top.connect(b.top, 0);
        // One top connection is not enough for b.top to count a connected dependent.
        assertFalse(b.top.hasConnectedDependent());
        a.right.connect(b.right, 0);
        // A right connection does not count either.
        assertFalse(b.top.hasConnectedDependent());
        a.bottom.connect(b.bottom, 0);
        // Once a's bottom also points at b, b.top reports a connected dependent.
        assertTrue(b.top.hasConnectedDependent());
        var c = new ConstraintWidget();
        c.left.connect(a.right, 0);
        var group = new WidgetGroup(0);
        // The walk goes on through dependents of dependents, so c, which hangs off a.right, is
        // collected after a.
        b.right.applyToDependents(0, group, new ArrayList());
        assertEquals(List.of(a, c), new ArrayList<>(group.widgets));
        a.left.ensureSolverVariable();
        var v = a.left.solverVariable;
        v.id = 3;
        // A second call reuses the existing variable and resets its id to -1.
        a.left.ensureSolverVariable();
        assertSame(v, a.left.solverVariable);
        assertEquals(-1, v.id);
        a.debugName = "button";
        // The name is the widget's debugName, a colon, then the anchor type.
        assertEquals("button:LEFT", a.left.toString());
    }
}
