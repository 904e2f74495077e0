/*
 * Holds a table from each Action ordinal to a 1-based switch label, filled once at class load:
 * ordinals 0, 1, 2 and 3 map to labels 1, 2, 3 and 4.
 */
package app.events;

public abstract class ActionSwitchMap {

    /**
     * Sized to the number of Action constants; any slot past index 3 stays 0.
     */
    public static final int[] $SwitchMap$app$events$Action = new int[Action.values().length];

    static {
        try {
            $SwitchMap$app$events$Action[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$events$Action[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$events$Action[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$events$Action[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
