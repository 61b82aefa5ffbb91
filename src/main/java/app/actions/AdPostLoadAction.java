/*
 * Wraps a deferred call to RewardAdManager.showAd as a Kotlin Function0. The manager, activity,
 * runner, dispatcher and reward listener are captured at construction, so the show can run later
 * with no arguments.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentActivity;

public final class AdPostLoadAction implements Function0 {
    public final RewardAdManager manager;
    public final FragmentActivity activity;
    public final ActionRunner runner;
    public final ActionDispatcher dispatcher;
    public final RewardEarnedListener onRewardEarned;

    public AdPostLoadAction(RewardAdManager rewardAdManager, FragmentActivity hostActivity, ActionRunner actionRunner, ActionDispatcher actionDispatcher, RewardEarnedListener rewardEarnedListener) {
        this.manager = rewardAdManager;
        this.activity = hostActivity;
        this.runner = actionRunner;
        this.dispatcher = actionDispatcher;
        this.onRewardEarned = rewardEarnedListener;
    }

    @Override
    public final Object invoke() {
        this.manager.showAd(this.activity, this.runner, this.dispatcher, this.onRewardEarned);
        // Unit.INSTANCE is returned because Function0 callers expect a Kotlin value, and nothing
        // from showAd is passed back.
        return Unit.INSTANCE;
    }
}
