package app.blocklist;

import app.actions.ActionRunner;
import app.ui.BaseFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b4.g_2;

import coroutines.CoroutineBuilders;

import tweaks.ScanCacheAction;

/**
 * Block List Fragment
 * <p>
 * Displays installed apps with switches.
 */
public final class AppListFragment extends BaseFragment
{
    @Override
    public final View y(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        g_2.e("inflater", (Object)layoutInflater);
        return layoutInflater.inflate(2131492894, viewGroup, false);
    }

    @Override
    public final void I(final View view) {
        g_2.e("view", (Object)view);
        final RecyclerView viewById = (RecyclerView) view.findViewById(2131296771);
        final TextView viewById2 = (TextView) view.findViewById(2131296449);
        final TextView viewById3 = (TextView) view.findViewById(2131296448);
        this.M();
        viewById.setLayoutManager(new LinearLayoutManager(1));
        // The context is captured once here, before the background work starts, and is reused by
        // the scan.
        final Context context = this.M();
        final p_2 scope = Q_2.e(this.o());
        // The package scan runs asynchronously. InstalledAppsLoader fills the list and wires both
        // buttons only after the package names arrive.
        CoroutineBuilders.j(scope, null, new ScanCacheAction(new ActionRunner(3, scope, new InstalledAppsLoader(this, viewById, viewById2, viewById3)), context, null, null), 3);
    }

}
