/*
 * Applies a mode chosen on the boosted screen in two stages selected by kind. Kind 0 plays an
 * animation on the host activity and hands a kind 1 copy of itself, with the same mode and
 * progress, to a delayed-close coroutine. Kind 1 updates the mode label and progress bar, saves
 * the mode under last_mode, launches the matching mode job and highlights the mode. The
 * mode_status_pref file written here is also written by ActionRunner.
 */
package app.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.garralor.magictweak.BoostedFragment;
import com.garralor.magictweak.MenuActivity;
import com.garralor.magictweak.R;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import modemode.BalanceModeJob;
import modemode.BatteryModeJob;
import modemode.PerformanceModeJob;

public final class ModeSelectTask implements Function0 {
    public final int kind;
    public final BoostedFragment fragment;
    public final String mode;
    public final int progress;

    public ModeSelectTask(BoostedFragment boostedFragment, String selectedMode, int selectedProgress, int taskKind) {
        this.kind = taskKind;
        this.fragment = boostedFragment;
        this.mode = selectedMode;
        this.progress = selectedProgress;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String selectedMode = this.mode;
                int selectedProgress = this.progress;
                BoostedFragment boostedFragment = this.fragment;
                // The copy differs only in kind, so the second stage reuses the exact mode string
                // and progress value given to this one.
                ModeSelectTask modeSelectTask = new ModeSelectTask(boostedFragment, selectedMode, selectedProgress, 1);
                FragmentActivity hostActivity = boostedFragment.getActivity();
                // If the host is not a MenuActivity or the fragment is not added, nothing runs at
                // all: no animation, no second stage, no mode change.
                if ((hostActivity instanceof MenuActivity) && boostedFragment.isAdded()) {
                    MenuActivity menuActivity = (MenuActivity) hostActivity;
                    LottieAnimationView lottieAnimationView = menuActivity.lottieAnimationView;
                    // A null here means the activity's lateinit view was never set; the helper
                    // throws UninitializedPropertyAccessException, so the throw null line is never
                    // reached.
                    if (lottieAnimationView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lottieAnimationView");
                        throw null;
                    }
                    // The view is shown before playback starts.
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    lottieAnimationView.playAnimation();
                    // The coroutine is cancelled with the fragment's view, so the second stage
                    // runs only if runDelayedClose invokes it before then.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(boostedFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> DelayedCloseCoroutineKt.runDelayedClose(menuActivity, modeSelectTask, c));
                }
                return kotlin.Unit.INSTANCE;
            default:
                BoostedFragment boostedFragment2 = this.fragment;
                // The three views are looked up separately and each is null-checked. If the view
                // is gone or any id is missing, the whole stage does nothing, including the
                // preference write and the mode job.
                View view = boostedFragment2.getView();
                if (view != null) {
                    TextView statusView = view.findViewById(R.id.mode_status);
                    if (statusView != null) {
                        View view2 = boostedFragment2.getView();
                        if (view2 != null) {
                            ProgressBar progressBar = view2.findViewById(R.id.mode_progress);
                            if (progressBar != null) {
                                View view3 = boostedFragment2.getView();
                                if (view3 != null) {
                                    TextView progressValueView = view3.findViewById(R.id.progress_value);
                                    if (progressValueView != null) {
                                        // Example: mode balance with progress 70 shows
                                        // mode_balance, animates to 70, saves balance, launches
                                        // BalanceModeJob and highlights balance.
                                        String modeName = this.mode;
                                        // Only battery and balance get their own labels; any other
                                        // string, including performance or an unknown value, shows
                                        // the deep performance label.
                                        statusView.setText(boostedFragment2.getString(modeName.equals("battery") ? R.string.mode_deep_battery : modeName.equals("balance") ? R.string.mode_balance : R.string.mode_deep_performance));
                                        boostedFragment2.animateProgress(progressBar, progressValueView, this.progress);
                                        SharedPreferences sharedPreferences = boostedFragment2.requireContext().getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE);
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(sharedPreferences);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        // The string is saved as given, so an unknown mode is
                                        // stored too.
                                        edit.putString("last_mode", modeName);
                                        edit.apply();
                                        // String switch: the hash picks a branch and equals
                                        // confirms it, so a different string that shares a hash
                                        // launches nothing. Each constant pairs with the string
                                        // its branch checks.
                                        int hashCode = modeName.hashCode();
                                        if (hashCode != -1480388560) {
                                            if (hashCode != -339185956) {
                                                if (hashCode == -331239923 && modeName.equals("battery")) {
                                                    Context context = boostedFragment2.requireContext();
                                                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(boostedFragment2.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new BatteryModeJob(context).run(c));
                                                }
                                            } else if (modeName.equals("balance")) {
                                                Context context = boostedFragment2.requireContext();
                                                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(boostedFragment2.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new BalanceModeJob(context).run(c));
                                            }
                                        } else if (modeName.equals("performance")) {
                                            Context context = boostedFragment2.requireContext();
                                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(boostedFragment2.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new PerformanceModeJob(context).run(c));
                                        }
                                        // Reached for every mode string once the views are found,
                                        // even one that matched no branch and so launched no job.
                                        boostedFragment2.highlightMode(modeName);
                                    }
                                }
                            }
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
