/*
 * Lets PerformanceFragment.Companion.scanCacheSize pause while it iterates and resume later. Each
 * resume re-enters the function with this object, so the saved iterator, key and size carry over.
 */
package app.actions;

import com.garralor.magictweak.PerformanceFragment;

import java.util.Iterator;

/**
 * Holds the locals and resume label of scanCacheSize across suspensions.
 */
public final class ScanCacheSizeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PerformanceFragment owner;
    public Iterator iterator;
    public String key;
    public long size;
    /**
     * Value the awaited call resumed with, read back by scanCacheSize when it re-enters.
     */
    public Object result;
    public int labelState;
    /**
     * Set once at construction; it is the fragment passed back on every resume.
     */
    public final PerformanceFragment fragment;

    public ScanCacheSizeContinuation(PerformanceFragment performanceFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.fragment = performanceFragment;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit tells scanCacheSize it is resuming this frame, not starting a fresh
        // call. The lower bits keep the label.
        this.labelState |= Integer.MIN_VALUE;
        return PerformanceFragment.Companion.scanCacheSize(this.fragment, this);
    }
}
