/*
 * Suspend lambda that shows the total cache size, in megabytes, through the host activity's
 * message display. It is built with the fragment and the size, and each launch copies both into a
 * new instance bound to its continuation.
 */
package app.actions;

import com.garralor.magictweak.MenuActivity;
import com.garralor.magictweak.PerformanceFragment;

public final class ShowCacheSizeMessage extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PerformanceFragment fragment;
    /**
     * Printed as given with an MB suffix: 120 gives "Total cache size: 120MB". No conversion or
     * rounding happens here.
     */
    public final long sizeMb;

    public ShowCacheSizeMessage(PerformanceFragment performanceFragment, long size, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = performanceFragment;
        this.sizeMb = size;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowCacheSizeMessage) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShowCacheSizeMessage(this.fragment, this.sizeMb, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        androidx.fragment.app.FragmentActivity hostActivity = this.fragment.getActivity();
        MenuActivity menuActivity = hostActivity instanceof MenuActivity ? (MenuActivity) hostActivity : null;
        // When the fragment is detached or is hosted by another activity, nothing is shown and the
        // body returns null instead of Unit.
        if (menuActivity == null) {
            return null;
        }
        menuActivity.showMessage("Total cache size: " + this.sizeMb + "MB");
        return kotlin.Unit.INSTANCE;
    }
}
