package app.actions;

import com.garralor.magictweak.MenuActivity;
import com.garralor.magictweak.PerformanceFragment;

/**
 * Shows the cache size through the hosting MenuActivity.
 */
public final class ShowCacheSizeMessage extends U3.i implements a4.p_2 {
    public final PerformanceFragment fragment;
    /**
     * The value is printed as is, followed by MB, so the caller must pass it already in megabytes.
     * For example, 512 shows "Total cache size: 512MB".
     */
    public final long sizeMb;

    public ShowCacheSizeMessage(PerformanceFragment performanceFragment, long size, S3.d_2 continuation) {
        super(2, continuation);
        this.fragment = performanceFragment;
        this.sizeMb = size;
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        return ((ShowCacheSizeMessage) i((S3.d_2) continuation, (k4.v_2) scope)).l(Q3.j.a);
    }

    @Override
    public final S3.d_2 i(S3.d_2 continuation, Object value) {
        return new ShowCacheSizeMessage(this.fragment, this.sizeMb, continuation);
    }

    @Override
    public final Object l(Object result) {
        e2.f.X(result);
        h.h_2 hostActivity = this.fragment.h();
        MenuActivity menuActivity = hostActivity instanceof MenuActivity ? (MenuActivity) hostActivity : null;
        // No MenuActivity host means no message and a null result.
        if (menuActivity == null) {
            return null;
        }
        menuActivity.showMessage("Total cache size: " + this.sizeMb + "MB");
        return Q3.j.a;
    }
}
