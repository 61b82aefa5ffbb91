package app.actions;

import U3.SuspendLambda;
import a4.Function2;
import S3.Continuation;
import Q3.Unit;
import h.h_2;

public final class RewardReloadContinuation extends SuspendLambda implements Function2 {
    public final RewardAdManager manager;
    public final h_2 target;

    public RewardReloadContinuation(RewardAdManager rewardAdManager, h_2 hostActivity, Continuation continuation) {
        super(2, continuation);
        this.manager = rewardAdManager;
        this.target = hostActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardReloadContinuation) i((Continuation) obj2, (k4.CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        return new RewardReloadContinuation(this.manager, this.target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e2.f.X(obj);
        this.manager.loadAd(this.target);
        return Unit.INSTANCE;
    }
}
