/*
 * The four states a task can report: cleared, running, succeeded or failed.
 */
package app.geometry;

public enum TaskStatus {
    CLEARED,
    RUNNING,
    SUCCEEDED,
    FAILED
}
