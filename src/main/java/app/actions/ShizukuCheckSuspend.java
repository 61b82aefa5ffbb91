/*
 * Coroutine body that checks whether the Shizuku service is reachable and whether this app holds
 * its permission, then acts on the result. When the service is unreachable it posts a command
 * runnable to the main thread. When it is reachable without permission it requests one; when both
 * hold it only logs.
 */
package app.actions;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garralor.magictweak.MenuActivity;

public final class ShizukuCheckSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MenuActivity activity;

    public ShizukuCheckSuspend(MenuActivity menuActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = menuActivity;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        ((ShizukuCheckSuspend) create(coroutineScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        // The body runs on a fresh instance from create and its result is discarded; Unit is
        // returned.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShizukuCheckSuspend(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.ResultKt.throwOnFailure(outcome);
        MenuActivity activity = this.activity;
        if (!rikka.shizuku.Shizuku.pingBinder()) {
            // Posted through a main-looper Handler so the runnable runs on the main thread,
            // whatever dispatcher this coroutine uses.
            new Handler(Looper.getMainLooper()).post(new app.shell.CommandRunnable(activity, 0));
        } else if (rikka.shizuku.Shizuku.checkSelfPermission() != PackageManager.PERMISSION_GRANTED) {
            // The binder can still be missing after the alive check, and that case fails here
            // with an exception.
            rikka.shizuku.Shizuku.requestPermission(0);
        } else {
            Log.d("Shizuku", "Permission granted, Shizuku available!");
        }
        return kotlin.Unit.INSTANCE;
    }
}
