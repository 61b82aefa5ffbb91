/*
 * Shows each AppInfo in the list as one row with its icon, its label and a switch set from the
 * isBlocked flag. The list is held by reference, so the rows work on the same AppInfo objects as
 * any other holder of that list.
 */
package app.blocklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import app.listeners.CheckedChangeHandler;
import com.garralor.magictweak.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter for displaying installed apps with switches
 */
public final class AppListAdapter extends RecyclerView.Adapter
{
    /**
     * Raw list whose elements are cast to AppInfo when a row is bound.
     */
    public final ArrayList apps;

    public AppListAdapter(final ArrayList apps) {
        this.apps = apps;
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because every holder is created by onCreateViewHolder.
        final AppViewHolder appViewHolder = (AppViewHolder)holder;
        final AppInfo appInfo = (AppInfo)this.apps.get(position);
        appViewHolder.appIcon.setImageDrawable(appInfo.appIcon);
        appViewHolder.appName.setText(appInfo.appName);
        final SwitchCompat blockSwitch = appViewHolder.blockSwitch;
        // Detach the old listener so rebinding the checked state fires no callback
        blockSwitch.setOnCheckedChangeListener(null);
        blockSwitch.setChecked(appInfo.isBlocked);
        // Each bind attaches a new listener for this row's AppInfo, with the constant 2, so a
        // recycled row never keeps the previous item's listener.
        blockSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(appInfo, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new AppViewHolder(inflate);
    }

}
