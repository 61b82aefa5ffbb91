package app.actions;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.garralor.magictweak.MenuActivity;

/**
 * Checks Shizuku in three steps. With no live binder, a CommandRunnable is posted to the main
 * thread. With a binder but no permission, permission is requested. Otherwise it only logs.
 */
public final class ShizukuCheckSuspend extends continuations.SuspendBlock implements functions.TwoArgCallback {
    public final MenuActivity activity;

    public ShizukuCheckSuspend(MenuActivity menuActivity, suspending.Resumable continuation) {
        super(2, continuation);
        this.activity = menuActivity;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        coroutines.Scope coroutineScope = (coroutines.Scope) scopeArg;
        ((ShizukuCheckSuspend) create((suspending.Resumable) completion, coroutineScope)).invokeSuspend(core.UnitResult.VALUE);
        return core.UnitResult.VALUE;
    }

    @Override
    public final suspending.Resumable create(suspending.Resumable continuation, Object value) {
        return new ShizukuCheckSuspend(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        results.ResultUtils.throwOnFailure(outcome);
        MenuActivity activity = this.activity;
        if (!shizuku.ShizukuBridge.isBinderAlive()) {
            new Handler(Looper.getMainLooper()).post(new app.shell.CommandRunnable(activity, 0));
        } else if (shizuku.ShizukuBridge.checkPermission() != 0) {
            try {
                shizukuapi.ShizukuService service = shizuku.ShizukuBridge.binder;
                if (service == null) {
                    // The binder field can still be null after the alive check, and that case
                    // fails here with an exception.
                    throw new IllegalStateException("binder haven't been received");
                }
                ((shizukuapi.ShizukuServiceProxy) service).requestPermission();
            } catch (RemoteException e) {
                // RemoteException is checked, so it is wrapped in an unchecked exception.
                throw new RuntimeException(e);
            }
        } else {
            Log.d("Shizuku", "Permission granted, Shizuku available!");
        }
        return core.UnitResult.VALUE;
    }
}
