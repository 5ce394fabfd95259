/*
 * Steps an index forward or back by one within a fixed size, wrapping so that the last index and
 * the first follow each other.
 */
package com.talrinia.browselisting.utils.LoopableLayout;

public final class LoopableIntExtensionsKt {
    public static final int loopedDecrement(final int $this$loopedDecrement, final int size) {
        return loop($this$loopedDecrement, -1,size);
    }

    public static final int loopedIncrement(final int $this$loopedIncrement, final int size) {
        return loop($this$loopedIncrement, 1, size);
    }

    public static final int loop(int $this$loop, final int offset, final int size) {
        int n = ($this$loop + offset) % size;
        // Java's % keeps the sign of the dividend, so decrementing 0 with size 5 gives -1, which
        // is shifted to 4.
        if (n < 0) {
            n += size;
        }

        $this$loop = n;
        return $this$loop;
    }
}
