/*
 * Stores and reads rows of the ad_image table through Room, mapping each row's 25 columns to and
 * from an Images object. Writes go either through entity adapters (insert or replace, delete by
 * id, full update by id) or through cached shared statements that set a few columns on rows
 * matched by job_id or id, delete by image_id, job_id or ad_id, or flip is_main. Every write first
 * asserts it is not inside a suspending transaction, binds its arguments in placeholder order,
 * runs in its own transaction and, for shared statements, hands the statement back in a finally
 * block. Reads select by ad_id, some also filtered on api_status, and copy each cursor row field
 * by field, with api_status passing through DataTypeConverter in both directions. Two reads return
 * LiveData that re-runs the query after each change to ad_image, and the RoomDatabase given to the
 * constructor is the only state every member shares.
 */
package com.talrinia.pm.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.common.dao.typeconverter.DataTypeConverter;
import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.model.api6.Images;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AdImagesDao over one RoomDatabase; every adapter and statement below is built once in
 * the constructor and reused for the life of the instance, so a single instance per database is
 * enough for all callers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdImagesDao_Impl implements AdImagesDao {
  // Database handle used for every transaction, cursor query and statement; its invalidation
  // tracker also drives the two LiveData reads, so all writes must go through this same database
  // for observers to see them.
  private final RoomDatabase __db;

  // Shared by both insert overloads; binds all 25 columns of an Images object in the exact order
  // of the INSERT column list, so adding a column means changing the SQL text and the bind
  // positions together.
  private final EntityInsertionAdapter<Images> __insertionAdapterOfImages;

  // Deletes rows by the id column only; every other field of the passed Images object is ignored,
  // so an object with a stale or zero id deletes nothing.
  private final EntityDeletionOrUpdateAdapter<Images> __deletionAdapterOfImages;

  // Rewrites all 25 columns of the row whose id matches the object's id; the object must carry the
  // id of an existing row, otherwise the UPDATE matches nothing and no error is raised.
  private final EntityDeletionOrUpdateAdapter<Images> __updateAdapterOfImages;

  // Each shared statement below is compiled on first acquire and then cached; acquire hands out
  // the cached copy when it is free, and release must follow every acquire so the next caller can
  // reuse it. This one sets status, image_id and response_message by job_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageStatusByJobId;

  // Cached statement that sets status, image_id, url, local_path and response_message on every row
  // with a given job_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageStatusAndUrlByJobId;

  // Cached statement that deletes all rows whose image_id matches; more than one row can go if
  // image_id values repeat.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByImageId;

  // Cached statement that removes every row sharing one job_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByJobId;

  // Cached statement that removes every row whose ad_id equals the property id passed in, the
  // widest of the delete statements.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPropertyId;

  // Cached statement that sets seven columns, including s3_filename and resize_path, on the single
  // row picked by the local id column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageStatusAndS3UrlByLocalId;

  // Cached statement that sets status, image_id and response_message on the row picked by local
  // id, the id-keyed twin of the job_id status update.
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageStatusByLocalId;

  // Cached statement that sets status, url and uuid on the row picked by local id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageByLocalId;

  // Cached statement that writes only is_main for one row by local id; it does not clear is_main
  // on the other rows of the same ad.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMainImage;

  // Only wires adapters and statements to the database; no SQL runs here, and each statement's
  // text is compiled the first time it is acquired.
  public AdImagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter; its bind method is called once per entity, so a list insert reuses one
    // compiled statement for every element.
    this.__insertionAdapterOfImages = new EntityInsertionAdapter<Images>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose id (or any other unique key) already exists is deleted and
        // written again from the object. nullif turns a bound id of 0 into NULL, so an Images
        // built with id 0 gets NULL there, which SQLite fills with a fresh rowid when id is the
        // integer primary key.
        return "INSERT OR REPLACE INTO `ad_image` (`id`,`image_id`,`job_id`,`ad_id`,`image_title`,`url`,`cdn_path`,`cdn_path_large`,`aspect_ratio`,`resize_path`,`cdn_path_hd`,`cdn_path_xl`,`cdn_path_medium`,`aspec_ratio`,`local_path`,`s3_filename`,`image_url`,`uuid`,`is_main`,`order`,`thumbnail_url`,`deleted_status`,`response_message`,`api_status`,`api_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 25 follow the column list above one for one; shifting any position would
      // store a field in the wrong column without any error for string columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Images value) {
        // The id is bound even when it is 0; the nullif in the SQL, not this code, decides that 0
        // means a new row.
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked first because SupportSQLiteStatement.bindString rejects
        // a null value; a null field is stored as SQL NULL and reads back as null.
        if (value.getImageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageId());
        }
        if (value.getJobId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJobId());
        }
        if (value.getPropertyId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPropertyId());
        }
        if (value.getImageTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getCdnPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCdnPath());
        }
        if (value.getCdnPathLarge() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCdnPathLarge());
        }
        if (value.getAspectRatio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAspectRatio());
        }
        if (value.getResizePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResizePath());
        }
        if (value.getCdnPathHd() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCdnPathHd());
        }
        if (value.getCdnPathXl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCdnPathXl());
        }
        if (value.getCdnPathMedium() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCdnPathMedium());
        }
        // aspec_ratio comes from a primitive getter, so it is always bound as a number; there is
        // no null path for this column, unlike the string aspect_ratio at position 9.
        stmt.bindDouble(14, value.getAspecRatio());
        if (value.getPathLocal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPathLocal());
        }
        if (value.getS3fileName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getS3fileName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImageUrl());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUuid());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0 in is_main; the readers below turn any non-zero value back
        // into true.
        _tmp = value.isMain() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        // The order value is bound as a long; the column name is back-quoted in the SQL because
        // ORDER is an SQL keyword.
        stmt.bindLong(20, value.getOrder());
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getThumbnailUrl());
        }
        if (value.getDeletedStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeletedStatus());
        }
        if (value.getResponseMessage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getResponseMessage());
        }
        // The status enum is turned into its stored integer by DataTypeConverter; when the
        // converter yields null the column gets NULL, and such rows are later dropped by every
        // api_status filter in this class.
        final Integer _tmp_1 = DataTypeConverter.apiEnumToInt(value.getApiStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_1);
        }
        // api_name is the last of the 25 positions; the count of placeholders in the SQL must
        // equal this final index.
        if (value.getApiName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getApiName());
        }
      }
    };
    // Deletion adapter; it binds only the id, so two Images objects with the same id delete the
    // same single row.
    this.__deletionAdapterOfImages = new EntityDeletionOrUpdateAdapter<Images>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; a row whose id is not present is simply counted as zero deletions.
        return "DELETE FROM `ad_image` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Images value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter; handleMultiple runs this statement once per object, each with its own id in
    // the WHERE clause.
    this.__updateAdapterOfImages = new EntityDeletionOrUpdateAdapter<Images>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception; since every
        // caller wraps it in a transaction that is not marked successful on failure, the whole
        // batch is rolled back.
        return "UPDATE OR ABORT `ad_image` SET `id` = ?,`image_id` = ?,`job_id` = ?,`ad_id` = ?,`image_title` = ?,`url` = ?,`cdn_path` = ?,`cdn_path_large` = ?,`aspect_ratio` = ?,`resize_path` = ?,`cdn_path_hd` = ?,`cdn_path_xl` = ?,`cdn_path_medium` = ?,`aspec_ratio` = ?,`local_path` = ?,`s3_filename` = ?,`image_url` = ?,`uuid` = ?,`is_main` = ?,`order` = ?,`thumbnail_url` = ?,`deleted_status` = ?,`response_message` = ?,`api_status` = ?,`api_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Images value) {
        // Position 1 sets id to the object's own id and position 26 selects the row by the same
        // id, so this update can never move a row to a different id.
        stmt.bindLong(1, value.getId());
        if (value.getImageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageId());
        }
        if (value.getJobId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJobId());
        }
        if (value.getPropertyId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPropertyId());
        }
        if (value.getImageTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getCdnPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCdnPath());
        }
        if (value.getCdnPathLarge() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCdnPathLarge());
        }
        if (value.getAspectRatio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAspectRatio());
        }
        if (value.getResizePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResizePath());
        }
        if (value.getCdnPathHd() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCdnPathHd());
        }
        if (value.getCdnPathXl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCdnPathXl());
        }
        if (value.getCdnPathMedium() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCdnPathMedium());
        }
        stmt.bindDouble(14, value.getAspecRatio());
        if (value.getPathLocal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPathLocal());
        }
        if (value.getS3fileName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getS3fileName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImageUrl());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUuid());
        }
        final int _tmp;
        _tmp = value.isMain() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        stmt.bindLong(20, value.getOrder());
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getThumbnailUrl());
        }
        if (value.getDeletedStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeletedStatus());
        }
        if (value.getResponseMessage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getResponseMessage());
        }
        // Same enum-to-integer conversion as the insertion adapter; a null result writes NULL into
        // api_status.
        final Integer _tmp_1 = DataTypeConverter.apiEnumToInt(value.getApiStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_1);
        }
        if (value.getApiName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getApiName());
        }
        // WHERE id uses the same id bound at position 1; the 26 placeholders are the 25 SET
        // columns plus this key.
        stmt.bindLong(26, value.getId());
      }
    };
    // Status update keyed on job_id; one call can change several rows when several images share a
    // job.
    this.__preparedStmtOfUpdateImageStatusByJobId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run status, image_id, response_message, then job_id, and the method binding
        // it follows that order rather than its own parameter order.
        final String _query = "UPDATE ad_image SET api_status = ?, image_id=?, response_message = ? WHERE job_id = ?";
        return _query;
      }
    };
    // Status and location update keyed on job_id, touching five columns of every matching row.
    this.__preparedStmtOfUpdateImageStatusAndUrlByJobId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: status, image_id, url, local_path, response_message, job_id, in that
        // order.
        final String _query = "UPDATE ad_image SET api_status = ?, image_id=?, url = ?, local_path =?, response_message = ? WHERE job_id = ?";
        return _query;
      }
    };
    // Delete keyed on the server-side image id.
    this.__preparedStmtOfDeleteByImageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A single placeholder; binding NULL here matches no rows, since image_id = NULL is never
        // true in SQL.
        final String _query = "DELETE FROM ad_image WHERE image_id=?";
        return _query;
      }
    };
    // Delete keyed on job_id.
    this.__preparedStmtOfDeleteByJobId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows of one job in a single statement.
        final String _query = "DELETE FROM ad_image WHERE job_id=?";
        return _query;
      }
    };
    // Delete keyed on ad_id.
    this.__preparedStmtOfDeleteByPropertyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The method using this binds its property id argument to ad_id, so ad_id is the column
        // that links images to a property.
        final String _query = "DELETE FROM ad_image WHERE ad_id=?";
        return _query;
      }
    };
    // Widest partial update, keyed on the local id column.
    this.__preparedStmtOfUpdateImageStatusAndS3UrlByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: status, image_id, url, local_path, s3_filename, resize_path,
        // response_message, then id; the unusual spacing in the SQL has no effect.
        final String _query = "UPDATE ad_image SET api_status = ?, image_id=?, url = ?, local_path =?, s3_filename =?,  resize_path =?, response_message = ? WHERE id = ?";
        return _query;
      }
    };
    // Status update keyed on the local id column.
    this.__preparedStmtOfUpdateImageStatusByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders ending with the id used as key.
        final String _query = "UPDATE ad_image SET api_status = ?, image_id=?, response_message = ? WHERE id = ?";
        return _query;
      }
    };
    // Partial update keyed on the local id column; note it leaves image_id and response_message
    // untouched.
    this.__preparedStmtOfUpdateImageByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: status, url, uuid, id; the method fills url from its img argument.
        final String _query = "UPDATE ad_image SET api_status = ?, url = ?, uuid =?  WHERE id = ?";
        return _query;
      }
    };
    // Single-column update of is_main by local id.
    this.__preparedStmtOfUpdateMainImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders: the flag value, then the id.
        final String _query = "UPDATE ad_image SET is_main = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts every element in one transaction, so a failure on any element rolls back all earlier
  // inserts of the same call; an empty list commits a transaction with no writes.
  @Override
  public void insert(final List<Images> images) {
    // Throws if the caller is inside a suspending transaction, where a blocking transaction on
    // this thread could deadlock with the suspended one.
    __db.assertNotSuspendingTransaction();
    // The transaction must start after the assertion and close in finally; without endTransaction
    // the database connection would stay locked.
    __db.beginTransaction();
    try {
      // Binds and executes the shared insert statement once per list element, in list order, so
      // later elements replace earlier ones that carry the same id.
      __insertionAdapterOfImages.insert(images);
      // Only reached when every insert succeeded; if any throws, endTransaction below rolls back
      // instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when marked successful, otherwise rolls back; when the caller already holds a
      // transaction, this one nests inside it and the outer one decides.
      __db.endTransaction();
    }
  }

  // Single-object insert that returns the row id SQLite assigned or reused; for an object with id
  // 0 this is how the caller learns the new id.
  @Override
  public long insert(final Images images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives back the rowid of the row just written; with OR REPLACE on an
      // existing id, that is the id of the replacing row.
      final long _result = __insertionAdapterOfImages.insertAndReturnId(images);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given object by id inside one transaction; the count of deleted rows returned by
  // handleMultiple is dropped, so callers cannot tell whether any row existed.
  @Override
  public void delete(final Images... image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per array element; an empty array performs no statements and still
      // commits.
      __deletionAdapterOfImages.handleMultiple(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites each given object's full row in one transaction; objects whose id matches no row are
  // skipped silently because the update just affects zero rows.
  @Override
  public void update(final Images... images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any constraint failure throws out of here before setTransactionSuccessful, so none of the
      // objects in this call stay updated.
      __updateAdapterOfImages.handleMultiple(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets status, image_id and response_message on every row with the given job_id and returns how
  // many rows changed; 0 means no row carried that job_id. The parameter named id is the status
  // enum, not a row id.
  @Override
  public int updateImageStatusByJobId(final String jobId, final String imageId,
      final ApiStatusEnum id, final String responseMsg) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached statement or a fresh one if the cached copy is busy; it must reach release
    // below on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageStatusByJobId.acquire();
    int _argIndex = 1;
    // The enum is converted the same way the adapters store api_status, so rows written here
    // compare equal to rows written by insert.
    final Integer _tmp = DataTypeConverter.apiEnumToInt(id);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // Indices are set by hand to match placeholder order; swapping any two would write, for
    // example, the response message into image_id.
    _argIndex = 2;
    if (imageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageId);
    }
    _argIndex = 3;
    if (responseMsg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, responseMsg);
    }
    _argIndex = 4;
    // A null jobId binds NULL, and job_id = NULL never matches, so the call updates nothing and
    // returns 0 rather than touching rows with a NULL job_id.
    if (jobId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jobId);
    }
    // Binding happens before the transaction starts; only the execution and commit are inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed; for three images sharing one
      // job_id the result is 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is free again even when execution threw.
      __preparedStmtOfUpdateImageStatusByJobId.release(_stmt);
    }
  }

  // Same as the job_id status update plus url and local_path; returns the number of rows changed.
  // The status enum is the fifth parameter but the first placeholder.
  @Override
  public int updateImageStatusAndUrlByJobId(final String jobId, final String imageId,
      final String url, final String pathLocal, final ApiStatusEnum id,
      final String responseMsg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageStatusAndUrlByJobId.acquire();
    // Position 1 takes the status although it is the fifth argument; for a call with jobId "j",
    // imageId "i", url "u", path "p", status S, message "m", the bound order is S, "i", "u", "p",
    // "m", "j".
    int _argIndex = 1;
    final Integer _tmp = DataTypeConverter.apiEnumToInt(id);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (imageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageId);
    }
    _argIndex = 3;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    // local_path gets the pathLocal argument; NULL clears the column when the argument is null.
    _argIndex = 4;
    if (pathLocal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pathLocal);
    }
    _argIndex = 5;
    if (responseMsg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, responseMsg);
    }
    // job_id is bound last, as the key of the WHERE clause.
    _argIndex = 6;
    if (jobId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jobId);
    }
    // Same transaction pattern as the other shared-statement writes: commit only after a
    // successful execute, release in finally.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageStatusAndUrlByJobId.release(_stmt);
    }
  }

  // Deletes every image row whose ad_id matches; the number of deleted rows is not reported back.
  @Override
  public void deleteByPropertyId(final String mPropertyId) {
    __db.assertNotSuspendingTransaction();
    // Uses the ad_id delete statement, which must be released below even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPropertyId.acquire();
    int _argIndex = 1;
    // A null property id binds NULL and deletes nothing, because ad_id = NULL is never true.
    if (mPropertyId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mPropertyId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here; callers needing it would have to query first.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPropertyId.release(_stmt);
    }
  }

  // Deletes rows by image_id; rows with a NULL image_id can never be removed this way.
  @Override
  public void deleteByImageId(final String mImageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByImageId.acquire();
    int _argIndex = 1;
    // Null input binds NULL, which matches no row, so the call is a no-op.
    if (mImageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mImageId);
    }
    __db.beginTransaction();
    try {
      // Executes inside the transaction opened just above; a failure leaves the rows unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByImageId.release(_stmt);
    }
  }

  // Deletes all rows sharing one job_id in a single statement.
  @Override
  public void deleteByJobId(final String jobId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByJobId.acquire();
    int _argIndex = 1;
    // A null job id deletes nothing, mirroring the job_id updates above.
    if (jobId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jobId);
    }
    __db.beginTransaction();
    try {
      // The result count is ignored; the transaction commits even when no row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByJobId.release(_stmt);
    }
  }

  // Fills status, server image id, url, local path, s3 filename, resize path and message on the
  // one row with the given local id, and returns 1 when it exists or 0 when it does not. Every
  // string argument that is null clears its column.
  @Override
  public int updateImageStatusAndS3UrlByLocalId(final int localId, final String imageId,
      final String url, final String pathLocal, final String s3FileName, final String resizePath,
      final ApiStatusEnum id, final String responseMsg) {
    __db.assertNotSuspendingTransaction();
    // Acquires the eight-placeholder statement; it is released in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageStatusAndS3UrlByLocalId.acquire();
    int _argIndex = 1;
    final Integer _tmp = DataTypeConverter.apiEnumToInt(id);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (imageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageId);
    }
    _argIndex = 3;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 4;
    if (pathLocal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pathLocal);
    }
    // s3_filename takes the s3FileName argument at position 5, and resize_path comes next at 6,
    // matching the SET list.
    _argIndex = 5;
    if (s3FileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, s3FileName);
    }
    _argIndex = 6;
    if (resizePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resizePath);
    }
    _argIndex = 7;
    if (responseMsg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, responseMsg);
    }
    _argIndex = 8;
    // localId is a primitive int, so this key is always bound and never NULL; an id of 0 matches a
    // row only if a row really has id 0.
    _stmt.bindLong(_argIndex, localId);
    // Transaction starts only after all eight positions are bound.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageStatusAndS3UrlByLocalId.release(_stmt);
    }
  }

  // Id-keyed twin of updateImageStatusByJobId; because id is unique, the returned count is 0 or 1.
  @Override
  public int updateImageStatusByLocalId(final int localId, final String imageId,
      final ApiStatusEnum id, final String responseMsg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageStatusByLocalId.acquire();
    int _argIndex = 1;
    // Status goes to position 1, before image_id and response message, whatever the parameter
    // order.
    final Integer _tmp = DataTypeConverter.apiEnumToInt(id);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (imageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageId);
    }
    _argIndex = 3;
    if (responseMsg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, responseMsg);
    }
    _argIndex = 4;
    // The local id is bound last as the WHERE key.
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageStatusByLocalId.release(_stmt);
    }
  }

  // Sets status, url and uuid on one row by local id and returns 0 or 1; the img argument is the
  // value stored in url.
  @Override
  public int updateImageByLocalId(final int localId, final ApiStatusEnum id, final String img,
      final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageByLocalId.acquire();
    int _argIndex = 1;
    // Converts the status enum to its stored integer, binding NULL when the converter yields null.
    final Integer _tmp = DataTypeConverter.apiEnumToInt(id);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // img goes to position 2, which is the url column in the SQL.
    if (img == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, img);
    }
    _argIndex = 3;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 4;
    // Key position 4 is the local id.
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageByLocalId.release(_stmt);
    }
  }

  // Sets is_main on one row; passing null stores NULL, which every reader below turns into false.
  @Override
  public void updateMainImage(final int localId, final Boolean isMain) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMainImage.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    // Three-way mapping: true gives 1, false gives 0, null stays null and is bound as NULL.
    _tmp = isMain == null ? null : (isMain ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // Binds the row id as the WHERE key.
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      // The changed-row count is dropped; a missing id passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMainImage.release(_stmt);
    }
  }

  // Returns every row of one ad whose api_status is not 5. Because NULL <> 5 is not true in SQL,
  // rows with a NULL api_status are left out too; for statuses 1, 5 and NULL only the row with 1
  // comes back.
  @Override
  public List<Images> getImagesListByPropertyIdLocal(final String propertyId) {
    // The status filter uses the stored integer directly, so it depends on the values
    // DataTypeConverter writes.
    final String _sql = "SELECT * FROM ad_image WHERE ad_id =? AND api_status <> 5";
    // Takes a pooled query object sized for one argument; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (propertyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyId);
    }
    // Checked after binding but before any database access, so a call from inside a suspending
    // transaction fails before opening a cursor.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; the cursor
    // stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; a missing column throws
      // IllegalArgumentException before any row is read, so a schema that lost a column fails
      // loudly here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfImageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "image_title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCdnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path");
      final int _cursorIndexOfCdnPathLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_large");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
      final int _cursorIndexOfResizePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resize_path");
      final int _cursorIndexOfCdnPathHd = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_hd");
      final int _cursorIndexOfCdnPathXl = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_xl");
      final int _cursorIndexOfCdnPathMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_medium");
      final int _cursorIndexOfAspecRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspec_ratio");
      final int _cursorIndexOfPathLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfS3fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_filename");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfDeletedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_status");
      final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
      final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
      final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
      // The list is sized to the row count up front; with no matching rows it is empty, never
      // null.
      final List<Images> _result = new ArrayList<Images>(_cursor.getCount());
      // One Images object per cursor row, added in the order SQLite returns them, which this query
      // does not fix.
      while(_cursor.moveToNext()) {
        final Images _item;
        _item = new Images();
        // id is read as an int and is never null for a stored row.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpImageId;
        // Each string column is null-checked so SQL NULL becomes Java null rather than whatever
        // the cursor returns for a NULL string.
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        _item.setJobId(_tmpJobId);
        final String _tmpPropertyId;
        if (_cursor.isNull(_cursorIndexOfPropertyId)) {
          _tmpPropertyId = null;
        } else {
          _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
        }
        _item.setPropertyId(_tmpPropertyId);
        final String _tmpImageTitle;
        if (_cursor.isNull(_cursorIndexOfImageTitle)) {
          _tmpImageTitle = null;
        } else {
          _tmpImageTitle = _cursor.getString(_cursorIndexOfImageTitle);
        }
        _item.setImageTitle(_tmpImageTitle);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpCdnPath;
        if (_cursor.isNull(_cursorIndexOfCdnPath)) {
          _tmpCdnPath = null;
        } else {
          _tmpCdnPath = _cursor.getString(_cursorIndexOfCdnPath);
        }
        _item.setCdnPath(_tmpCdnPath);
        final String _tmpCdnPathLarge;
        if (_cursor.isNull(_cursorIndexOfCdnPathLarge)) {
          _tmpCdnPathLarge = null;
        } else {
          _tmpCdnPathLarge = _cursor.getString(_cursorIndexOfCdnPathLarge);
        }
        _item.setCdnPathLarge(_tmpCdnPathLarge);
        final String _tmpAspectRatio;
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatio = null;
        } else {
          _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
        }
        _item.setAspectRatio(_tmpAspectRatio);
        final String _tmpResizePath;
        if (_cursor.isNull(_cursorIndexOfResizePath)) {
          _tmpResizePath = null;
        } else {
          _tmpResizePath = _cursor.getString(_cursorIndexOfResizePath);
        }
        _item.setResizePath(_tmpResizePath);
        final String _tmpCdnPathHd;
        if (_cursor.isNull(_cursorIndexOfCdnPathHd)) {
          _tmpCdnPathHd = null;
        } else {
          _tmpCdnPathHd = _cursor.getString(_cursorIndexOfCdnPathHd);
        }
        _item.setCdnPathHd(_tmpCdnPathHd);
        final String _tmpCdnPathXl;
        if (_cursor.isNull(_cursorIndexOfCdnPathXl)) {
          _tmpCdnPathXl = null;
        } else {
          _tmpCdnPathXl = _cursor.getString(_cursorIndexOfCdnPathXl);
        }
        _item.setCdnPathXl(_tmpCdnPathXl);
        final String _tmpCdnPathMedium;
        if (_cursor.isNull(_cursorIndexOfCdnPathMedium)) {
          _tmpCdnPathMedium = null;
        } else {
          _tmpCdnPathMedium = _cursor.getString(_cursorIndexOfCdnPathMedium);
        }
        _item.setCdnPathMedium(_tmpCdnPathMedium);
        // aspec_ratio is read as a primitive double without a null check; a NULL in this column
        // reads as 0.0.
        _item.setAspecRatio(_cursor.getDouble(_cursorIndexOfAspecRatio));
        final String _tmpPathLocal;
        if (_cursor.isNull(_cursorIndexOfPathLocal)) {
          _tmpPathLocal = null;
        } else {
          _tmpPathLocal = _cursor.getString(_cursorIndexOfPathLocal);
        }
        _item.setPathLocal(_tmpPathLocal);
        final String _tmpS3fileName;
        if (_cursor.isNull(_cursorIndexOfS3fileName)) {
          _tmpS3fileName = null;
        } else {
          _tmpS3fileName = _cursor.getString(_cursorIndexOfS3fileName);
        }
        _item.setS3fileName(_tmpS3fileName);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final boolean _tmpIsMain;
        final int _tmp;
        // Any non-zero is_main counts as true; a NULL stored by updateMainImage reads as 0 and
        // therefore false.
        _tmp = _cursor.getInt(_cursorIndexOfIsMain);
        _tmpIsMain = _tmp != 0;
        _item.setMain(_tmpIsMain);
        // order is read as an int with no null check.
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpDeletedStatus;
        if (_cursor.isNull(_cursorIndexOfDeletedStatus)) {
          _tmpDeletedStatus = null;
        } else {
          _tmpDeletedStatus = _cursor.getString(_cursorIndexOfDeletedStatus);
        }
        _item.setDeletedStatus(_tmpDeletedStatus);
        final String _tmpResponseMessage;
        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
          _tmpResponseMessage = null;
        } else {
          _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
        }
        _item.setResponseMessage(_tmpResponseMessage);
        final ApiStatusEnum _tmpApiStatus;
        final Integer _tmp_1;
        // A NULL api_status is passed to the converter as null instead of 0, so 0 and NULL stay
        // distinct values on the way back.
        if (_cursor.isNull(_cursorIndexOfApiStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfApiStatus);
        }
        // Same converter used on write, turning the stored integer back into the status enum.
        _tmpApiStatus = DataTypeConverter.intToApiEnum(_tmp_1);
        _item.setApiStatus(_tmpApiStatus);
        final String _tmpApiName;
        if (_cursor.isNull(_cursorIndexOfApiName)) {
          _tmpApiName = null;
        } else {
          _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
        }
        _item.setApiName(_tmpApiName);
        _result.add(_item);
      }
      // Returned only after the whole cursor has been copied, so the caller never holds an open
      // cursor.
      return _result;
    } finally {
      // Closing the cursor frees its window even when mapping a row threw.
      _cursor.close();
      // Returns the query object to the pool; without this the pool would keep allocating new
      // ones.
      _statement.release();
    }
  }

  // Returns rows of one ad whose api_status is none of 3, 4 or 5. NULL statuses fail every
  // inequality and are excluded too, so for statuses 1, 3, 5 and NULL only the row with 1 is
  // returned.
  @Override
  public List<Images> getImagesExceptFailedUploadedByPropertyIdLocal(final String propertyId) {
    // Three separate inequalities joined with AND; all must hold for a row to be kept.
    final String _sql = "SELECT * FROM ad_image WHERE ad_id =? AND api_status <> 3 AND api_status <> 4 AND api_status <> 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (propertyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyId);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the other list reads: opened here, closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfImageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "image_title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCdnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path");
      final int _cursorIndexOfCdnPathLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_large");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
      final int _cursorIndexOfResizePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resize_path");
      final int _cursorIndexOfCdnPathHd = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_hd");
      final int _cursorIndexOfCdnPathXl = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_xl");
      final int _cursorIndexOfCdnPathMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_medium");
      final int _cursorIndexOfAspecRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspec_ratio");
      final int _cursorIndexOfPathLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfS3fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_filename");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfDeletedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_status");
      final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
      final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
      final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
      // Sized to the count of rows that passed all three status filters.
      final List<Images> _result = new ArrayList<Images>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Images _item;
        _item = new Images();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        _item.setJobId(_tmpJobId);
        final String _tmpPropertyId;
        if (_cursor.isNull(_cursorIndexOfPropertyId)) {
          _tmpPropertyId = null;
        } else {
          _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
        }
        _item.setPropertyId(_tmpPropertyId);
        final String _tmpImageTitle;
        if (_cursor.isNull(_cursorIndexOfImageTitle)) {
          _tmpImageTitle = null;
        } else {
          _tmpImageTitle = _cursor.getString(_cursorIndexOfImageTitle);
        }
        _item.setImageTitle(_tmpImageTitle);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpCdnPath;
        if (_cursor.isNull(_cursorIndexOfCdnPath)) {
          _tmpCdnPath = null;
        } else {
          _tmpCdnPath = _cursor.getString(_cursorIndexOfCdnPath);
        }
        _item.setCdnPath(_tmpCdnPath);
        final String _tmpCdnPathLarge;
        if (_cursor.isNull(_cursorIndexOfCdnPathLarge)) {
          _tmpCdnPathLarge = null;
        } else {
          _tmpCdnPathLarge = _cursor.getString(_cursorIndexOfCdnPathLarge);
        }
        _item.setCdnPathLarge(_tmpCdnPathLarge);
        final String _tmpAspectRatio;
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatio = null;
        } else {
          _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
        }
        _item.setAspectRatio(_tmpAspectRatio);
        final String _tmpResizePath;
        if (_cursor.isNull(_cursorIndexOfResizePath)) {
          _tmpResizePath = null;
        } else {
          _tmpResizePath = _cursor.getString(_cursorIndexOfResizePath);
        }
        _item.setResizePath(_tmpResizePath);
        final String _tmpCdnPathHd;
        if (_cursor.isNull(_cursorIndexOfCdnPathHd)) {
          _tmpCdnPathHd = null;
        } else {
          _tmpCdnPathHd = _cursor.getString(_cursorIndexOfCdnPathHd);
        }
        _item.setCdnPathHd(_tmpCdnPathHd);
        final String _tmpCdnPathXl;
        if (_cursor.isNull(_cursorIndexOfCdnPathXl)) {
          _tmpCdnPathXl = null;
        } else {
          _tmpCdnPathXl = _cursor.getString(_cursorIndexOfCdnPathXl);
        }
        _item.setCdnPathXl(_tmpCdnPathXl);
        final String _tmpCdnPathMedium;
        if (_cursor.isNull(_cursorIndexOfCdnPathMedium)) {
          _tmpCdnPathMedium = null;
        } else {
          _tmpCdnPathMedium = _cursor.getString(_cursorIndexOfCdnPathMedium);
        }
        _item.setCdnPathMedium(_tmpCdnPathMedium);
        _item.setAspecRatio(_cursor.getDouble(_cursorIndexOfAspecRatio));
        final String _tmpPathLocal;
        if (_cursor.isNull(_cursorIndexOfPathLocal)) {
          _tmpPathLocal = null;
        } else {
          _tmpPathLocal = _cursor.getString(_cursorIndexOfPathLocal);
        }
        _item.setPathLocal(_tmpPathLocal);
        final String _tmpS3fileName;
        if (_cursor.isNull(_cursorIndexOfS3fileName)) {
          _tmpS3fileName = null;
        } else {
          _tmpS3fileName = _cursor.getString(_cursorIndexOfS3fileName);
        }
        _item.setS3fileName(_tmpS3fileName);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final boolean _tmpIsMain;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMain);
        _tmpIsMain = _tmp != 0;
        _item.setMain(_tmpIsMain);
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpDeletedStatus;
        if (_cursor.isNull(_cursorIndexOfDeletedStatus)) {
          _tmpDeletedStatus = null;
        } else {
          _tmpDeletedStatus = _cursor.getString(_cursorIndexOfDeletedStatus);
        }
        _item.setDeletedStatus(_tmpDeletedStatus);
        final String _tmpResponseMessage;
        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
          _tmpResponseMessage = null;
        } else {
          _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
        }
        _item.setResponseMessage(_tmpResponseMessage);
        final ApiStatusEnum _tmpApiStatus;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfApiStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfApiStatus);
        }
        // Converted back to the status enum exactly as in the other readers, so the filtered
        // statuses never reach the caller.
        _tmpApiStatus = DataTypeConverter.intToApiEnum(_tmp_1);
        _item.setApiStatus(_tmpApiStatus);
        final String _tmpApiName;
        if (_cursor.isNull(_cursorIndexOfApiName)) {
          _tmpApiName = null;
        } else {
          _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
        }
        _item.setApiName(_tmpApiName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows of one ad with exactly the given status code. The status is a raw int compared
  // with the stored value, not an enum passed through DataTypeConverter, so callers must supply
  // the stored integer.
  @Override
  public List<Images> getImagesListByStatus(final String propertyId, final int status) {
    // An equality test never matches NULL, so rows with no status are not returned for any status
    // value.
    final String _sql = "SELECT * FROM ad_image WHERE ad_id =? AND api_status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (propertyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyId);
    }
    _argIndex = 2;
    // The int status is always bound as a number; a value that no row stores simply yields an
    // empty list.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    // The query runs only after both arguments are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfImageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "image_title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCdnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path");
      final int _cursorIndexOfCdnPathLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_large");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
      final int _cursorIndexOfResizePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resize_path");
      final int _cursorIndexOfCdnPathHd = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_hd");
      final int _cursorIndexOfCdnPathXl = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_xl");
      final int _cursorIndexOfCdnPathMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_medium");
      final int _cursorIndexOfAspecRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspec_ratio");
      final int _cursorIndexOfPathLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfS3fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_filename");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfDeletedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_status");
      final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
      final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
      final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
      final List<Images> _result = new ArrayList<Images>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Images _item;
        _item = new Images();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        _item.setJobId(_tmpJobId);
        final String _tmpPropertyId;
        if (_cursor.isNull(_cursorIndexOfPropertyId)) {
          _tmpPropertyId = null;
        } else {
          _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
        }
        _item.setPropertyId(_tmpPropertyId);
        final String _tmpImageTitle;
        if (_cursor.isNull(_cursorIndexOfImageTitle)) {
          _tmpImageTitle = null;
        } else {
          _tmpImageTitle = _cursor.getString(_cursorIndexOfImageTitle);
        }
        _item.setImageTitle(_tmpImageTitle);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpCdnPath;
        if (_cursor.isNull(_cursorIndexOfCdnPath)) {
          _tmpCdnPath = null;
        } else {
          _tmpCdnPath = _cursor.getString(_cursorIndexOfCdnPath);
        }
        _item.setCdnPath(_tmpCdnPath);
        final String _tmpCdnPathLarge;
        if (_cursor.isNull(_cursorIndexOfCdnPathLarge)) {
          _tmpCdnPathLarge = null;
        } else {
          _tmpCdnPathLarge = _cursor.getString(_cursorIndexOfCdnPathLarge);
        }
        _item.setCdnPathLarge(_tmpCdnPathLarge);
        final String _tmpAspectRatio;
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatio = null;
        } else {
          _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
        }
        _item.setAspectRatio(_tmpAspectRatio);
        final String _tmpResizePath;
        if (_cursor.isNull(_cursorIndexOfResizePath)) {
          _tmpResizePath = null;
        } else {
          _tmpResizePath = _cursor.getString(_cursorIndexOfResizePath);
        }
        _item.setResizePath(_tmpResizePath);
        final String _tmpCdnPathHd;
        if (_cursor.isNull(_cursorIndexOfCdnPathHd)) {
          _tmpCdnPathHd = null;
        } else {
          _tmpCdnPathHd = _cursor.getString(_cursorIndexOfCdnPathHd);
        }
        _item.setCdnPathHd(_tmpCdnPathHd);
        final String _tmpCdnPathXl;
        if (_cursor.isNull(_cursorIndexOfCdnPathXl)) {
          _tmpCdnPathXl = null;
        } else {
          _tmpCdnPathXl = _cursor.getString(_cursorIndexOfCdnPathXl);
        }
        _item.setCdnPathXl(_tmpCdnPathXl);
        final String _tmpCdnPathMedium;
        if (_cursor.isNull(_cursorIndexOfCdnPathMedium)) {
          _tmpCdnPathMedium = null;
        } else {
          _tmpCdnPathMedium = _cursor.getString(_cursorIndexOfCdnPathMedium);
        }
        _item.setCdnPathMedium(_tmpCdnPathMedium);
        _item.setAspecRatio(_cursor.getDouble(_cursorIndexOfAspecRatio));
        final String _tmpPathLocal;
        if (_cursor.isNull(_cursorIndexOfPathLocal)) {
          _tmpPathLocal = null;
        } else {
          _tmpPathLocal = _cursor.getString(_cursorIndexOfPathLocal);
        }
        _item.setPathLocal(_tmpPathLocal);
        final String _tmpS3fileName;
        if (_cursor.isNull(_cursorIndexOfS3fileName)) {
          _tmpS3fileName = null;
        } else {
          _tmpS3fileName = _cursor.getString(_cursorIndexOfS3fileName);
        }
        _item.setS3fileName(_tmpS3fileName);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final boolean _tmpIsMain;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMain);
        _tmpIsMain = _tmp != 0;
        _item.setMain(_tmpIsMain);
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpDeletedStatus;
        if (_cursor.isNull(_cursorIndexOfDeletedStatus)) {
          _tmpDeletedStatus = null;
        } else {
          _tmpDeletedStatus = _cursor.getString(_cursorIndexOfDeletedStatus);
        }
        _item.setDeletedStatus(_tmpDeletedStatus);
        final String _tmpResponseMessage;
        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
          _tmpResponseMessage = null;
        } else {
          _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
        }
        _item.setResponseMessage(_tmpResponseMessage);
        final ApiStatusEnum _tmpApiStatus;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfApiStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfApiStatus);
        }
        // Rows here all have the same stored status, so every item gets the same converted enum
        // value.
        _tmpApiStatus = DataTypeConverter.intToApiEnum(_tmp_1);
        _item.setApiStatus(_tmpApiStatus);
        final String _tmpApiName;
        if (_cursor.isNull(_cursorIndexOfApiName)) {
          _tmpApiName = null;
        } else {
          _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
        }
        _item.setApiName(_tmpApiName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of one ad with no status filter, including rows with status 5 and rows with
  // a NULL status, which the other ad_id reads exclude.
  @Override
  public List<Images> getImagesListByPropertyId(final String propertyId) {
    // Only ad_id constrains the result; a null property id binds NULL and returns an empty list.
    final String _sql = "SELECT * FROM ad_image WHERE ad_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (propertyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfImageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "image_title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCdnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path");
      final int _cursorIndexOfCdnPathLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_large");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
      final int _cursorIndexOfResizePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resize_path");
      final int _cursorIndexOfCdnPathHd = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_hd");
      final int _cursorIndexOfCdnPathXl = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_xl");
      final int _cursorIndexOfCdnPathMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_medium");
      final int _cursorIndexOfAspecRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspec_ratio");
      final int _cursorIndexOfPathLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfS3fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_filename");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfDeletedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_status");
      final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
      final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
      final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
      // Sized to all rows of the ad.
      final List<Images> _result = new ArrayList<Images>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Images _item;
        _item = new Images();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        _item.setJobId(_tmpJobId);
        final String _tmpPropertyId;
        if (_cursor.isNull(_cursorIndexOfPropertyId)) {
          _tmpPropertyId = null;
        } else {
          _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
        }
        _item.setPropertyId(_tmpPropertyId);
        final String _tmpImageTitle;
        if (_cursor.isNull(_cursorIndexOfImageTitle)) {
          _tmpImageTitle = null;
        } else {
          _tmpImageTitle = _cursor.getString(_cursorIndexOfImageTitle);
        }
        _item.setImageTitle(_tmpImageTitle);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpCdnPath;
        if (_cursor.isNull(_cursorIndexOfCdnPath)) {
          _tmpCdnPath = null;
        } else {
          _tmpCdnPath = _cursor.getString(_cursorIndexOfCdnPath);
        }
        _item.setCdnPath(_tmpCdnPath);
        final String _tmpCdnPathLarge;
        if (_cursor.isNull(_cursorIndexOfCdnPathLarge)) {
          _tmpCdnPathLarge = null;
        } else {
          _tmpCdnPathLarge = _cursor.getString(_cursorIndexOfCdnPathLarge);
        }
        _item.setCdnPathLarge(_tmpCdnPathLarge);
        final String _tmpAspectRatio;
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatio = null;
        } else {
          _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
        }
        _item.setAspectRatio(_tmpAspectRatio);
        final String _tmpResizePath;
        if (_cursor.isNull(_cursorIndexOfResizePath)) {
          _tmpResizePath = null;
        } else {
          _tmpResizePath = _cursor.getString(_cursorIndexOfResizePath);
        }
        _item.setResizePath(_tmpResizePath);
        final String _tmpCdnPathHd;
        if (_cursor.isNull(_cursorIndexOfCdnPathHd)) {
          _tmpCdnPathHd = null;
        } else {
          _tmpCdnPathHd = _cursor.getString(_cursorIndexOfCdnPathHd);
        }
        _item.setCdnPathHd(_tmpCdnPathHd);
        final String _tmpCdnPathXl;
        if (_cursor.isNull(_cursorIndexOfCdnPathXl)) {
          _tmpCdnPathXl = null;
        } else {
          _tmpCdnPathXl = _cursor.getString(_cursorIndexOfCdnPathXl);
        }
        _item.setCdnPathXl(_tmpCdnPathXl);
        final String _tmpCdnPathMedium;
        if (_cursor.isNull(_cursorIndexOfCdnPathMedium)) {
          _tmpCdnPathMedium = null;
        } else {
          _tmpCdnPathMedium = _cursor.getString(_cursorIndexOfCdnPathMedium);
        }
        _item.setCdnPathMedium(_tmpCdnPathMedium);
        _item.setAspecRatio(_cursor.getDouble(_cursorIndexOfAspecRatio));
        final String _tmpPathLocal;
        if (_cursor.isNull(_cursorIndexOfPathLocal)) {
          _tmpPathLocal = null;
        } else {
          _tmpPathLocal = _cursor.getString(_cursorIndexOfPathLocal);
        }
        _item.setPathLocal(_tmpPathLocal);
        final String _tmpS3fileName;
        if (_cursor.isNull(_cursorIndexOfS3fileName)) {
          _tmpS3fileName = null;
        } else {
          _tmpS3fileName = _cursor.getString(_cursorIndexOfS3fileName);
        }
        _item.setS3fileName(_tmpS3fileName);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final boolean _tmpIsMain;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMain);
        _tmpIsMain = _tmp != 0;
        _item.setMain(_tmpIsMain);
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpDeletedStatus;
        if (_cursor.isNull(_cursorIndexOfDeletedStatus)) {
          _tmpDeletedStatus = null;
        } else {
          _tmpDeletedStatus = _cursor.getString(_cursorIndexOfDeletedStatus);
        }
        _item.setDeletedStatus(_tmpDeletedStatus);
        final String _tmpResponseMessage;
        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
          _tmpResponseMessage = null;
        } else {
          _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
        }
        _item.setResponseMessage(_tmpResponseMessage);
        final ApiStatusEnum _tmpApiStatus;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfApiStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfApiStatus);
        }
        _tmpApiStatus = DataTypeConverter.intToApiEnum(_tmp_1);
        _item.setApiStatus(_tmpApiStatus);
        final String _tmpApiName;
        if (_cursor.isNull(_cursorIndexOfApiName)) {
          _tmpApiName = null;
        } else {
          _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
        }
        _item.setApiName(_tmpApiName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable list of all rows of one ad sorted by the order column; the query re-runs after each
  // change to ad_image while the LiveData is observed.
  @Override
  public LiveData<List<Images>> getImagesLiveDataByPropertyId(final String propertyId) {
    // Ascending by order; rows with equal order values come out in an order SQLite does not fix.
    final String _sql = "SELECT * FROM ad_image WHERE ad_id =? ORDER BY `order` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (propertyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyId);
    }
    // Registers ad_image as the only watched table, so writes to other tables never refresh this
    // LiveData; false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ad_image"}, false, new Callable<List<Images>>() {
      @Override
      public List<Images> call() throws Exception {
        // The same bound query object is reused on every re-run, which is why it is not released
        // after the first result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
          final int _cursorIndexOfImageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "image_title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCdnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path");
          final int _cursorIndexOfCdnPathLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_large");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
          final int _cursorIndexOfResizePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resize_path");
          final int _cursorIndexOfCdnPathHd = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_hd");
          final int _cursorIndexOfCdnPathXl = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_xl");
          final int _cursorIndexOfCdnPathMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_medium");
          final int _cursorIndexOfAspecRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspec_ratio");
          final int _cursorIndexOfPathLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
          final int _cursorIndexOfS3fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_filename");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfDeletedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_status");
          final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
          final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
          final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
          // Each run builds a new list, so observers get a fresh list object after every change.
          final List<Images> _result = new ArrayList<Images>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Images _item;
            _item = new Images();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            _item.setImageId(_tmpImageId);
            final String _tmpJobId;
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            _item.setJobId(_tmpJobId);
            final String _tmpPropertyId;
            if (_cursor.isNull(_cursorIndexOfPropertyId)) {
              _tmpPropertyId = null;
            } else {
              _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
            }
            _item.setPropertyId(_tmpPropertyId);
            final String _tmpImageTitle;
            if (_cursor.isNull(_cursorIndexOfImageTitle)) {
              _tmpImageTitle = null;
            } else {
              _tmpImageTitle = _cursor.getString(_cursorIndexOfImageTitle);
            }
            _item.setImageTitle(_tmpImageTitle);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpCdnPath;
            if (_cursor.isNull(_cursorIndexOfCdnPath)) {
              _tmpCdnPath = null;
            } else {
              _tmpCdnPath = _cursor.getString(_cursorIndexOfCdnPath);
            }
            _item.setCdnPath(_tmpCdnPath);
            final String _tmpCdnPathLarge;
            if (_cursor.isNull(_cursorIndexOfCdnPathLarge)) {
              _tmpCdnPathLarge = null;
            } else {
              _tmpCdnPathLarge = _cursor.getString(_cursorIndexOfCdnPathLarge);
            }
            _item.setCdnPathLarge(_tmpCdnPathLarge);
            final String _tmpAspectRatio;
            if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
              _tmpAspectRatio = null;
            } else {
              _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
            }
            _item.setAspectRatio(_tmpAspectRatio);
            final String _tmpResizePath;
            if (_cursor.isNull(_cursorIndexOfResizePath)) {
              _tmpResizePath = null;
            } else {
              _tmpResizePath = _cursor.getString(_cursorIndexOfResizePath);
            }
            _item.setResizePath(_tmpResizePath);
            final String _tmpCdnPathHd;
            if (_cursor.isNull(_cursorIndexOfCdnPathHd)) {
              _tmpCdnPathHd = null;
            } else {
              _tmpCdnPathHd = _cursor.getString(_cursorIndexOfCdnPathHd);
            }
            _item.setCdnPathHd(_tmpCdnPathHd);
            final String _tmpCdnPathXl;
            if (_cursor.isNull(_cursorIndexOfCdnPathXl)) {
              _tmpCdnPathXl = null;
            } else {
              _tmpCdnPathXl = _cursor.getString(_cursorIndexOfCdnPathXl);
            }
            _item.setCdnPathXl(_tmpCdnPathXl);
            final String _tmpCdnPathMedium;
            if (_cursor.isNull(_cursorIndexOfCdnPathMedium)) {
              _tmpCdnPathMedium = null;
            } else {
              _tmpCdnPathMedium = _cursor.getString(_cursorIndexOfCdnPathMedium);
            }
            _item.setCdnPathMedium(_tmpCdnPathMedium);
            _item.setAspecRatio(_cursor.getDouble(_cursorIndexOfAspecRatio));
            final String _tmpPathLocal;
            if (_cursor.isNull(_cursorIndexOfPathLocal)) {
              _tmpPathLocal = null;
            } else {
              _tmpPathLocal = _cursor.getString(_cursorIndexOfPathLocal);
            }
            _item.setPathLocal(_tmpPathLocal);
            final String _tmpS3fileName;
            if (_cursor.isNull(_cursorIndexOfS3fileName)) {
              _tmpS3fileName = null;
            } else {
              _tmpS3fileName = _cursor.getString(_cursorIndexOfS3fileName);
            }
            _item.setS3fileName(_tmpS3fileName);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final boolean _tmpIsMain;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMain);
            _tmpIsMain = _tmp != 0;
            _item.setMain(_tmpIsMain);
            // Order values are copied as stored; the list is already sorted by them from the SQL.
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpDeletedStatus;
            if (_cursor.isNull(_cursorIndexOfDeletedStatus)) {
              _tmpDeletedStatus = null;
            } else {
              _tmpDeletedStatus = _cursor.getString(_cursorIndexOfDeletedStatus);
            }
            _item.setDeletedStatus(_tmpDeletedStatus);
            final String _tmpResponseMessage;
            if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
              _tmpResponseMessage = null;
            } else {
              _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
            }
            _item.setResponseMessage(_tmpResponseMessage);
            final ApiStatusEnum _tmpApiStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfApiStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfApiStatus);
            }
            _tmpApiStatus = DataTypeConverter.intToApiEnum(_tmp_1);
            _item.setApiStatus(_tmpApiStatus);
            final String _tmpApiName;
            if (_cursor.isNull(_cursorIndexOfApiName)) {
              _tmpApiName = null;
            } else {
              _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
            }
            _item.setApiName(_tmpApiName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object must stay usable for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The pooled query object is returned only when this Callable is garbage collected, since
      // the LiveData may run it again at any time before then.
      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once no further runs can happen.
        _statement.release();
      }
    });
  }

  // Observable counterpart of getImagesListByPropertyIdLocal with the same api_status <> 5 filter,
  // also excluding NULL statuses; it has no ORDER BY, so row order is not fixed.
  @Override
  public LiveData<List<Images>> getPropertyImagesLiveData(final String mPropertyId) {
    // Same SQL text as the non-observable read and as getPropertyImagesToUpload.
    final String _sql = "SELECT * FROM ad_image WHERE ad_id =? AND api_status <> 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mPropertyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mPropertyId);
    }
    // Watches ad_image only; any insert, update or delete there triggers a new run of the query
    // below.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ad_image"}, false, new Callable<List<Images>>() {
      @Override
      public List<Images> call() throws Exception {
        // Runs on each refresh with the argument bound once when the LiveData was created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
          final int _cursorIndexOfImageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "image_title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCdnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path");
          final int _cursorIndexOfCdnPathLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_large");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
          final int _cursorIndexOfResizePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resize_path");
          final int _cursorIndexOfCdnPathHd = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_hd");
          final int _cursorIndexOfCdnPathXl = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_xl");
          final int _cursorIndexOfCdnPathMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_medium");
          final int _cursorIndexOfAspecRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspec_ratio");
          final int _cursorIndexOfPathLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
          final int _cursorIndexOfS3fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_filename");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfDeletedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_status");
          final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
          final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
          final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
          final List<Images> _result = new ArrayList<Images>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Images _item;
            _item = new Images();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            _item.setImageId(_tmpImageId);
            final String _tmpJobId;
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            _item.setJobId(_tmpJobId);
            final String _tmpPropertyId;
            if (_cursor.isNull(_cursorIndexOfPropertyId)) {
              _tmpPropertyId = null;
            } else {
              _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
            }
            _item.setPropertyId(_tmpPropertyId);
            final String _tmpImageTitle;
            if (_cursor.isNull(_cursorIndexOfImageTitle)) {
              _tmpImageTitle = null;
            } else {
              _tmpImageTitle = _cursor.getString(_cursorIndexOfImageTitle);
            }
            _item.setImageTitle(_tmpImageTitle);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpCdnPath;
            if (_cursor.isNull(_cursorIndexOfCdnPath)) {
              _tmpCdnPath = null;
            } else {
              _tmpCdnPath = _cursor.getString(_cursorIndexOfCdnPath);
            }
            _item.setCdnPath(_tmpCdnPath);
            final String _tmpCdnPathLarge;
            if (_cursor.isNull(_cursorIndexOfCdnPathLarge)) {
              _tmpCdnPathLarge = null;
            } else {
              _tmpCdnPathLarge = _cursor.getString(_cursorIndexOfCdnPathLarge);
            }
            _item.setCdnPathLarge(_tmpCdnPathLarge);
            final String _tmpAspectRatio;
            if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
              _tmpAspectRatio = null;
            } else {
              _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
            }
            _item.setAspectRatio(_tmpAspectRatio);
            final String _tmpResizePath;
            if (_cursor.isNull(_cursorIndexOfResizePath)) {
              _tmpResizePath = null;
            } else {
              _tmpResizePath = _cursor.getString(_cursorIndexOfResizePath);
            }
            _item.setResizePath(_tmpResizePath);
            final String _tmpCdnPathHd;
            if (_cursor.isNull(_cursorIndexOfCdnPathHd)) {
              _tmpCdnPathHd = null;
            } else {
              _tmpCdnPathHd = _cursor.getString(_cursorIndexOfCdnPathHd);
            }
            _item.setCdnPathHd(_tmpCdnPathHd);
            final String _tmpCdnPathXl;
            if (_cursor.isNull(_cursorIndexOfCdnPathXl)) {
              _tmpCdnPathXl = null;
            } else {
              _tmpCdnPathXl = _cursor.getString(_cursorIndexOfCdnPathXl);
            }
            _item.setCdnPathXl(_tmpCdnPathXl);
            final String _tmpCdnPathMedium;
            if (_cursor.isNull(_cursorIndexOfCdnPathMedium)) {
              _tmpCdnPathMedium = null;
            } else {
              _tmpCdnPathMedium = _cursor.getString(_cursorIndexOfCdnPathMedium);
            }
            _item.setCdnPathMedium(_tmpCdnPathMedium);
            _item.setAspecRatio(_cursor.getDouble(_cursorIndexOfAspecRatio));
            final String _tmpPathLocal;
            if (_cursor.isNull(_cursorIndexOfPathLocal)) {
              _tmpPathLocal = null;
            } else {
              _tmpPathLocal = _cursor.getString(_cursorIndexOfPathLocal);
            }
            _item.setPathLocal(_tmpPathLocal);
            final String _tmpS3fileName;
            if (_cursor.isNull(_cursorIndexOfS3fileName)) {
              _tmpS3fileName = null;
            } else {
              _tmpS3fileName = _cursor.getString(_cursorIndexOfS3fileName);
            }
            _item.setS3fileName(_tmpS3fileName);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final boolean _tmpIsMain;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMain);
            _tmpIsMain = _tmp != 0;
            _item.setMain(_tmpIsMain);
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpDeletedStatus;
            if (_cursor.isNull(_cursorIndexOfDeletedStatus)) {
              _tmpDeletedStatus = null;
            } else {
              _tmpDeletedStatus = _cursor.getString(_cursorIndexOfDeletedStatus);
            }
            _item.setDeletedStatus(_tmpDeletedStatus);
            final String _tmpResponseMessage;
            if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
              _tmpResponseMessage = null;
            } else {
              _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
            }
            _item.setResponseMessage(_tmpResponseMessage);
            final ApiStatusEnum _tmpApiStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfApiStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfApiStatus);
            }
            _tmpApiStatus = DataTypeConverter.intToApiEnum(_tmp_1);
            _item.setApiStatus(_tmpApiStatus);
            final String _tmpApiName;
            if (_cursor.isNull(_cursorIndexOfApiName)) {
              _tmpApiName = null;
            } else {
              _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
            }
            _item.setApiName(_tmpApiName);
            _result.add(_item);
          }
          // The full list for the current table state is returned on every run.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query object only after the Callable becomes unreachable, matching the
      // LiveData read above.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns rows of one ad whose api_status is exactly 5; together with the <> 5 reads this splits
  // every row with a non-NULL status, while rows with a NULL status fall in neither set.
  @Override
  public List<Images> getPropertyImagesToDelete(final String mPropertyId) {
    // Equality with a literal 5; rows are returned in no fixed order.
    final String _sql = "SELECT * FROM ad_image WHERE ad_id =? AND api_status = 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mPropertyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mPropertyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfImageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "image_title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCdnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path");
      final int _cursorIndexOfCdnPathLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_large");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
      final int _cursorIndexOfResizePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resize_path");
      final int _cursorIndexOfCdnPathHd = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_hd");
      final int _cursorIndexOfCdnPathXl = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_xl");
      final int _cursorIndexOfCdnPathMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_medium");
      final int _cursorIndexOfAspecRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspec_ratio");
      final int _cursorIndexOfPathLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfS3fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_filename");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfDeletedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_status");
      final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
      final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
      final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
      // Empty list when the ad has no rows with status 5.
      final List<Images> _result = new ArrayList<Images>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Images _item;
        _item = new Images();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        _item.setJobId(_tmpJobId);
        final String _tmpPropertyId;
        if (_cursor.isNull(_cursorIndexOfPropertyId)) {
          _tmpPropertyId = null;
        } else {
          _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
        }
        _item.setPropertyId(_tmpPropertyId);
        final String _tmpImageTitle;
        if (_cursor.isNull(_cursorIndexOfImageTitle)) {
          _tmpImageTitle = null;
        } else {
          _tmpImageTitle = _cursor.getString(_cursorIndexOfImageTitle);
        }
        _item.setImageTitle(_tmpImageTitle);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpCdnPath;
        if (_cursor.isNull(_cursorIndexOfCdnPath)) {
          _tmpCdnPath = null;
        } else {
          _tmpCdnPath = _cursor.getString(_cursorIndexOfCdnPath);
        }
        _item.setCdnPath(_tmpCdnPath);
        final String _tmpCdnPathLarge;
        if (_cursor.isNull(_cursorIndexOfCdnPathLarge)) {
          _tmpCdnPathLarge = null;
        } else {
          _tmpCdnPathLarge = _cursor.getString(_cursorIndexOfCdnPathLarge);
        }
        _item.setCdnPathLarge(_tmpCdnPathLarge);
        final String _tmpAspectRatio;
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatio = null;
        } else {
          _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
        }
        _item.setAspectRatio(_tmpAspectRatio);
        final String _tmpResizePath;
        if (_cursor.isNull(_cursorIndexOfResizePath)) {
          _tmpResizePath = null;
        } else {
          _tmpResizePath = _cursor.getString(_cursorIndexOfResizePath);
        }
        _item.setResizePath(_tmpResizePath);
        final String _tmpCdnPathHd;
        if (_cursor.isNull(_cursorIndexOfCdnPathHd)) {
          _tmpCdnPathHd = null;
        } else {
          _tmpCdnPathHd = _cursor.getString(_cursorIndexOfCdnPathHd);
        }
        _item.setCdnPathHd(_tmpCdnPathHd);
        final String _tmpCdnPathXl;
        if (_cursor.isNull(_cursorIndexOfCdnPathXl)) {
          _tmpCdnPathXl = null;
        } else {
          _tmpCdnPathXl = _cursor.getString(_cursorIndexOfCdnPathXl);
        }
        _item.setCdnPathXl(_tmpCdnPathXl);
        final String _tmpCdnPathMedium;
        if (_cursor.isNull(_cursorIndexOfCdnPathMedium)) {
          _tmpCdnPathMedium = null;
        } else {
          _tmpCdnPathMedium = _cursor.getString(_cursorIndexOfCdnPathMedium);
        }
        _item.setCdnPathMedium(_tmpCdnPathMedium);
        _item.setAspecRatio(_cursor.getDouble(_cursorIndexOfAspecRatio));
        final String _tmpPathLocal;
        if (_cursor.isNull(_cursorIndexOfPathLocal)) {
          _tmpPathLocal = null;
        } else {
          _tmpPathLocal = _cursor.getString(_cursorIndexOfPathLocal);
        }
        _item.setPathLocal(_tmpPathLocal);
        final String _tmpS3fileName;
        if (_cursor.isNull(_cursorIndexOfS3fileName)) {
          _tmpS3fileName = null;
        } else {
          _tmpS3fileName = _cursor.getString(_cursorIndexOfS3fileName);
        }
        _item.setS3fileName(_tmpS3fileName);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final boolean _tmpIsMain;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMain);
        _tmpIsMain = _tmp != 0;
        _item.setMain(_tmpIsMain);
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpDeletedStatus;
        if (_cursor.isNull(_cursorIndexOfDeletedStatus)) {
          _tmpDeletedStatus = null;
        } else {
          _tmpDeletedStatus = _cursor.getString(_cursorIndexOfDeletedStatus);
        }
        _item.setDeletedStatus(_tmpDeletedStatus);
        final String _tmpResponseMessage;
        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
          _tmpResponseMessage = null;
        } else {
          _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
        }
        _item.setResponseMessage(_tmpResponseMessage);
        final ApiStatusEnum _tmpApiStatus;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfApiStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfApiStatus);
        }
        // Every item here converts from the same stored value 5.
        _tmpApiStatus = DataTypeConverter.intToApiEnum(_tmp_1);
        _item.setApiStatus(_tmpApiStatus);
        final String _tmpApiName;
        if (_cursor.isNull(_cursorIndexOfApiName)) {
          _tmpApiName = null;
        } else {
          _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
        }
        _item.setApiName(_tmpApiName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query as getImagesListByPropertyIdLocal: rows of one ad with api_status not 5, NULL
  // statuses excluded.
  @Override
  public List<Images> getPropertyImagesToUpload(final String mPropertyId) {
    // Identical SQL text to the local list read, so both methods return the same rows for the same
    // argument.
    final String _sql = "SELECT * FROM ad_image WHERE ad_id =? AND api_status <> 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mPropertyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mPropertyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfImageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "image_title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCdnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path");
      final int _cursorIndexOfCdnPathLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_large");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
      final int _cursorIndexOfResizePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resize_path");
      final int _cursorIndexOfCdnPathHd = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_hd");
      final int _cursorIndexOfCdnPathXl = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_xl");
      final int _cursorIndexOfCdnPathMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn_path_medium");
      final int _cursorIndexOfAspecRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspec_ratio");
      final int _cursorIndexOfPathLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfS3fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_filename");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfDeletedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_status");
      final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
      final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
      final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
      // Sized to the rows that passed the status filter.
      final List<Images> _result = new ArrayList<Images>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Images _item;
        _item = new Images();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        _item.setJobId(_tmpJobId);
        final String _tmpPropertyId;
        if (_cursor.isNull(_cursorIndexOfPropertyId)) {
          _tmpPropertyId = null;
        } else {
          _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
        }
        _item.setPropertyId(_tmpPropertyId);
        final String _tmpImageTitle;
        if (_cursor.isNull(_cursorIndexOfImageTitle)) {
          _tmpImageTitle = null;
        } else {
          _tmpImageTitle = _cursor.getString(_cursorIndexOfImageTitle);
        }
        _item.setImageTitle(_tmpImageTitle);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpCdnPath;
        if (_cursor.isNull(_cursorIndexOfCdnPath)) {
          _tmpCdnPath = null;
        } else {
          _tmpCdnPath = _cursor.getString(_cursorIndexOfCdnPath);
        }
        _item.setCdnPath(_tmpCdnPath);
        final String _tmpCdnPathLarge;
        if (_cursor.isNull(_cursorIndexOfCdnPathLarge)) {
          _tmpCdnPathLarge = null;
        } else {
          _tmpCdnPathLarge = _cursor.getString(_cursorIndexOfCdnPathLarge);
        }
        _item.setCdnPathLarge(_tmpCdnPathLarge);
        final String _tmpAspectRatio;
        if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
          _tmpAspectRatio = null;
        } else {
          _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
        }
        _item.setAspectRatio(_tmpAspectRatio);
        final String _tmpResizePath;
        if (_cursor.isNull(_cursorIndexOfResizePath)) {
          _tmpResizePath = null;
        } else {
          _tmpResizePath = _cursor.getString(_cursorIndexOfResizePath);
        }
        _item.setResizePath(_tmpResizePath);
        final String _tmpCdnPathHd;
        if (_cursor.isNull(_cursorIndexOfCdnPathHd)) {
          _tmpCdnPathHd = null;
        } else {
          _tmpCdnPathHd = _cursor.getString(_cursorIndexOfCdnPathHd);
        }
        _item.setCdnPathHd(_tmpCdnPathHd);
        final String _tmpCdnPathXl;
        if (_cursor.isNull(_cursorIndexOfCdnPathXl)) {
          _tmpCdnPathXl = null;
        } else {
          _tmpCdnPathXl = _cursor.getString(_cursorIndexOfCdnPathXl);
        }
        _item.setCdnPathXl(_tmpCdnPathXl);
        final String _tmpCdnPathMedium;
        if (_cursor.isNull(_cursorIndexOfCdnPathMedium)) {
          _tmpCdnPathMedium = null;
        } else {
          _tmpCdnPathMedium = _cursor.getString(_cursorIndexOfCdnPathMedium);
        }
        _item.setCdnPathMedium(_tmpCdnPathMedium);
        _item.setAspecRatio(_cursor.getDouble(_cursorIndexOfAspecRatio));
        final String _tmpPathLocal;
        if (_cursor.isNull(_cursorIndexOfPathLocal)) {
          _tmpPathLocal = null;
        } else {
          _tmpPathLocal = _cursor.getString(_cursorIndexOfPathLocal);
        }
        _item.setPathLocal(_tmpPathLocal);
        final String _tmpS3fileName;
        if (_cursor.isNull(_cursorIndexOfS3fileName)) {
          _tmpS3fileName = null;
        } else {
          _tmpS3fileName = _cursor.getString(_cursorIndexOfS3fileName);
        }
        _item.setS3fileName(_tmpS3fileName);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final boolean _tmpIsMain;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMain);
        _tmpIsMain = _tmp != 0;
        _item.setMain(_tmpIsMain);
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpDeletedStatus;
        if (_cursor.isNull(_cursorIndexOfDeletedStatus)) {
          _tmpDeletedStatus = null;
        } else {
          _tmpDeletedStatus = _cursor.getString(_cursorIndexOfDeletedStatus);
        }
        _item.setDeletedStatus(_tmpDeletedStatus);
        final String _tmpResponseMessage;
        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
          _tmpResponseMessage = null;
        } else {
          _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
        }
        _item.setResponseMessage(_tmpResponseMessage);
        final ApiStatusEnum _tmpApiStatus;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfApiStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfApiStatus);
        }
        _tmpApiStatus = DataTypeConverter.intToApiEnum(_tmp_1);
        _item.setApiStatus(_tmpApiStatus);
        final String _tmpApiName;
        if (_cursor.isNull(_cursorIndexOfApiName)) {
          _tmpApiName = null;
        } else {
          _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
        }
        _item.setApiName(_tmpApiName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters that need an instance, since DataTypeConverter is used only through
  // its static methods here.
  public static List<Class<?>> getRequiredConverters() {
    // An immutable empty list; callers must not try to add to it.
    return Collections.emptyList();
  }
}
