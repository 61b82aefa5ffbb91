/*
 * Resumption arrives through invokeSuspend, which is where the awaited value comes in. It stores
 * that value and hands control back to RecycleFragment.Companion.deleteMatchingSettings with the
 * fragment captured at construction.
 */
package app.actions;

import com.garralor.magictweak.RecycleFragment;

import java.util.Iterator;

/**
 * Holds the state of a suspended RecycleFragment.deleteMatchingSettings call. The key, value and
 * iterator keep the loop position between resumptions.
 */
public final class DeleteMatchingSettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public String value;
    public Iterator iterator;
    /**
     * The value the awaited call resumed with, read back when the function re-enters.
     */
    public Object result;
    /**
     * Lower bits tell the function which suspension point to continue from.
     */
    public int label;
    public final RecycleFragment fragment;

    public DeleteMatchingSettingsContinuation(RecycleFragment recycleFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.fragment = recycleFragment;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the suspended function with this object, so it continues from the saved label.
        return RecycleFragment.Companion.deleteMatchingSettings(this.fragment, null, null, this);
    }
}
