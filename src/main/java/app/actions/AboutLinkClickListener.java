/*
 * Click listener that opens one of three fixed web pages through the about fragment's openUrl,
 * choosing the page by the index it was built with.
 */
package app.actions;

import android.view.View;

import com.garralor.magictweak.AboutFragment;

public final class AboutLinkClickListener implements View.OnClickListener {
    /**
     * Selects the page: 0 and 1 pick the first two, and any other value, negative ones included,
     * falls through to the default page.
     */
    public final int linkIndex;

    public final AboutFragment fragment;

    public AboutLinkClickListener(AboutFragment aboutFragment, int linkIndex) {
        this.linkIndex = linkIndex;
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.linkIndex) {
            case 0:
                this.fragment.openUrl("https://sociabuzz.com/exampledev/tribe");
                return;
            case 1:
                this.fragment.openUrl("https://www.youtube.com/c/ExampleDev");
                return;
            default:
                this.fragment.openUrl("https://www.exampledev.example/");
                return;
        }
    }
}
