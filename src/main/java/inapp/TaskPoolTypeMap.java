/*
 * At class load, builds once a table from each TaskPoolType ordinal to a switch case number:
 * UNRESTRICTED_POOL_SIZE maps to 1, RESTRICTED_POOL_SIZE to 2 and SCHEDULED_POOL to 3. Any ordinal
 * not set stays 0.
 */
package inapp;

import executor.TaskPoolType;

public abstract class TaskPoolTypeMap {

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
