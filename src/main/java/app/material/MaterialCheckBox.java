/*
 * Check box that can tint its button with colors taken from the theme's activated, on-surface and
 * surface attributes. The tint list is built the first time it is needed and then cached in a
 * field. setUseMaterialThemeColors turns this tint on or off, and attaching to a window applies it
 * again when the flag is set and no button tint is present.
 */
package app.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.garralor.magictweak.R;
import com.google.android.material.color.MaterialColors;

public final class MaterialCheckBox extends AppCompatCheckBox
{
    /**
     * Four state sets, in the order enabled and checked, enabled and unchecked, disabled and
     * checked, disabled and unchecked; the colors in the tint list follow the same order.
     */
    public static final int[][] CHECKED_STATES;
    /**
     * Cached once it is built and never rebuilt, so later theme changes do not reach it.
     */
    public ColorStateList tintList;
    /**
     * Starts false and is changed only by setUseMaterialThemeColors.
     */
    public boolean useMaterialThemeColors;

    static {
        CHECKED_STATES = new int[][] { { android.R.attr.state_enabled, android.R.attr.state_checked }, { android.R.attr.state_enabled, -android.R.attr.state_checked }, { -android.R.attr.state_enabled, android.R.attr.state_checked }, { -android.R.attr.state_enabled, -android.R.attr.state_checked } };
    }

    public MaterialCheckBox(final Context context, final AttributeSet set) {
        super(context, set);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            final int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            final int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            final int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // Each color is the given color layered over the surface color at an alpha: the
            // activated color at 1.0 when enabled and checked, on-surface at 0.54 when enabled and
            // unchecked, and on-surface at 0.38 for both disabled states.
            this.tintList = new ColorStateList(MaterialCheckBox.CHECKED_STATES, new int[] { MaterialColors.layer(colorSurface, colorControlActivated, 1.0f), MaterialColors.layer(colorSurface, colorOnSurface, 0.54f), MaterialColors.layer(colorSurface, colorOnSurface, 0.38f), MaterialColors.layer(colorSurface, colorOnSurface, 0.38f) });
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped when a button tint is already set, so a tint applied elsewhere is kept.
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
        }
        else {
            // Passing null clears the button tint.
            this.setButtonTintList(null);
        }
    }
}
