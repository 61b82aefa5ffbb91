/*
 * Handles clicks on the settings screen's links by kind. Kind 0 opens a bug-report email, and
 * every other kind opens a fixed web page through the fragment's openUrl.
 */
package app.actions;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garralor.magictweak.R;
import com.garralor.magictweak.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int listenerKind) {
        this.kind = listenerKind;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("mailto:support@mail.example"));
                intent.putExtra("android.intent.extra.SUBJECT", "Bug Report");
                // The intent is pinned to one mail app's package, so on devices without it
                // startActivity throws and the catch below runs instead of another app being
                // offered.
                intent.setPackage("com.google.android.gm");
                try {
                    settingsFragment.startActivity(intent);
                } catch (Exception e) {
                    String message = settingsFragment.getString(R.string.disclaimer_gmail);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // The fallback dialog appears only when the fragment is added and has a
                    // context; otherwise the failure is dropped silently.
                    if (settingsFragment.isAdded()) {
                        if (settingsFragment.getContext() != null) {
                            // Its OK button only dismisses the dialog.
                            new AlertDialog.Builder(settingsFragment.requireContext(), R.style.Theme_Magictweak_AlertDialog).setTitle(settingsFragment.getString(R.string.disclaimer_terms_title)).setMessage(message).setPositiveButton(settingsFragment.getString(R.string.dialog_ok), new DismissClickListener(1)).show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Kinds 1 to 6 and the default each open one fixed address; kinds 3 and 6 open the
                // same one.
                this.fragment.openUrl("https://www.youtube.com/c/ExampleChannel");
                return;
            case 2:
                this.fragment.openUrl("https://t.me/example_channel");
                return;
            case 3:
                this.fragment.openUrl("https://www.app-site.example/");
                return;
            case 4:
                this.fragment.openUrl("https://sociabuzz.com/example-creator/tribe");
                return;
            case 5:
                this.fragment.openUrl("https://developer.android.com/?hl=id");
                return;
            case 6:
                this.fragment.openUrl("https://www.app-site.example/");
                return;
            default:
                this.fragment.openUrl("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/join");
                return;
        }
    }
}
