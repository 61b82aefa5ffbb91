/*
 * Resumption arrives through invokeSuspend, which saves the value and hands control back to
 * RecycleFragment.typeText on the fragment captured at construction. The typing loop then carries
 * on with its saved view, bounds, step and delay.
 */
package app.actions;

import android.widget.TextView;

import com.garralor.magictweak.RecycleFragment;

/**
 * Holds the state of a suspended RecycleFragment.typeText call. The text view, mode, loop bounds,
 * step and delay survive between resumptions.
 */
public final class TypeTextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TextView statusView;
    public String mode;
    public int position;
    public int length;
    public int loopStart;
    public int loopEnd;
    public int loopStep;
    public long delayMillis;
    /**
     * Value the awaited call resumed with, read back by typeText when it re-enters.
     */
    public Object result;
    /**
     * Lower bits name the suspension point typeText continues from.
     */
    public int label;
    public final RecycleFragment fragment;

    public TypeTextContinuation(RecycleFragment recycleFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.fragment = recycleFragment;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters typeText with this object, so it continues from the saved label.
        return this.fragment.typeText(null, null, 0, 0L, this);
    }
}
