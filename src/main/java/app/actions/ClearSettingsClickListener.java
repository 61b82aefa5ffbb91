/*
 * Handles a dialog button press by showing and playing the host activity's loading animation, then
 * launching clearSettings with the fragment, the text view and the activity. Nothing runs unless
 * the fragment is still added to a MenuActivity. The animation is always started before any
 * clearing begins.
 */
package app.actions;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garralor.magictweak.MenuActivity;
import com.garralor.magictweak.RecycleFragment;

/**
 * Dialog button that starts the menu animation and then clears the matching settings.
 */
public final class ClearSettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * Both fields are fixed at construction; the text view is handed on to clearSettings, which
     * appends to it.
     */
    public final RecycleFragment fragment;
    public final TextView textView;

    public ClearSettingsClickListener(RecycleFragment recycleFragment, TextView textView) {
        this.fragment = recycleFragment;
        this.textView = textView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        RecycleFragment recycleFragment = this.fragment;
        // getActivity returns null once the fragment is detached, and null fails the instanceof
        // test, so a late click stops here.
        androidx.fragment.app.FragmentActivity hostActivity = recycleFragment.getActivity();
        // Works only when the host is a MenuActivity and the fragment is added. Otherwise the click does
        // nothing.
        if ((hostActivity instanceof MenuActivity) && recycleFragment.isAdded()) {
            MenuActivity menuActivity = (MenuActivity) hostActivity;
            LottieAnimationView lottieAnimationView = menuActivity.lottieAnimationView;
            // The activity sets lottieAnimationView itself; if it has not set it yet, this throws
            // UninitializedPropertyAccessException and the animation does not play.
            if (lottieAnimationView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lottieAnimationView");
                throw null;
            }
            // The animation view is made visible before playback starts.
            lottieAnimationView.setVisibility(View.VISIBLE);
            // Records play as a requested action, then starts the animation drawable.
            lottieAnimationView.playAnimation();
            // The clearing starts only after playback has begun, and it gets the activity so it can
            // reach the same views.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(recycleFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> SettingsClearCoroutineKt.clearSettings(recycleFragment, this.textView, menuActivity, c));
        }
    }
}
