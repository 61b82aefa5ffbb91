package app.scheduling;

/**
 * Schedules delayed work; DelayedWorkTracker holds one.
 */
public interface DelayScheduler {
}
