/*
 * Runs one of four deferred actions, picked by kind, each time it is invoked as a no-argument
 * Kotlin function, and always returns Unit. Kinds 0, 1 and any unlisted kind just launch a
 * coroutine and return. Kind 2 filters the app list and writes preferences on the calling thread
 * before it launches its jobs. The mode_status_pref file written by kind 2 is the same one
 * ModeSelectTask writes last_mode into.
 */
package app.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.garralor.magictweak.HomeFragment;
import com.garralor.magictweak.RecycleFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.blocklist.AppInfo;
import app.blocklist.AppListFragment;
import app.blocklist.WhitelistToggleJob;

/**
 * The two Object fields are cast by kind. Kind 0 expects a HomeFragment and a script File, 1 a
 * RecycleFragment and a TextView, 2 an ArrayList of AppInfo and an AppListFragment, and any other
 * a LifecycleCoroutineScope and a Function1. A wrong pairing fails with ClassCastException.
 */
public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunner(int runnerKind, Object first, Object second) {
        this.kind = runnerKind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitResult = kotlin.Unit.INSTANCE;
        Object root = this.second;
        Object owner = this.first;
        switch (this.kind) {
            case 0:
                // Uses the fragment's own lifecycle scope, not its view's, and the IO dispatcher
                // keeps the shell job off the main thread.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((HomeFragment) owner), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ShellScriptJobKt.ShellScriptJob((File) root, c));
                return unitResult;
            case 1:
                // The view lifecycle scope cancels the scan when the view is destroyed;
                // getViewLifecycleOwner throws if no view exists at invoke time.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(((RecycleFragment) owner).getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> SettingsValueScanCoroutineKt.scanSettingValues((TextView) root, (RecycleFragment) owner, c));
                return unitResult;
            case 2:
                // Example: apps A (blocked, package a), B (unblocked) and C (blocked, package c)
                // give blockedApps [A, C], the saved set {a, c}, and three toggle jobs. An empty
                // list saves an empty set and still refreshes.
                Iterable apps = (ArrayList) owner;
                ArrayList blockedApps = new ArrayList();
                Iterator it = apps.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((AppInfo) next).isBlocked) {
                        blockedApps.add(next);
                    }
                }
                ArrayList blockedPackages = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(blockedApps, 10));
                Iterator it2 = blockedApps.iterator();
                while (it2.hasNext()) {
                    blockedPackages.add(((AppInfo) it2.next()).packageName);
                }
                AppListFragment appListFragment = (AppListFragment) root;
                SharedPreferences sharedPreferences = appListFragment.requireContext().getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE);
                kotlin.jvm.internal.Intrinsics.checkNotNull(sharedPreferences);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // toSet drops duplicate package names; apply writes to disk asynchronously but
                // updates the in-memory preferences at once.
                edit.putStringSet("saved_whitelist", kotlin.collections.CollectionsKt.toSet(blockedPackages));
                edit.apply();
                // Toggle jobs are launched for every app in the original list, blocked or not,
                // each in its own coroutine.
                Iterator it3 = apps.iterator();
                while (it3.hasNext()) {
                    AppInfo app = (AppInfo) it3.next();
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(appListFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new WhitelistToggleJob(app).run(c));
                }
                // Called as soon as the launches return, so the refresh may run before the toggle
                // jobs finish.
                appListFragment.refreshList();
                return unitResult;
            default:
                kotlinx.coroutines.BuildersKt.launch((LifecycleCoroutineScope) owner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new tweaks.MagicTweakLoader((kotlin.jvm.functions.Function1) root).load(c));
                return unitResult;
        }
    }
}
