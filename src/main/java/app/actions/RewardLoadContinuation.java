/*
 * Suspend-lambda body that calls loadAd on a RewardAdManager with the FragmentActivity captured at
 * construction, finishing in one step without suspending. create copies the manager and activity
 * into each new continuation, so every launch loads with the same pair.
 */
package app.actions;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.fragment.app.FragmentActivity;

public final class RewardLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardAdManager manager;
    public final FragmentActivity activity;

    public RewardLoadContinuation(RewardAdManager rewardAdManager, FragmentActivity hostActivity, Continuation continuation) {
        super(2, continuation);
        this.manager = rewardAdManager;
        this.activity = hostActivity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke binds a new instance to the completion and starts it with Unit as the resumed
        // value.
        return ((RewardLoadContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RewardLoadContinuation(this.manager, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result is rethrown before loadAd, so the load only runs on a normal resume.
        ResultKt.throwOnFailure(result);
        this.manager.loadAd(this.activity);
        return Unit.INSTANCE;
    }
}
