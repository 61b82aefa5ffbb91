/*
 * One-argument function that takes a RewardItem, logs its amount and type under the
 * RecycleFragment tag, and returns Unit.
 */
package app.actions;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Logs the earned reward.
 */
public final class RewardEarnedListener implements kotlin.jvm.functions.Function1 {

    @Override
    public final Object invoke(Object value) {
        RewardItem rewardItem = (RewardItem) value;
        // A null argument throws an exception naming the reward parameter, before any field is
        // read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rewardItem, "reward");
        int amount = rewardItem.getAmount();
        String type = rewardItem.getType();
        Log.d("RecycleFragment", "User earned reward: " + amount + " " + type);
        return kotlin.Unit.INSTANCE;
    }
}
