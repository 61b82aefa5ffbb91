/*
 * Opens the home screen's info dialog when its view is clicked.
 */
package app.actions;

import android.view.View;

import com.garralor.magictweak.HomeFragment;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int listenerKind) {
        this.kind = listenerKind;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Every kind shows the same info dialog. requireContext throws if the fragment is no
        // longer attached when the click arrives.
        switch (this.kind) {
            case 0:
                HomeFragment.showInfoDialog(this.fragment.requireContext());
                return;
            case 1:
                HomeFragment.showInfoDialog(this.fragment.requireContext());
                return;
            default:
                HomeFragment.showInfoDialog(this.fragment.requireContext());
                return;
        }
    }
}
