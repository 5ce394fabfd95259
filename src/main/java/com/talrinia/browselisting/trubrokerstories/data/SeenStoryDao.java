/*
 * Data-access contract for locally stored seen-story ids: read them as a Flow, and mark one or
 * many as seen or clear them all through suspending calls.
 */
package com.talrinia.browselisting.trubrokerstories.data;

import com.talrinia.browselisting.trubrokerstories.data.model.SeenStory;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface SeenStoryDao {
    Flow<List<SeenStory>> getSeenStories();

    Object markStoriesAsSeen(List<SeenStory> list, Continuation<? super Unit> continuation);

    Object markStoryAsSeen(SeenStory seenStory, Continuation<? super Unit> continuation);

    Object nuke(Continuation<? super Unit> continuation);

}
