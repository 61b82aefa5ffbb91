package app.actions;

import E1.B0_2;
import E1.C0_2;
import E1.D0_2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.I6;
import com.google.android.gms.internal.ads.W9;
import com.google.android.gms.internal.ads.n9;
import com.google.android.gms.internal.ads.o6;
import com.google.android.gms.internal.ads.uc;
import com.garralor.magictweak.MyApplication;

import java.util.ArrayList;

/**
 * Coroutine body that registers an init listener and starts the ads setup only when the lock
 * checks allow it.
 */
public final class MobileAdsInitTask extends U3.i implements a4.p_2 {
    public final MyApplication application;

    public MobileAdsInitTask(MyApplication myApplication, S3.d_2 continuation) {
        super(2, continuation);
        this.application = myApplication;
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        k4.v_2 coroutineScope = (k4.v_2) scope;
        // Builds a fresh copy bound to the given continuation and runs it straight away with unit.
        MobileAdsInitTask task = (MobileAdsInitTask) i((S3.d_2) continuation, coroutineScope);
        Q3.j unit = Q3.j.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final S3.d_2 i(S3.d_2 continuation, Object value) {
        return new MobileAdsInitTask(this.application, continuation);
    }

    @Override
    public final Object l(Object result) {
        e2.f.X(result);
        MyApplication myApplication = this.application;
        MobileAdsInitListener mobileAdsInitListener = new MobileAdsInitListener(myApplication);
        D0_2 settingManager = D0_2.f();
        Object lock = settingManager.a;
        // If b is already set, the listener is only queued. If c is set, it is called back at
        // once. Otherwise b is set and the listener queued, and only this caller goes on to the
        // setup below.
        synchronized (lock) {
            if (settingManager.b) {
                ((ArrayList) settingManager.e).add(mobileAdsInitListener);
                return Q3.j.a;
            }
            if (settingManager.c) {
                mobileAdsInitListener.onInitializationComplete(settingManager.d());
                return Q3.j.a;
            }
            settingManager.b = true;
            ((ArrayList) settingManager.e).add(mobileAdsInitListener);
        }
        // The setup runs after the first lock is released, under a second lock.
        synchronized (settingManager.d) {
            try {
                settingManager.a(myApplication);
                ((E1.a0_2) settingManager.f).d2(new C0_2(settingManager, 0));
                ((E1.a0_2) settingManager.f).m0(new n9());
                ((x1.m_2) settingManager.g).getClass();
                ((x1.m_2) settingManager.g).getClass();
            } catch (RemoteException e) {
                // A RemoteException during setup is only logged, and initialization still
                // continues below.
                W9.t("MobileAdsSettingManager initialization failed", e);
            }
            o6.a(myApplication);
            // Both flags decide which executor does the work. When neither pair is true, setup
            // runs on this coroutine's thread.
            if (((Boolean) I6.a.o()).booleanValue() && ((Boolean) E1.r_2.d.c.a(o6.w9)).booleanValue()) {
                W9.m("Initializing on bg thread");
                uc.a.execute(new B0_2(settingManager, myApplication, 0));
            } else if (((Boolean) I6.b.o()).booleanValue() && ((Boolean) E1.r_2.d.c.a(o6.w9)).booleanValue()) {
                uc.b.execute(new B0_2(settingManager, myApplication, 1));
            } else {
                W9.m("Initializing on calling thread");
                settingManager.p(myApplication);
            }
        }
        return Q3.j.a;
    }
}
