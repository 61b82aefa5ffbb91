package app.actions;

import Q3.Unit;
import a4.Function0;
import h.h_2;

public final class AdPostLoadAction implements Function0 {
    public final RewardAdManager manager;
    public final h_2 activity;
    public final ActionRunner callback;
    public final ActionDispatcher listener;
    public final RewardEarnedListener result;

    public AdPostLoadAction(RewardAdManager rewardAdManager, h_2 hostActivity, ActionRunner actionRunner, ActionDispatcher actionDispatcher, RewardEarnedListener rewardEarnedListener) {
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
