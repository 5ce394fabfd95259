package com.ixrotor.main.trubrokerstories.utils;

import mz.n0_2;
import mz.x_2;

/**
 * One process-wide instance; isMute() always returns the same x_2 object, created once from false.
 */
public final class MuteState {
    public static final MuteState INSTANCE = new MuteState();
    private static final x_2 isMute = n0_2.a(false);
    public static final int $stable = 8;

    private MuteState() {
    }

    public final x_2 isMute() {
        return isMute;
    }

}
