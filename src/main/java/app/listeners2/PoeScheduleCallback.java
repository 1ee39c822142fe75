package app.listeners2;

/**
 * The screen a PoE schedule list reports to (PoESchedulingActivity): the list's click listeners
 * cast it back to that screen.
 */
public interface PoeScheduleCallback {
}
