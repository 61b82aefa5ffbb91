package app.actions;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.Ab;
import com.google.android.gms.internal.ads.W9;
import com.google.android.gms.internal.ads.nb;
import com.garralor.magictweak.RecycleFragment;

import java.util.List;

/**
 * Logs the earned reward. Amount and type stay 0 and null when the delegate is missing or a remote
 * call fails.
 */
public final class RewardEarnedListener implements a4.l_2 {

    @Override
    public final Object h(Object value) {
        Ab rewardItem = (Ab) value;
        // Reads the static only to force RecycleFragment's class initialization.
        List list = RecycleFragment.systemPropKeys;
        b4.g_2.e("reward", rewardItem);
        nb delegate = rewardItem.a;
        int amount = 0;
        if (delegate != null) {
            // Each remote call has its own try, so a failed amount read does not skip the type
            // read.
            try {
                amount = delegate.b();
            } catch (RemoteException e) {
                W9.t("Could not forward getAmount to RewardItem", e);
            }
        }
        String type = null;
        if (delegate != null) {
            try {
                type = delegate.c();
            } catch (RemoteException e) {
                W9.t("Could not forward getType to RewardItem", e);
            }
        }
        Log.d("RecycleFragment", "User earned reward: " + amount + " " + type);
        return Q3.j.a;
    }
}
