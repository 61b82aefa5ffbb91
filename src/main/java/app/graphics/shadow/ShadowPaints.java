/*
 * Holds a path, three paints and black shadow colors that fall from alpha 0x44 through 0x14 to
 * 0x00, plus static color and stop arrays shared by every instance. The constructor sets up the
 * paints.
 */
package app.graphics.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {
	
	/**
	 * Three slots, one for each entry of shadowStops; the ints start at zero until assigned.
	 */
	public static final int [] shadowColors = new int [3];
	
	public static final float [] shadowStops = {0, 0.5f, 1};
	
	public static final int [] borderColors = new int [4];
	
	public static final float [] borderStops = {0, 0, 0.5f, 1};
	
	public final Path shadowPath = new Path();
	
	public final Paint clearPaint = new Paint(), fillPaint = new Paint(), edgePaint, cornerPaint;

	public final int shadowStartColor = ColorUtils.setAlphaComponent(Color.BLACK, 0x44), shadowMidColor = ColorUtils.setAlphaComponent(Color.BLACK, 0x14), shadowEndColor = ColorUtils.setAlphaComponent(Color.BLACK, 0x00);

	public ShadowPaints() {
		fillPaint.setColor(shadowStartColor);
		clearPaint.setColor(Color.TRANSPARENT);
		edgePaint = new Paint(Paint.DITHER_FLAG);
		edgePaint.setStyle(Paint.Style.FILL);
		// Copied only after the style is set, so the corner paint also fills and keeps the dither
		// flag.
		cornerPaint = new Paint(edgePaint);
	}
}
