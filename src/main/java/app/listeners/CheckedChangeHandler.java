/*
 * Keeps an app row's AppInfo in step with the row's switch.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.blocklist.AppInfo;

/**
 * Records an app row's switch in its AppInfo.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final AppInfo appInfo;
    public final int kind;

    public CheckedChangeHandler(AppInfo appInfo, int handlerKind) {
        this.appInfo = appInfo;
        this.kind = handlerKind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the flag is written. Every change, including a programmatic setChecked, overwrites
        // it with the latest state.
        this.appInfo.isBlocked = isChecked;
    }
}
