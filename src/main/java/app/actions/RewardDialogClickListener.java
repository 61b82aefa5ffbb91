/*
 * Dialog button listener that asks the application's reward ad manager to show a rewarded ad over
 * the recycle fragment's activity. It passes a runner built from the fragment and text view, a
 * dispatcher in mode 4, and a listener that logs the reward. Which button was pressed is not
 * consulted.
 */
package app.actions;

import android.content.DialogInterface;
import android.widget.TextView;

import com.garralor.magictweak.MyApplication;
import com.garralor.magictweak.RecycleFragment;

public final class RewardDialogClickListener implements DialogInterface.OnClickListener {
    public final MyApplication application;

    public final RecycleFragment fragment;

    public final TextView textView;

    public RewardDialogClickListener(MyApplication myApplication, RecycleFragment recycleFragment, TextView textView) {
        this.application = myApplication;
        this.fragment = recycleFragment;
        this.textView = textView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        RewardAdManager rewardAdManager = this.application.rewardAdManager;
        // The manager is late-initialized on the application, so a click before it is set throws
        // instead of showing an ad.
        if (rewardAdManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rewardAdManager");
            throw null;
        }
        RecycleFragment recycleFragment = this.fragment;
        rewardAdManager.showAd(recycleFragment.requireActivity(), new ActionRunner(1, recycleFragment, this.textView), new ActionDispatcher(4, recycleFragment), new RewardEarnedListener());
    }
}
