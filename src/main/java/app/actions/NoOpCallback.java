/*
 * Serves wherever a no-argument Kotlin callback is required. Both switch branches return Unit, so
 * invoke gives the same result for every level passed to the constructor.
 */
package app.actions;

/**
 * Every level returns unit: the callback of an access check that has nothing more to do.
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
                return kotlin.Unit.INSTANCE;
        }
    }
}
