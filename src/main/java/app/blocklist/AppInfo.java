/*
 * Holds one installed app's package name, display label, icon and a mutable blocked flag, which
 * together make up one row of the block list. Equality and hashing cover all four fields, so
 * changing isBlocked also changes how two entries compare and what hashCode returns.
 */
package app.blocklist;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an installed application.
 */
public final class AppInfo {
    public final String packageName;
    public final String appName;
    public final Drawable appIcon;
    /**
     * The only mutable field: it starts false and the loader later sets it to whether the package
     * is in the saved whitelist.
     */
    public boolean isBlocked;

    /**
     * Only the package name and label are null-checked; the icon is stored as given.
     */
    public AppInfo(String packageName, String appName, final Drawable appIcon) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.packageName = packageName;
        this.appName = appName;
        this.appIcon = appIcon;
        this.isBlocked = false;
    }

    /**
     * Compares all four fields in turn, so two entries for the same package are unequal once their
     * blocked flags differ.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfo)) {
            return false;
        }
        final AppInfo appInfo = (AppInfo) o;
        final String packageName = appInfo.packageName;
        if (!Intrinsics.areEqual(this.packageName, packageName)) {
            return false;
        }
        final String appName = appInfo.appName;
        if (!Intrinsics.areEqual(this.appName, appName)) {
            return false;
        }
        final Drawable appIcon = appInfo.appIcon;
        if (!Intrinsics.areEqual(this.appIcon, appIcon)) {
            return false;
        }
        final boolean isBlocked = this.isBlocked;
        final boolean isBlocked2 = appInfo.isBlocked;
        return isBlocked == isBlocked2;
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((packageName*31 + appName)*31 + appIcon)*31 + isBlocked, the
        // same fields equals compares.
        return Boolean.hashCode(this.isBlocked) + (this.appIcon.hashCode() + (this.appName.hashCode() + this.packageName.hashCode() * 31) * 31) * 31;
    }

    /**
     * Produces, for example, "AppInfo(packageName=p, appName=n, appIcon=<icon>, isBlocked=false)".
     */
    @Override
    public String toString() {
        final String packageName = this.packageName;
        final String appName = this.appName;
        final Drawable appIcon = this.appIcon;
        final boolean isBlocked = this.isBlocked;
        final StringBuilder sb = new StringBuilder("AppInfo(packageName=");
        sb.append(packageName);
        sb.append(", appName=");
        sb.append(appName);
        sb.append(", appIcon=");
        sb.append(appIcon);
        sb.append(", isBlocked=");
        sb.append(isBlocked);
        sb.append(")");
        return sb.toString();
    }
}
