package app.actions;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.fragment.app.FragmentActivity;

public final class RewardLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardAdManager manager;
    public final FragmentActivity target;

    public RewardLoadContinuation(RewardAdManager rewardAdManager, FragmentActivity hostActivity, Continuation continuation) {
        super(2, continuation);
        this.manager = rewardAdManager;
        this.target = hostActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardLoadContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RewardLoadContinuation(this.manager, this.target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.manager.loadAd(this.target);
        return Unit.INSTANCE;
    }
}
