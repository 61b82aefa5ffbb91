/*
 * Preset callback chosen by an integer level. Level 0 turns the fragment's switch off and shows
 * the inactive background. Levels 1 to 3 pass a named mode and a number to observeStatus. Any
 * other level opens the app list bottom sheet.
 */
package app.actions;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.blocklist.AppListFragment;
import com.garralor.magictweak.BoostedFragment;
import com.garralor.magictweak.R;

public final class BoostedPresetSelector implements kotlin.jvm.functions.Function0 {
    public final BoostedFragment fragment;
    /**
     * Example: 3 sends "balance" with 75, while 4 or -1 open the sheet.
     */
    public final int level;

    public BoostedPresetSelector(BoostedFragment boostedFragment, int type) {
        this.level = type;
        this.fragment = boostedFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.level) {
            case 0:
                BoostedFragment boostedFragment = this.fragment;
                SwitchCompat switchCompat = boostedFragment.getSwitch();
                switchCompat.setChecked(false);
                View view = boostedFragment.container;
                // The switch is already unchecked by this point, so a container that was never set
                // throws after that change has been made.
                if (view != null) {
                    view.setBackgroundResource(R.drawable.power_inactive_bg);
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            case 1:
                this.fragment.observeStatus("battery", 50);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.fragment.observeStatus("performance", 100);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.fragment.observeStatus("balance", 75);
                return kotlin.Unit.INSTANCE;
            default:
                // The sheet is shown on the parent fragment manager under a fixed tag.
                new AppListFragment().show(this.fragment.getParentFragmentManager(), "AppListBottomSheet");
                return kotlin.Unit.INSTANCE;
        }
    }
}
