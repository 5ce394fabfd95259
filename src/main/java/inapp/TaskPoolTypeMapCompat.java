/*
 * Fills, once at class load, an array indexed by TaskPoolType ordinal with case numbers 1, 2 and 3
 * for the three listed pool types. Entries for any other ordinal keep the default 0.
 */
package inapp;

import executor.TaskPoolType;

public abstract class TaskPoolTypeMapCompat {

    // Switch case number for each TaskPoolType ordinal.
    public static final int[] $SwitchMap$executor$TaskPoolType;

    static {
        int[] ordinals = new int[TaskPoolType.values().length];
        ordinals[TaskPoolType.UNRESTRICTED_POOL_SIZE.ordinal()] = 1;
        ordinals[TaskPoolType.RESTRICTED_POOL_SIZE.ordinal()] = 2;
        ordinals[TaskPoolType.SCHEDULED_POOL.ordinal()] = 3;
        $SwitchMap$executor$TaskPoolType = ordinals;
    }
}
