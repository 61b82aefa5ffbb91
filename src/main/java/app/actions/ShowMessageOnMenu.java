/*
 * Suspend lambda that displays a given text through the menu activity hosting the fragment, and
 * does nothing when there is no such host.
 */
package app.actions;

import com.garralor.magictweak.MenuActivity;
import com.garralor.magictweak.PerformanceFragment;

public final class ShowMessageOnMenu extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PerformanceFragment fragment;

    /**
     * Passed unchanged to showMessage, and carried into each copy that create makes.
     */
    public final String message;

    public ShowMessageOnMenu(PerformanceFragment performanceFragment, String text, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = performanceFragment;
        this.message = text;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a copy for the continuation and runs its body directly, since there is no
        // suspension point.
        return ((ShowMessageOnMenu) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShowMessageOnMenu(this.fragment, this.message, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        androidx.fragment.app.FragmentActivity hostActivity = this.fragment.getActivity();
        MenuActivity menuActivity = hostActivity instanceof MenuActivity ? (MenuActivity) hostActivity : null;
        // getActivity is null once the fragment is detached, and a different host fails the
        // instanceof test. In either case the body returns null rather than Unit.
        if (menuActivity == null) {
            return null;
        }
        menuActivity.showMessage(this.message);
        return kotlin.Unit.INSTANCE;
    }
}
