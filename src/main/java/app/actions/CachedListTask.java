package app.actions;

import com.garralor.magictweak.RecycleFragment;

import java.util.List;

/**
 * Every level returns unit. The default branch reads a static field, which forces
 * RecycleFragment's class initialization.
 */
public final class CachedListTask implements a4.a_2 {
    public final int level;

    public CachedListTask(int type) {
        this.level = type;
    }

    @Override
    public final Object a() {
        switch (this.level) {
            case 0:
                return Q3.j.a;
            default:
                List list = RecycleFragment.systemPropKeys;
                return Q3.j.a;
        }
    }
}
