/*
 * Implements the chat message store on a Room database, running each call as a coroutine task
 * through CoroutinesRoom.execute, which delivers the result to the given Continuation. Writes
 * reuse an insertion adapter and a delete statement built once in the constructor, while each read
 * builds a fresh query. Enum columns are stored as integers through one GptEnumConverter used for
 * both binding and reading, so those two mappings must stay in step.
 */
package com.ixrotor.main.models;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrotor.main.enums.ChatMessageType;
import com.ixrotor.main.enums.NetworkErrorType;
import com.ixrotor.main.utils.GptEnumConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GptMessageDaoImpl implements GptMessageDao {
  private final RoomDatabase __db;

  /**
   * Its query and bind method must list the same seven columns in the same order, since
   * placeholders are bound by position 1 to 7.
   */
  private final EntityInsertionAdapter<GptMessage> __insertionAdapterOfGptMessage;

  private final GptEnumConverter __gptMessageTypeConverter = new GptEnumConverter();

  private final SharedSQLiteStatement __preparedStmtOfClearAllMessages;

  public GptMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGptMessage = new EntityInsertionAdapter<GptMessage>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a message that conflicts with an existing row on a unique key
        // replace that row instead of failing the batch.
        return "INSERT OR REPLACE INTO `gpt_message` (`message_id`,`message`,`timestamp`,`is_complete`,`error_type`,`feedback_type`,`item_type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GptMessage entity) {
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMessageId());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMessage());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTimestamp());
        }
        // Booleans are stored as 1 or 0 because SQLite has no boolean type; getAllMessages reads
        // any non-zero value back as true.
        final int _tmp = entity.isComplete() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // Error type and item type have no null branch: the converter's integer result is bound as
        // it is.
        statement.bindLong(5, __gptMessageTypeConverter.fromGptErrorTypeEnum(entity.getErrorType()));
        if (entity.getFeedbackType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFeedbackType());
        }
        statement.bindLong(7, __gptMessageTypeConverter.fromGptItemTypeEnum(entity.getItemType()));
      }
    };
    // One compiled DELETE is shared across calls; acquire and release bracket each use so the
    // statement can be reused.
    this.__preparedStmtOfClearAllMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gpt_message";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object saveMessages(final List<GptMessage> gptMessages, final Continuation<? super Unit> $completion) {
    // The true flag marks a transactional write, and the explicit transaction lands the whole list
    // together. If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // every row back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGptMessage.insert(gptMessages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAllMessages(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMessages.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAllMessages.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllMessages(final Continuation<? super List<GptMessage>> $completion) {
    // Returns at most the 60 newest rows. Timestamp is stored as text, so DESC compares strings,
    // and stored values must sort as text in time order for this to pick the latest.
    final String _sql = "SELECT * FROM gpt_message order by timestamp DESC LIMIT 60";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room abort the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GptMessage>>() {
      @Override
      public List<GptMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop, and a missing column throws
          // rather than reading the wrong data.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "error_type");
          final int _cursorIndexOfFeedbackType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_type");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<GptMessage> _result = new ArrayList<GptMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GptMessage _item;
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final boolean _tmpIsComplete;
            final int _tmp;
            // Unlike the text columns, the three int columns have no isNull check; their values go
            // straight into the boolean test or the converter.
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final NetworkErrorType _tmpErrorType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfErrorType);
            _tmpErrorType = __gptMessageTypeConverter.toGptErrorTypeEnum(_tmp_1);
            final String _tmpFeedbackType;
            if (_cursor.isNull(_cursorIndexOfFeedbackType)) {
              _tmpFeedbackType = null;
            } else {
              _tmpFeedbackType = _cursor.getString(_cursorIndexOfFeedbackType);
            }
            final ChatMessageType _tmpItemType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfItemType);
            _tmpItemType = __gptMessageTypeConverter.toGptItemTypeEnum(_tmp_2);
            _item = new GptMessage(_tmpMessageId,_tmpMessage,_tmpTimestamp,_tmpIsComplete,_tmpErrorType,_tmpFeedbackType,_tmpItemType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and query are released in finally so both are freed on success or error; the
          // RoomSQLiteQuery goes back to Room's shared pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
