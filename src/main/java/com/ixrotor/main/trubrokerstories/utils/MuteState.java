package com.ixrotor.main.trubrokerstories.utils;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One process-wide instance; isMute() always returns the same MutableStateFlow object, created once from false.
 */
public final class MuteState {
    public static final MuteState INSTANCE = new MuteState();
    private static final MutableStateFlow isMute = StateFlowKt.MutableStateFlow(false);
    public static final int $stable = 8;

    private MuteState() {
    }

    public final MutableStateFlow isMute() {
        return isMute;
    }

}
