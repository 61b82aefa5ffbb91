package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentActivity;

public final class AdPostLoadAction implements Function0 {
    public final RewardAdManager manager;
    public final FragmentActivity activity;
    public final ActionRunner callback;
    public final ActionDispatcher listener;
    public final RewardEarnedListener result;

    public AdPostLoadAction(RewardAdManager rewardAdManager, FragmentActivity hostActivity, ActionRunner actionRunner, ActionDispatcher actionDispatcher, RewardEarnedListener rewardEarnedListener) {
        this.manager = rewardAdManager;
        this.activity = hostActivity;
        this.callback = actionRunner;
        this.listener = actionDispatcher;
        this.result = rewardEarnedListener;
    }

    @Override
    public final Object invoke() {
        this.manager.showAd(this.activity, this.callback, this.listener, this.result);
        return Unit.INSTANCE;
    }
}
