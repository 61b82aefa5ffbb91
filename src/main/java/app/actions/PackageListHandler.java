/*
 * Applies a background-run permission change to each package in a list, denying it for kind 0 and
 * allowing it for any other kind.
 */
package app.actions;

import androidx.lifecycle.LifecycleOwnerKt;

import com.garralor.magictweak.BoostedFragment;

import java.util.Iterator;
import java.util.List;

public final class PackageListHandler implements kotlin.jvm.functions.Function1 {
    public final BoostedFragment fragment;
    public final int kind;

    public PackageListHandler(BoostedFragment boostedFragment, int handlerKind) {
        this.fragment = boostedFragment;
        this.kind = handlerKind;
    }

    @Override
    public final Object invoke(Object packages) {
        List list = (List) packages;
        switch (this.kind) {
            case 0:
                // A null list throws here before any work is done; an empty list launches nothing.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "packages");
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String packageName = (String) it.next();
                    // One coroutine per package in the view lifecycle scope, so the changes run
                    // independently and are cancelled if the view is destroyed;
                    // getViewLifecycleOwner throws if the fragment has no view when invoked.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> AppOpsDenyCoroutineKt.denyRunInBackground(packageName, c));
                }
                // Returns Unit as soon as the launches are made, not when the changes finish.
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "packages");
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    String packageName = (String) it2.next();
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> AppOpsAllowCoroutineKt.allowRunInBackground(packageName, c));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
