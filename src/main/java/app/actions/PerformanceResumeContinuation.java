package app.actions;

import com.garralor.magictweak.PerformanceFragment;

import java.util.Iterator;

/**
 * Holds the locals and resume label of calculateCacheSize across suspensions.
 */
public final class PerformanceResumeContinuation extends U3.c_2 {
    public PerformanceFragment owner;
    public Iterator iterator;
    public String key;
    public long size;
    public Object result;
    public int labelState;
    public final PerformanceFragment fragment;

    public PerformanceResumeContinuation(PerformanceFragment performanceFragment, U3.c_2 continuation) {
        super(continuation);
        this.fragment = performanceFragment;
    }

    @Override
    public final Object l(Object value) {
        this.result = value;
        // The sign bit tells calculateCacheSize it is resuming this frame, not starting a fresh
        // call. The lower bits keep the label.
        this.labelState |= Integer.MIN_VALUE;
        return PerformanceFragment.calculateCacheSize(this.fragment, this);
    }
}
