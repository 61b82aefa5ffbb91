package app.actions;

import androidx.lifecycle.LifecycleOwnerKt;

import com.garralor.magictweak.BoostedFragment;

import java.util.Iterator;
import java.util.List;

/**
 * Applies an app-ops change to every package name in the list: kind 0 denies, any other kind
 * allows. Each package gets its own coroutine in the view lifecycle scope, with no order between
 * them. An empty list launches nothing.
 */
public final class PackageListHandler implements functions.OneArgCallback {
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
                runtime.NullChecks.checkParameter("packages", list);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), null, new AppOpsDenyCoroutine((String) it.next(), null), 3);
                }
                return core.UnitResult.VALUE;
            default:
                runtime.NullChecks.checkParameter("packages", list);
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), null, new AppOpsAllowCoroutine((String) it2.next(), null), 3);
                }
                return core.UnitResult.VALUE;
        }
    }
}
