/*
 * Full-screen callback for a rewarded ad that decides what happens after the ad closes or fails to
 * show. Both of those callbacks first clear the manager's stored ad, so the manager no longer
 * holds the spent ad. On dismissal, a reward flag that has been set lets the runner proceed.
 * Otherwise the user is asked whether to continue and a reload is launched. A failed show runs the
 * dispatcher instead and then reloads.
 */
package app.actions;

import android.util.Log;

import com.garralor.magictweak.MyApplication;
import com.garralor.magictweak.R;

public final class RewardAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final RewardAdManager rewardAdManager;
    public final RewardEarnedListener onRewardEarned;
    public final ActionDispatcher dispatcher;
    /**
     * A Kotlin captured-variable holder, so a flag set elsewhere after construction is still seen
     * here when the ad is dismissed.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef rewardEarned;
    public final ActionRunner runner;
    public final androidx.fragment.app.FragmentActivity activity;

    public RewardAdCallback(RewardAdManager rewardAdManager, ActionDispatcher actionDispatcher, androidx.fragment.app.FragmentActivity hostActivity, kotlin.jvm.internal.Ref.BooleanRef rewardEarned, ActionRunner actionRunner, MyApplication myApplication, RewardEarnedListener rewardEarnedListener) {
        this.rewardAdManager = rewardAdManager;
        this.dispatcher = actionDispatcher;
        this.activity = hostActivity;
        this.rewardEarned = rewardEarned;
        this.runner = actionRunner;
        this.onRewardEarned = rewardEarnedListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        RewardAdManager rewardAdManager = this.rewardAdManager;
        rewardAdManager.rewardAd = null;
        Log.d("RewardAdManager", "Iklan reward ditutup.");
        boolean rewardEarned = this.rewardEarned.element;
        ActionRunner actionRunner = this.runner;
        // Reward earned: run the follow-up action and return, which skips both the dialog and the
        // reload coroutine.
        if (rewardEarned) {
            actionRunner.invoke();
            return;
        }
        androidx.fragment.app.FragmentActivity hostActivity = this.activity;
        ActionDispatcher actionDispatcher = this.dispatcher;
        RewardEarnedListener rewardEarnedListener = this.onRewardEarned;
        AdPostLoadAction adPostLoadAction = new AdPostLoadAction(rewardAdManager, hostActivity, actionRunner, actionDispatcher, rewardEarnedListener);
        // The dialog is built only while the activity is alive, because a dialog cannot be shown
        // on a finishing or destroyed activity. The reload below runs in either case.
        if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(hostActivity, R.style.Theme_Magictweak_AlertDialog);
            builder.setTitle(hostActivity.getString(R.string.dialog_continue_without_ad_title));
            builder.setMessage(hostActivity.getString(R.string.dialog_continue_without_ad_message));
            // Not cancelable, so the user has to pick one of the two buttons.
            builder.setCancelable(false);
            // The positive button hands AdPostLoadAction, which carries the manager, activity,
            // runner, dispatcher and listener, to DismissThenCallback.
            builder.setPositiveButton(hostActivity.getString(R.string.dialog_yes), new DismissThenCallback(adPostLoadAction));
            String negativeText = hostActivity.getString(R.string.dialog_no);
            DismissClickListener dismissClickListener = new DismissClickListener(0);
            builder.setNegativeButton(negativeText, dismissClickListener);
            builder.show();
        }
        // Launched without waiting for the dialog's answer, in a new main-thread scope that is not
        // tied to any lifecycle.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RewardShowContinuation(rewardAdManager, hostActivity, null));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        RewardAdManager rewardAdManager = this.rewardAdManager;
        rewardAdManager.rewardAd = null;
        Log.e("RewardAdManager", "Gagal tampilkan iklan reward: " + error.getMessage());
        // On a show failure the dispatcher runs at once, with no dialog, before the reload is
        // launched.
        this.dispatcher.invoke();
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RewardReloadContinuation(rewardAdManager, this.activity, null));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("RewardAdManager", "Iklan reward ditampilkan.");
    }
}
