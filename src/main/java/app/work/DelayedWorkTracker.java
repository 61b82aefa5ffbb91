package app.work;

import app.scheduling.DelayScheduler;

import H0.n_2;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = n_2.i("DelayedWorkTracker");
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
