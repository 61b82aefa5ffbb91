package app.work;

import app.scheduling.DelayScheduler;

import androidx.work.Logger;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final DelayScheduler alarmScheduler;
    /**
     * Starts empty; both schedulers are fixed when the tracker is constructed.
     */
    public final HashMap scheduledWork;

    public DelayedWorkTracker(WorkScheduler scheduler, DelayScheduler alarmScheduler) {
        this.scheduler = scheduler;
        this.alarmScheduler = alarmScheduler;
        this.scheduledWork = new HashMap<>();
    }

}
