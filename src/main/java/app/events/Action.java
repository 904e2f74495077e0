/*
 * Four operations in declared order, so ADD through CLEAR have ordinals 0 to 3.
 */
package app.events;

public enum Action {
    ADD,
    UPDATE,
    REMOVE,
    CLEAR
}
