/*
 * Keeps the icon, label and switch views of one app row, looking each up once when the holder is
 * built so that binding a row does no further searches.
 */
package app.blocklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.garralor.magictweak.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a single app row.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder
{
    public final ImageView appIcon;
    public final TextView appName;
    public final SwitchCompat blockSwitch;

    public AppViewHolder(final View view) {
        super(view);
        // Each lookup is null-checked, so an item layout that lacks one of these ids fails as soon
        // as the holder is built.
        final View iconView = view.findViewById(R.id.app_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.appIcon = (ImageView)iconView;
        final View nameView = view.findViewById(R.id.app_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.appName = (TextView)nameView;
        final View switchView = view.findViewById(R.id.app_switch);
        Intrinsics.checkNotNullExpressionValue(switchView, "findViewById(...)");
        this.blockSwitch = (SwitchCompat)switchView;
    }
}
