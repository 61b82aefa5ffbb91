/*
 * Turns a list of package names into the block list once invoked as a one-argument function. It
 * resolves each name through the PackageManager into an AppInfo and drops any package that fails.
 * It then reads the saved whitelist from shared preferences and sets each app's isBlocked flag
 * from it. Finally it attaches a new adapter and gives the confirm and cancel buttons their
 * listeners, passing the fragment to both and the same app list to the confirm listener.
 */
package app.blocklist;

import app.actions.MultiClickListener;
import app.actions.TweakClickListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Builds the app list from the given package names, marks the saved
 * whitelist entries and wires up the two buttons.
 */
public final class InstalledAppsLoader implements Function1
{
    /**
     * These are captured at construction and used only when invoke runs, possibly later than that.
     */
    public final AppListFragment fragment;
    public final RecyclerView recyclerView;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public InstalledAppsLoader(final AppListFragment fragment, final RecyclerView recyclerView, final TextView confirmButton, final TextView cancelButton) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public final Object invoke(final Object o) {
        // Unchecked cast: an argument that is not a List fails with ClassCastException, and a null
        // one fails the check below.
        final List<String> installedPackages = (List<String>)o;
        Intrinsics.checkNotNullParameter(installedPackages, "packages");
        final Iterable<String> packageNames = installedPackages;
        final ArrayList<AppInfo> resolvedApps = new ArrayList<AppInfo>();
        final Iterator<String> iterator = packageNames.iterator();
        AppListFragment fragment;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            // Reassigned on each pass so that, once the loop ends, fragment still holds
            // this.fragment for the preference read and the listeners.
            fragment = this.fragment;
            if (!hasNext) {
                break;
            }
            final String appPackage = iterator.next();
            AppInfo appInfo = null;
            // Each package is resolved on its own, and any exception, such as a name that is no
            // longer installed, leaves appInfo null so the package is skipped. For example, ["a",
            // "gone", "b"] yields two rows.
            try {
                final PackageManager packageManager = fragment.requireContext().getPackageManager();
                final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appPackage, 0);
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                final String appLabel = packageManager.getApplicationLabel(applicationInfo).toString();
                final Drawable applicationIcon = packageManager.getApplicationIcon(appPackage);
                Intrinsics.checkNotNullExpressionValue(applicationIcon, "getApplicationIcon(...)");
                appInfo = new AppInfo(appPackage, appLabel, applicationIcon);
            }
            catch (final Exception ignored) {}
            if (appInfo != null) {
                resolvedApps.add(appInfo);
            }
        }
        // This copy is the list that both the adapter and the confirm listener receive.
        final ArrayList<AppInfo> appList = new ArrayList<AppInfo>(resolvedApps);
        // A missing key falls back to an empty set, so with no saved whitelist every app starts
        // with isBlocked false.
        final Set<String> savedWhitelist = fragment.requireContext().getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE).getStringSet("saved_whitelist", SetsKt.emptySet());
        List whitelist;
        // The null branch covers a null result even though a default set is passed.
        if (savedWhitelist != null) {
            whitelist = CollectionsKt.toList(savedWhitelist);
        }
        else {
            whitelist = CollectionsKt.emptyList();
        }
        // The adapter rows and the confirm listener both get appList, so they share the same AppInfo
        // instances.
        for (final AppInfo app : appList) {
            // This overwrites every flag, setting it to true only when the package name is in the
            // saved set.
            app.isBlocked = whitelist.contains(app.packageName);
        }
        final RecyclerView recyclerView = this.recyclerView;
        final AppListAdapter adapter = new AppListAdapter(appList);
        recyclerView.setAdapter(adapter);
        // The confirm listener gets the constant 1, the fragment and the same appList whose flags
        // the rows show.
        final TweakClickListener confirmClickHandler = new TweakClickListener(1, fragment, appList);
        this.confirmButton.setOnClickListener(confirmClickHandler);
        // The cancel listener gets the fragment and the constant 1.
        final MultiClickListener cancelClickHandler = new MultiClickListener(fragment, 1);
        this.cancelButton.setOnClickListener(cancelClickHandler);
        // Returns Unit as the function's result.
        return Unit.INSTANCE;
    }


}
