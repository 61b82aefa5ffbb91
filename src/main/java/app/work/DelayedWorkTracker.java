/*
 * Groups WorkManager's greedy scheduler, a RunnableScheduler and a HashMap for scheduled work,
 * which each tracker creates empty.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    /**
     * Built with WorkManager's Logger prefix helper, so this tag carries the library's shared log
     * prefix.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final GreedyScheduler scheduler;
    public final RunnableScheduler runnableScheduler;
    public final HashMap scheduledWork;

    public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.scheduledWork = new HashMap<>();
    }

}
