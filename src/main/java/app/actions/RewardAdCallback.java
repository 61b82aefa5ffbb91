package app.actions;

import android.util.Log;

import com.garralor.magictweak.MyApplication;
import com.garralor.magictweak.R;

/**
 * Callback for a reward ad that is being shown. In both the dismiss path and the failure path it
 * drops the manager's ad reference and lets the user carry on.
 */
public final class RewardAdCallback extends x1.q_2 {
    public final RewardAdManager rewardAdManager;
    public final RewardEarnedListener onDismissed;
    public final ActionDispatcher onRewarded;
    public final b4.l_2 onErrorOrAdFailed;
    public final ActionRunner onEarnedReward;
    public final h.h_2 activity;

    public RewardAdCallback(RewardAdManager rewardAdManager, ActionDispatcher actionDispatcher, h.h_2 hostActivity, b4.l_2 rewardEarned, ActionRunner actionRunner, MyApplication myApplication, RewardEarnedListener rewardEarnedListener) {
        this.rewardAdManager = rewardAdManager;
        this.onRewarded = actionDispatcher;
        this.activity = hostActivity;
        this.onErrorOrAdFailed = rewardEarned;
        this.onEarnedReward = actionRunner;
        this.onDismissed = rewardEarnedListener;
    }

    @Override
    public final void b() {
        RewardAdManager rewardAdManager = this.rewardAdManager;
        // The ad reference is dropped first, so every later branch sees no ad held while the next
        // one loads.
        rewardAdManager.rewardAd = null;
        Log.d("RewardAdManager", "Iklan reward ditutup.");
        b4.l_2 rewardEarnedRef = this.onErrorOrAdFailed;
        boolean rewardEarned = rewardEarnedRef.i;
        ActionRunner actionRunner = this.onEarnedReward;
        // The earned flag is read only once the ad is dismissed. If it is set, the reward action
        // runs and the method returns with no dialog and no reload.
        if (rewardEarned) {
            actionRunner.a();
            return;
        }
        h.h_2 hostActivity = this.activity;
        ActionDispatcher actionDispatcher = this.onRewarded;
        RewardEarnedListener rewardEarnedListener = this.onDismissed;
        AdPostLoadAction adPostLoadAction = new AdPostLoadAction(rewardAdManager, hostActivity, actionRunner, actionDispatcher, rewardEarnedListener);
        int state = MyApplication.state;
        // The dialog is built only while the activity is alive. The reload below still starts if
        // it is finishing or destroyed.
        if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
            L.i builder = new L.i(hostActivity, 2132017241);
            h.b_2 params = (h.b_2) builder.j;
            params.d = hostActivity.getString(R.string.dialog_continue_without_ad_title);
            params.f = hostActivity.getString(R.string.dialog_continue_without_ad_message);
            // The dialog is not cancelable, so it closes only through yes or no.
            params.k = false;
            builder.j(hostActivity.getString(R.string.dialog_yes), new DismissThenCallback(adPostLoadAction));
            String negativeText = hostActivity.getString(R.string.dialog_no);
            DismissClickListener dismissClickListener = new DismissClickListener(0);
            params.i = negativeText;
            params.j = dismissClickListener;
            builder.k();
        }
        r4.e_2 dispatcher = k4.E.a;
        // This launch runs whether or not the dialog was shown.
        k4.x_2.j(k4.x_2.a(p4.o_2.a), null, new RewardShowContinuation(rewardAdManager, hostActivity, null), 3);
    }

    @Override
    public final void d(F1.e_2 error) {
        RewardAdManager rewardAdManager = this.rewardAdManager;
        rewardAdManager.rewardAd = null;
        Log.e("RewardAdManager", "Gagal tampilkan iklan reward: " + ((String) error.c));
        // A failed show still lets the user carry on at once, before the reload starts.
        this.onRewarded.a();
        r4.e_2 dispatcher = k4.E.a;
        k4.x_2.j(k4.x_2.a(p4.o_2.a), null, new RewardReloadContinuation(rewardAdManager, this.activity, null), 3);
    }

    @Override
    public final void g() {
        Log.d("RewardAdManager", "Iklan reward ditampilkan.");
    }
}
