/*
 * Declares coroutine-style access to stored chat messages: save a list, clear all, and load all,
 * each finishing through a Continuation.
 */
package com.ixrotor.main.models;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GptMessageDao {

    Object saveMessages(List<GptMessage> messages, Continuation<? super Unit> $completion);

    Object clearAllMessages(Continuation<? super Unit> $completion);

    Object getAllMessages(Continuation<? super List<GptMessage>> $completion);
}
