package app.blocklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import b4.g_2;

import v0.T_2;

/**
 * ViewHolder for a single app row.
 */
public final class AppViewHolder extends T_2
{
    public final ImageView appIcon;
    public final TextView appName;
    public final SwitchCompat blockSwitch;

    /**
     * The three child views are looked up once here, so binding a row doesn't search the hierarchy
     * again.
     */
    public AppViewHolder(final View view) {
        super(view);
        final View viewById = view.findViewById(2131296416);
        g_2.d("findViewById(...)", viewById);
        this.appIcon = (ImageView)viewById;
        final View viewById2 = view.findViewById(2131296417);
        g_2.d("findViewById(...)", viewById2);
        this.appName = (TextView)viewById2;
        final View viewById3 = view.findViewById(2131296418);
        g_2.d("findViewById(...)", viewById3);
        this.blockSwitch = (SwitchCompat)viewById3;
    }
}
