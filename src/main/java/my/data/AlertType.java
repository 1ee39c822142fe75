/*
 * Lists the alert event kinds as plain constants with no fields or behavior.
 */
package my.data;

public enum AlertType {
    Occurred,
    Cleared,
    Online,
}
