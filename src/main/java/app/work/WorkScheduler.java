package app.work;

/**
 * Schedules work; DelayedWorkTracker holds one.
 */
public interface WorkScheduler {
}
