package com.ixrotor.main.trubrokerstories.utils

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the broker stories play muted, shared by every story page. It is the one flow MuteState
 * holds, so all readers and writers see the same value; it starts unmuted.
 */
object StorySoundState {
    @Suppress("UNCHECKED_CAST")
    val isMute: MutableStateFlow<Boolean> = MuteState.INSTANCE.isMute() as MutableStateFlow<Boolean>
}
