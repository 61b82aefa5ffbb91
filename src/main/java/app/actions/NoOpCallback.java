package app.actions;

import com.garralor.magictweak.RecycleFragment;

import java.util.List;

/**
 * Every level returns unit. The default branch reads a static field, which forces
 * RecycleFragment's class initialization.
 */
public final class NoOpCallback implements kotlin.jvm.functions.Function0 {
    public final int level;

    public NoOpCallback(int type) {
        this.level = type;
    }

    @Override
    public final Object invoke() {
        switch (this.level) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                List list = RecycleFragment.systemPropKeys;
                return kotlin.Unit.INSTANCE;
        }
    }
}
