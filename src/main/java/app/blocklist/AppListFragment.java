/*
 * Bottom sheet that lists installed apps with switches and confirm and cancel buttons. Once the
 * view exists it gives the list a vertical layout manager and then starts a coroutine on the
 * view's lifecycle scope. That coroutine runs an AccessCheckAction which wraps an ActionRunner,
 * and the runner wraps an InstalledAppsLoader that fills the list and wires the buttons.
 * refreshList runs the same setup again on the current view.
 */
package app.blocklist;

import app.actions.ActionRunner;
import com.garralor.magictweak.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import tweaks.AccessCheckAction;

/**
 * Block List Fragment
 * <p>
 * Displays installed apps with switches.
 */
public final class AppListFragment extends BottomSheetDialogFragment
{
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated unattached, because the dialog fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_app_list, viewGroup, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // All three ids must be present in fragment_app_list; if the recycler view is missing,
        // setLayoutManager below fails on null.
        final RecyclerView recyclerView = view.findViewById(R.id.app_list_recycler);
        final TextView confirmButton = view.findViewById(R.id.btn_confirm);
        final TextView cancelButton = view.findViewById(R.id.btn_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // The context is captured once here, before the background work starts, and is reused by
        // the access check.
        final Context context = this.requireContext();
        // The view lifecycle scope cancels the coroutine when the view is destroyed, even while
        // the fragment itself still exists.
        final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner());
        // Of the nested actions, only the loader, the innermost one, gets the views it fills; the
        // runner is given the constant 3 and the same scope.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccessCheckAction(new ActionRunner(3, scope, new InstalledAppsLoader(this, recyclerView, confirmButton, cancelButton)), context, null));
    }

    /**
     * Loads the list again into the same views.
     */
    public final void refreshList() {
        // requireView throws if no view exists yet or it has been destroyed; each call sets a
        // fresh layout manager and launches another coroutine.
        this.onViewCreated(this.requireView(), null);
    }
}
