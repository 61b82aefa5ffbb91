package app.actions;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.garralor.magictweak.HomeFragment;
import com.garralor.magictweak.RecycleFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.blocklist.AppInfo;
import app.blocklist.AppListFragment;
import app.blocklist.WhitelistToggleJob;

/**
 * The two Object fields are cast by kind. Kind 0 expects a HomeFragment and a script File, 1 a
 * RecycleFragment and a TextView, 2 an ArrayList of AppInfo and an AppListFragment, and any other
 * a LifecycleCoroutineScope and a OneArgCallback. A wrong pairing fails with ClassCastException.
 */
public final class ActionRunner implements functions.NoArgCallback {
    public final int kind;
    public final Object lcp;
    public final Object scRoot;

    public ActionRunner(int runnerKind, Object first, Object second) {
        this.kind = runnerKind;
        this.lcp = first;
        this.scRoot = second;
    }

    @Override
    public final Object invoke() {
        core.UnitResult unitResult = core.UnitResult.VALUE;
        Object root = this.scRoot;
        Object owner = this.lcp;
        switch (this.kind) {
            case 0:
                // Runs on the io dispatcher in the fragment's own lifecycle scope, not its view
                // scope.
                coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope((HomeFragment) owner), coroutines.DispatcherPool.io, new ShellScriptJob((File) root, null), 2);
                return unitResult;
            case 1:
                List keys = RecycleFragment.systemPropKeys;
                coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(((RecycleFragment) owner).getViewLifecycleOwner()), null, new SettingsValueScanCoroutine((TextView) root, (RecycleFragment) owner, null), 3);
                return unitResult;
            case 2:
                Iterable iterable = (ArrayList) owner;
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Only blocked apps are kept. For example, 5 apps with 2 blocked store a set
                    // of 2 package names, and duplicate names collapse into one entry.
                    if (((AppInfo) next).isBlocked) {
                        arrayList.add(next);
                    }
                }
                ArrayList arrayList2 = new ArrayList(collections.CollectionSizes.sizeOrDefault(arrayList));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((AppInfo) it2.next()).packageName);
                }
                AppListFragment appListFragment = (AppListFragment) root;
                SharedPreferences sharedPreferences = appListFragment.requireContext().getSharedPreferences("mode_status_pref", 0);
                runtime.NullChecks.checkNotNull(sharedPreferences);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The set is saved before any toggle job runs, so the stored set follows the list
                // even if a job fails.
                edit.putStringSet("saved_whitelist", collections.IterableConversions.toSet(arrayList2));
                edit.apply();
                // Every app in the list gets a toggle job, not only the blocked ones.
                Iterator it3 = iterable.iterator();
                while (it3.hasNext()) {
                    coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(appListFragment.getViewLifecycleOwner()), null, new WhitelistToggleJob((AppInfo) it3.next(), null), 3);
                }
                // The refresh runs right after the launches, before the jobs finish.
                appListFragment.refreshList();
                return unitResult;
            default:
                coroutines.CoroutineBuilders.launch((LifecycleCoroutineScope) owner, null, new tweaks.MagicTweakLoader((functions.OneArgCallback) root, null), 3);
                return unitResult;
        }
    }
}
