/*
 * Sends the user from the home screen to one of three destinations chosen by kind, hiding the
 * bottom navigation bar first when it can. Kind 0 goes to optimization, kind 1 to blocklist, and
 * any other kind to recycle cleanup.
 */
package app.actions;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garralor.magictweak.HomeFragment;
import com.garralor.magictweak.MenuActivity;
import com.garralor.magictweak.R;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

public final class HomeNavClickListener implements View.OnClickListener {
    public final NavController navController;
    public final int kind;
    public final HomeFragment fragment;

    public HomeNavClickListener(HomeFragment homeFragment, NavController navigator, int listenerKind) {
        this.kind = listenerKind;
        this.fragment = homeFragment;
        this.navController = navigator;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                FragmentActivity hostActivity = homeFragment.getActivity();
                // The bar is hidden only when the host is a MenuActivity and the fragment is
                // added; otherwise navigation still happens and the bar is left as it was.
                if ((hostActivity instanceof MenuActivity) && homeFragment.isAdded()) {
                    BottomNavigationView bottomNavigationView = hostActivity.findViewById(R.id.bottom_navigation);
                    // findViewById returns null when the current layout has no view with that id,
                    // so the bar is skipped rather than failing.
                    if (bottomNavigationView != null) {
                        // GONE, so the bar also gives up its layout space.
                        bottomNavigationView.setVisibility(View.GONE);
                    }
                }
                // Navigation sits outside the guard, so it happens even when the host check fails;
                // the null argument means no arguments bundle is passed.
                this.navController.navigate(R.id.action_optimization, null);
                return;
            case 1:
                HomeFragment homeFragment2 = this.fragment;
                FragmentActivity hostActivity2 = homeFragment2.getActivity();
                if ((hostActivity2 instanceof MenuActivity) && homeFragment2.isAdded()) {
                    BottomNavigationView bottomNavigationView2 = hostActivity2.findViewById(R.id.bottom_navigation);
                    if (bottomNavigationView2 != null) {
                        bottomNavigationView2.setVisibility(View.GONE);
                    }
                }
                this.navController.navigate(R.id.action_blocklist, null);
                return;
            default:
                HomeFragment homeFragment3 = this.fragment;
                FragmentActivity hostActivity3 = homeFragment3.getActivity();
                if ((hostActivity3 instanceof MenuActivity) && homeFragment3.isAdded()) {
                    BottomNavigationView bottomNavigationView3 = hostActivity3.findViewById(R.id.bottom_navigation);
                    if (bottomNavigationView3 != null) {
                        bottomNavigationView3.setVisibility(View.GONE);
                    }
                }
                this.navController.navigate(R.id.action_recyclecleanup, null);
                return;
        }
    }
}
