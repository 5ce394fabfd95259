/*
 * Room-backed implementation of the seen-story DAO over the seen_story table, which has a single
 * id column. Writes go through one shared insertion adapter and one shared delete statement, both
 * built once in the constructor. Each write runs inside CoroutinesRoom.execute as a suspending
 * call wrapped in a database transaction. Reads return a Flow that re-queries whenever Room
 * reports a change to seen_story.
 */
package com.talrinia.browselisting.trubrokerstories.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.browselisting.trubrokerstories.data.model.SeenStory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public final class SeenStoryDao_Impl implements SeenStoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfSeenStory;
    private final SharedSQLiteStatement __preparedStmtOfNuke;

    public SeenStoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Built once and reused for every insert; bind fills the single placeholder with the story
        // id.
        this.__insertionAdapterOfSeenStory = new EntityInsertionAdapter<SeenStory>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, SeenStory seenStory) {
                // A null id is bound as SQL NULL rather than failing here.
                if (seenStory.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, seenStory.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR IGNORE, SQLite skips a row that would break a table constraint instead
                // of raising an error, so the write still succeeds.
                return "INSERT OR IGNORE INTO `seen_story` (`id`) VALUES (?)";
            }
        };
        // Shared statement for clearing the table; Room hands out one compiled statement, which
        // must be released after use, as nuke does.
        this.__preparedStmtOfNuke = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM seen_story";
            }
        };
    }

    /**
     * No type converters are needed, because the only column is read and written as a plain
     * string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.talrinia.browselisting.trubrokerstories.data.SeenStoryDao
    public Flow<List<SeenStory>> getSeenStories() {
        // Acquired once per Flow with zero bind arguments, and released only when the Callable is
        // finalized, so it stays usable across re-runs.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM seen_story", 0);
        // false means the query is not run in a transaction; the table-name array tells Room which
        // table's changes trigger a fresh emission.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"seen_story"}, new Callable<List<SeenStory>>() {
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override // java.util.concurrent.Callable
            public List<SeenStory> call() {
                String str;
                // Each emission runs this again with a new cursor; the finally block closes it
                // even if reading throws.
                Cursor cursor = DBUtil.query(SeenStoryDao_Impl.this.__db, statement, false, null);
                try {
                    // Presized to the row count; an empty table gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL id still yields a SeenStory, with a null id, rather than being
                        // dropped.
                        if (cursor.isNull(0)) {
                            str = null;
                        } else {
                            str = cursor.getString(0);
                        }
                        arrayList.add(new SeenStory(str));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override // com.talrinia.browselisting.trubrokerstories.data.SeenStoryDao
    public Object markStoriesAsSeen(final List<SeenStory> list, Continuation<? super Unit> continuation) {
        // true makes Room run the callable in its transaction context; the returned Object is the
        // coroutine result or Kotlin's suspension marker.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // All rows go in under one transaction: setTransactionSuccessful is reached only
                // if the whole insert succeeds, so endTransaction either commits every row or
                // rolls all back.
                SeenStoryDao_Impl.this.__db.beginTransaction();
                try {
                    SeenStoryDao_Impl.this.__insertionAdapterOfSeenStory.insert(list);
                    SeenStoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SeenStoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.talrinia.browselisting.trubrokerstories.data.SeenStoryDao
    public Object markStoryAsSeen(final SeenStory seenStory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SeenStoryDao_Impl.this.__db.beginTransaction();
                try {
                    // Single-row variant with the same commit-or-rollback handling as
                    // markStoriesAsSeen.
                    SeenStoryDao_Impl.this.__insertionAdapterOfSeenStory.insert(seenStory);
                    SeenStoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SeenStoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override  // com.talrinia.browselisting.trubrokerstories.data.SeenStoryDao
    public Object nuke(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Acquired before the transaction begins and released in finally after it ends, so
                // the statement goes back to Room even when the delete throws.
                SupportSQLiteStatement acquire = SeenStoryDao_Impl.this.__preparedStmtOfNuke.acquire();
                SeenStoryDao_Impl.this.__db.beginTransaction();
                try {
                    // Deletes every row; an already empty table just affects zero rows.
                    acquire.executeUpdateDelete();
                    SeenStoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SeenStoryDao_Impl.this.__db.endTransaction();
                    SeenStoryDao_Impl.this.__preparedStmtOfNuke.release(acquire);
                }
            }
        }, continuation);
    }
}
