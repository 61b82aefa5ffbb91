/*
 * Lets the bottom bar drive the NavHostFragment's controller.
 */
package navigation;

import android.view.MenuItem;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom bar listener: a tapped item navigates to the destination with the item's id.
 */
public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    /**
     * The controller is read from this host on each tap.
     */
    public final NavHostFragment navHostFragment;
    public final int kind;

    public NavItemSelectedListener(NavHostFragment navHostFragment, int listenerKind) {
        this.navHostFragment = navHostFragment;
        this.kind = listenerKind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // NavigationUI returns true only when the item matched a destination and navigation
        // happened. A false result keeps the bar from marking the item selected.
        return NavigationUI.onNavDestinationSelected(item, this.navHostFragment.getNavController());
    }
}
