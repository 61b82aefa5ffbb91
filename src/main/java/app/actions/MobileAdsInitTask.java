/*
 * Suspend lambda that, when launched, passes the application to MobileAds.initialize together with
 * a MobileAdsInitListener, which then loads the ads. The body has no suspension point:
 * invokeSuspend runs straight through and returns Unit.
 */
package app.actions;

import com.garralor.magictweak.MyApplication;
import com.google.android.gms.ads.MobileAds;

/**
 * Coroutine body that starts the ads setup with an init listener.
 */
public final class MobileAdsInitTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MyApplication application;

    public MobileAdsInitTask(MyApplication myApplication, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.application = myApplication;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        MobileAdsInitTask task = (MobileAdsInitTask) create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new MobileAdsInitTask(this.application, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, before any SDK call is made.
        kotlin.ResultKt.throwOnFailure(result);
        MyApplication myApplication = this.application;
        MobileAdsInitListener mobileAdsInitListener = new MobileAdsInitListener(myApplication);
        MobileAds.initialize(myApplication, mobileAdsInitListener);
        return kotlin.Unit.INSTANCE;
    }
}
