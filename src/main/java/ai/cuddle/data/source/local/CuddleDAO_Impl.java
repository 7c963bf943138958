/*
 * Room data access implementation over four tables: DOWNLOADED_ANSWERS, DOWNLOAD_QUEUE,
 * REFRESH_TIME_ENTRY and CURATED_ANALYSIS_CACHE. The constructor only prepares insert, update and
 * delete adapters and reusable SQL statements. Each write method later runs one of them inside a
 * transaction through CoroutinesRoom.execute. Reads bind their arguments into a RoomSQLiteQuery
 * and map cursor rows to entity objects by column name. Nullable booleans are converted to and
 * from 1, 0 and NULL. One-shot reads release their query as soon as they finish. The Flow and
 * LiveData reads keep theirs until the callable is finalized, because they re-run whenever their
 * table changes.
 */
package ai.cuddle.data.source.local;

import ai.cuddle.data.entities.CuratedAnalysisCacheData;
import ai.cuddle.data.entities.DownloadQueueItem;
import ai.cuddle.data.entities.DownloadedAnswersData;
import ai.cuddle.data.entities.RefreshTimeEntity;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CuddleDAO_Impl implements CuddleDAO {
  // Every adapter, statement, transaction and query below runs against this database.
  private final RoomDatabase __db;

  // Insert adapter for downloaded answers: the INSERT text is built once and reused, and bind
  // fills in one entity per row.
  private final EntityInsertionAdapter<DownloadedAnswersData> __insertionAdapterOfDownloadedAnswersData;

  private final EntityInsertionAdapter<CuratedAnalysisCacheData> __insertionAdapterOfCuratedAnalysisCacheData;

  // Insert adapter for queue rows; saveInQueue is its only user here.
  private final EntityInsertionAdapter<DownloadQueueItem> __insertionAdapterOfDownloadQueueItem;

  // Insert adapter for refresh time rows, used by saveRefreshTime.
  private final EntityInsertionAdapter<RefreshTimeEntity> __insertionAdapterOfRefreshTimeEntity;

  // Deletes a queue row chosen by id alone.
  private final EntityDeletionOrUpdateAdapter<DownloadQueueItem> __deletionAdapterOfDownloadQueueItem;

  // Rewrites all columns of the downloaded answer row that has the same id.
  private final EntityDeletionOrUpdateAdapter<DownloadedAnswersData> __updateAdapterOfDownloadedAnswersData;

  // Each SharedSQLiteStatement compiles its SQL once and hands the statement out through acquire
  // and back through release, so repeated calls skip recompiling.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStatus;

  private final SharedSQLiteStatement __preparedStmtOfClearCuratedAnalyses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQuestionAndTrack;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRefreshTime;

  private final SharedSQLiteStatement __preparedStmtOfClearRefreshTimes;

  private final SharedSQLiteStatement __preparedStmtOfClearReadyFlag;

  private final SharedSQLiteStatement __preparedStmtOfClearQueue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadyToPrint;

  // Only builds adapters and SQL strings; no query touches the database until a method runs.
  public CuddleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadedAnswersData = new EntityInsertionAdapter<DownloadedAnswersData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL before the insert, and any other id is stored as
        // given. OR ABORT makes a constraint violation throw and undo this statement.
        return "INSERT OR ABORT INTO `DOWNLOADED_ANSWERS` (`id`,`insight_id`,`trackboard_id`,`created_at_time`,`refresh_time`,`is_grid`,`refresh_status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedAnswersData value) {
        // id is a primitive, so it is bound directly with no null check, unlike the nullable
        // columns that follow.
        stmt.bindLong(1, value.getId());
        if (value.getInsightID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInsightID());
        }
        if (value.getTrackboardID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackboardID());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCreatedTime());
        }
        if (value.getRefreshTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRefreshTime());
        }
        // A nullable Boolean is stored as 1 for true, 0 for false and NULL when unset. Reads
        // convert back the same way, treating any non-zero value as true.
        final Integer _tmp6 = value.isGrid() == null ? null : (value.isGrid() ? 1 : 0);
        if (_tmp6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp6);
        }
        if (value.getRefreshStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRefreshStatus());
        }
      }
    };
    this.__insertionAdapterOfCuratedAnalysisCacheData = new EntityInsertionAdapter<CuratedAnalysisCacheData>(__db) {
      @Override
      public String createQuery() {
        // Same nullif and OR ABORT behaviour as the downloaded answers insert.
        return "INSERT OR ABORT INTO `CURATED_ANALYSIS_CACHE` (`id`,`insight_id`,`data`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CuratedAnalysisCacheData value) {
        stmt.bindLong(1, value.getId());
        if (value.getInsightID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInsightID());
        }
        if (value.getData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getData());
        }
      }
    };
    this.__insertionAdapterOfDownloadQueueItem = new EntityInsertionAdapter<DownloadQueueItem>(__db) {
      @Override
      public String createQuery() {
        // refreshing is a nullable integer bound as it is, while is_grid goes through the same
        // Boolean to 1 or 0 mapping.
        return "INSERT OR ABORT INTO `DOWNLOAD_QUEUE` (`id`,`insight_id`,`trackboard_id`,`refreshing`,`is_grid`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadQueueItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getInsightID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInsightID());
        }
        if (value.getTrackboardID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackboardID());
        }
        if (value.getRefreshing() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRefreshing());
        }
        final Integer _tmp5 = value.isGrid() == null ? null : (value.isGrid() ? 1 : 0);
        if (_tmp5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp5);
        }
      }
    };
    this.__insertionAdapterOfRefreshTimeEntity = new EntityInsertionAdapter<RefreshTimeEntity>(__db) {
      @Override
      public String createQuery() {
        // Same nullif and OR ABORT rules; refresh_key and refresh_time may both be stored as NULL.
        return "INSERT OR ABORT INTO `REFRESH_TIME_ENTRY` (`id`,`refresh_key`,`refresh_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RefreshTimeEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getRefreshTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRefreshTime());
        }
      }
    };
    this.__deletionAdapterOfDownloadQueueItem = new EntityDeletionOrUpdateAdapter<DownloadQueueItem>(__db) {
      @Override
      public String createQuery() {
        // Only id decides which row is deleted, so an item whose id is 0 or not stored deletes
        // nothing.
        return "DELETE FROM `DOWNLOAD_QUEUE` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadQueueItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDownloadedAnswersData = new EntityDeletionOrUpdateAdapter<DownloadedAnswersData>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the bind indexes below; index 8 feeds the WHERE clause.
        return "UPDATE OR ABORT `DOWNLOADED_ANSWERS` SET `id` = ?,`insight_id` = ?,`trackboard_id` = ?,`created_at_time` = ?,`refresh_time` = ?,`is_grid` = ?,`refresh_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedAnswersData value) {
        stmt.bindLong(1, value.getId());
        if (value.getInsightID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInsightID());
        }
        if (value.getTrackboardID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackboardID());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCreatedTime());
        }
        if (value.getRefreshTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRefreshTime());
        }
        final Integer _tmp6 = value.isGrid() == null ? null : (value.isGrid() ? 1 : 0);
        if (_tmp6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp6);
        }
        if (value.getRefreshStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRefreshStatus());
        }
        // WHERE id takes the same value as SET id, so the key never changes, and an id with no
        // stored row updates nothing.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL status bound into = ? matches no row, since NULL never compares equal in SQL.
        final String _query = "DELETE FROM DOWNLOADED_ANSWERS WHERE refresh_status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCuratedAnalyses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CURATED_ANALYSIS_CACHE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQuestionAndTrack = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Needs both values to match; a NULL in either one deletes nothing.
        final String _query = "DELETE FROM DOWNLOADED_ANSWERS WHERE insight_id = ? AND trackboard_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DOWNLOADED_ANSWERS";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets READ on every answer of the given trackboard, whatever its insight.
        final String _query = "UPDATE DOWNLOADED_ANSWERS SET refresh_status = 'READ' WHERE trackboard_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRefreshTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The time fills the first placeholder and the key the second, in the order they appear in
        // this SQL.
        final String _query = "UPDATE REFRESH_TIME_ENTRY SET refresh_time = ? WHERE refresh_key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearRefreshTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM REFRESH_TIME_ENTRY";
        return _query;
      }
    };
    this.__preparedStmtOfClearReadyFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes 0 into is_grid for one insight and trackboard pair. The print queries further
        // down select on this column.
        final String _query = "UPDATE DOWNLOADED_ANSWERS SET is_grid = 0 WHERE insight_id = ? AND trackboard_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearQueue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DOWNLOAD_QUEUE";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadyToPrint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in DOWNLOADED_ANSWERS gets the same is_grid value.
        final String _query = "UPDATE DOWNLOADED_ANSWERS SET is_grid = ?";
        return _query;
      }
    };
  }

  // The true flag makes Room run the block on its transaction executor. All rows of the array are
  // inserted inside one transaction. If any insert aborts, the batch is rolled back and none of it
  // is kept.
  @Override
  public Object saveAnswers(final DownloadedAnswersData[] answers, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadedAnswersData.insert(answers);
          // Marking success before endTransaction is what commits. An exception jumps to finally
          // without this call, and endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the first row for the insight and trackboard pair, or null. The repository's
  // updateDownloadedAnswer relies on that null to choose insert over update. Because of LIMIT 1, a
  // second row for the same pair is never returned here.
  @Override
  public Object findAnswerByQuestionAndTrack(final String insightId, final String trackingBoardId, final Continuation<? super DownloadedAnswersData> continuation) {
    final String _sql = "SELECT * FROM DOWNLOADED_ANSWERS WHERE insight_id = ? AND trackboard_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (insightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insightId);
    }
    _argIndex = 2;
    if (trackingBoardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackingBoardId);
    }
    // The cancellation signal lets Room abort the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DownloadedAnswersData>() {
      @Override
      public DownloadedAnswersData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInsightid = CursorUtil.getColumnIndexOrThrow(_cursor, "insight_id");
          final int _cursorIndexOfTrackboardid = CursorUtil.getColumnIndexOrThrow(_cursor, "trackboard_id");
          final int _cursorIndexOfCreatedattime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_time");
          final int _cursorIndexOfRefreshtime = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_time");
          final int _cursorIndexOfIsgrid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_grid");
          final int _cursorIndexOfRefreshstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_status");
          final DownloadedAnswersData _result;
          // moveToFirst is false on an empty result, which gives null instead of an entity.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpInsightId;
            if (_cursor.isNull(_cursorIndexOfInsightid)) {
              _tmpInsightId = null;
            } else {
              _tmpInsightId = _cursor.getString(_cursorIndexOfInsightid);
            }
            final String _tmpTrackboardId;
            if (_cursor.isNull(_cursorIndexOfTrackboardid)) {
              _tmpTrackboardId = null;
            } else {
              _tmpTrackboardId = _cursor.getString(_cursorIndexOfTrackboardid);
            }
            final Long _tmpCreatedAtTime;
            if (_cursor.isNull(_cursorIndexOfCreatedattime)) {
              _tmpCreatedAtTime = null;
            } else {
              _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedattime);
            }
            final Long _tmpRefreshTime;
            if (_cursor.isNull(_cursorIndexOfRefreshtime)) {
              _tmpRefreshTime = null;
            } else {
              _tmpRefreshTime = _cursor.getLong(_cursorIndexOfRefreshtime);
            }
            final Integer _tmpIsGridInt;
            if (_cursor.isNull(_cursorIndexOfIsgrid)) {
              _tmpIsGridInt = null;
            } else {
              _tmpIsGridInt = _cursor.getInt(_cursorIndexOfIsgrid);
            }
            // Same conversion as on insert: NULL stays null, 0 is false, and any other number is
            // true.
            final Boolean _tmpIsGrid = _tmpIsGridInt == null ? null : _tmpIsGridInt != 0;
            final String _tmpRefreshStatus;
            if (_cursor.isNull(_cursorIndexOfRefreshstatus)) {
              _tmpRefreshStatus = null;
            } else {
              _tmpRefreshStatus = _cursor.getString(_cursorIndexOfRefreshstatus);
            }
            _result = new DownloadedAnswersData(_tmpId, _tmpInsightId, _tmpTrackboardId, _tmpCreatedAtTime, _tmpRefreshTime, _tmpIsGrid, _tmpRefreshStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the statement are released even if mapping throws. The statement serves
          // this one query, so it is released here rather than kept.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Deletes every downloaded answer whose refresh_status equals the argument; observers of
  // DOWNLOADED_ANSWERS re-query afterwards.
  @Override
  public Object deleteByStatus(final String refreshStatus, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction starts. The statement goes back to the shared
        // holder in finally, so a failed delete does not keep it checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStatus.acquire();
        int _argIndex = 1;
        if (refreshStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, refreshStatus);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same all-or-nothing batch insert as saveAnswers. The write invalidates CURATED_ANALYSIS_CACHE,
  // so open LiveData from watchCuratedAnalyses re-queries.
  @Override
  public Object saveCuratedAnalyses(final CuratedAnalysisCacheData[] analyses, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCuratedAnalysisCacheData.insert(analyses);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every cache row; active watchCuratedAnalyses observers then receive an empty list.
  @Override
  public Object clearCuratedAnalyses(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCuratedAnalyses.acquire();

        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearCuratedAnalyses.release(_stmt);
        }
      }
    }, continuation);
  }

  // Adds queue rows in one transaction. getNextFromQueue later reads them back in ascending id
  // order.
  @Override
  public Object saveInQueue(final DownloadQueueItem[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadQueueItem.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Builds the IN list at call time with one placeholder per id. For the ids a, b and c, the SQL
  // ends in IN (?,?,?) and the three values bind to indexes 1 to 3. The ids are fixed for the life
  // of the returned LiveData, so a different set needs a new call.
  @Override
  public LiveData<List<CuratedAnalysisCacheData>> watchCuratedAnalyses(final String[] insightIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CURATED_ANALYSIS_CACHE WHERE insight_id IN ");
    _stringBuilder.append("(");
    final int _inputSize = insightIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : insightIds) {
      // A null element binds NULL, which matches no row inside IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false means the query does not run inside a transaction. The LiveData re-runs the callable
    // whenever the invalidation tracker reports a change to CURATED_ANALYSIS_CACHE.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CURATED_ANALYSIS_CACHE"}, false, new Callable<List<CuratedAnalysisCacheData>>() {
      @Override
      public List<CuratedAnalysisCacheData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInsightid = CursorUtil.getColumnIndexOrThrow(_cursor, "insight_id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<CuratedAnalysisCacheData> _result = new ArrayList<CuratedAnalysisCacheData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CuratedAnalysisCacheData _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpInsightId;
            if (_cursor.isNull(_cursorIndexOfInsightid)) {
              _tmpInsightId = null;
            } else {
              _tmpInsightId = _cursor.getString(_cursorIndexOfInsightid);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _item = new CuratedAnalysisCacheData(_tmpId, _tmpInsightId, _tmpData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run reuses the same statement, so it is released only when this callable is
      // finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the newest refresh_time for the insight. SQLite sorts NULL lowest, so times 100, NULL
  // and 300 give 300. The result is null only when no row matches or every matching time is NULL.
  @Override
  public Object findLastTimestamp(final String insightId, final Continuation<? super Long> continuation) {
    final String _sql = "SELECT refresh_time FROM DOWNLOADED_ANSWERS WHERE insight_id = ? ORDER BY refresh_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (insightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insightId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
          // Two cases share the null result: no row at all, or a row whose value is NULL.
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getLong(0);
          }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Emits the queue size at once and again after each change to DOWNLOAD_QUEUE. COUNT(*) always
  // returns one non-null row, so the null branches below are not reached for this SQL.
  @Override
  public Flow<Integer> observeQueueSize() {
    final String _sql = "SELECT COUNT(*) FROM DOWNLOAD_QUEUE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DOWNLOAD_QUEUE"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getInt(0);
          }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement backs every emission of the flow, so it is released only on finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes by the item's id inside a transaction; the item's other fields are not compared.
  @Override
  public Object deleteQueueItem(final DownloadQueueItem item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDownloadQueueItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites all columns of the row whose id equals answer.id. When no row has that id, nothing
  // changes and no error is raised.
  @Override
  public Object updateAnswer(final DownloadedAnswersData answer, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDownloadedAnswersData.handle(answer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Collects the trackboard_id of every row for the insight in cursor order. A NULL trackboard_id
  // is kept as a null element, so the list may contain nulls.
  @Override
  public Object findRefreshIdsForInsight(final String insightId, final Continuation<? super List<String>> continuation) {
    final String _sql = "SELECT trackboard_id FROM DOWNLOADED_ANSWERS WHERE insight_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (insightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insightId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list to the number of rows up front.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Deletes the rows for one insight and trackboard pair; when either argument is null, nothing
  // matches and nothing is deleted.
  @Override
  public Object deleteByQuestionAndTrack(final String insightId, final String trackingBoardId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuestionAndTrack.acquire();
        int _argIndex = 1;
        if (insightId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, insightId);
        }
        _argIndex = 2;
        if (trackingBoardId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, trackingBoardId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByQuestionAndTrack.release(_stmt);
        }
      }
    }, continuation);
  }

  // Counts DOWNLOAD_QUEUE rows, not downloaded answers, for the pair. Both arguments are always
  // bound, so null for either gives 0.
  @Override
  public Object countForUser(final String insightId, final String trackboardId, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM DOWNLOAD_QUEUE WHERE insight_id = ? AND trackboard_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (insightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insightId);
    }
    _argIndex = 2;
    if (trackboardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackboardId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getInt(0);
          }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Counts only rows whose refresh_status is exactly SUCCESS, so rows set to READ by markAsRead
  // drop out of this count.
  @Override
  public Object countUnreadForUser(final String insightId, final String trackboardId, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM DOWNLOADED_ANSWERS WHERE refresh_status = 'SUCCESS' AND insight_id = ? AND trackboard_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (insightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insightId);
    }
    _argIndex = 2;
    if (trackboardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackboardId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getInt(0);
          }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Deletes every downloaded answer; the queue, refresh time and cache tables are untouched.
  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();

        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // isGrid is bound as 1 or 0, so rows with a NULL is_grid match neither true nor false. Returns
  // the newest refresh_time among the matching rows, with the same NULL ordering as
  // findLastTimestamp.
  @Override
  public Object findLatestTimestampForPrint(final boolean isGrid, final Continuation<? super Long> continuation) {
    final String _sql = "SELECT refresh_time FROM DOWNLOADED_ANSWERS WHERE is_grid = ? ORDER BY refresh_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp1 = isGrid ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp1);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getLong(0);
          }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The flow re-runs after any change to DOWNLOADED_ANSWERS, including changes to unrelated rows,
  // and reads the first row for the pair. The callable returns null while no such row exists.
  @Override
  public Flow<DownloadedAnswersData> watchDownloadedAnswer(final String insightId, final String trackingBoardId) {
    final String _sql = "SELECT * FROM DOWNLOADED_ANSWERS WHERE insight_id = ? AND trackboard_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (insightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insightId);
    }
    _argIndex = 2;
    if (trackingBoardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackingBoardId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DOWNLOADED_ANSWERS"}, new Callable<DownloadedAnswersData>() {
      @Override
      public DownloadedAnswersData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInsightid = CursorUtil.getColumnIndexOrThrow(_cursor, "insight_id");
          final int _cursorIndexOfTrackboardid = CursorUtil.getColumnIndexOrThrow(_cursor, "trackboard_id");
          final int _cursorIndexOfCreatedattime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_time");
          final int _cursorIndexOfRefreshtime = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_time");
          final int _cursorIndexOfIsgrid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_grid");
          final int _cursorIndexOfRefreshstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_status");
          final DownloadedAnswersData _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpInsightId;
            if (_cursor.isNull(_cursorIndexOfInsightid)) {
              _tmpInsightId = null;
            } else {
              _tmpInsightId = _cursor.getString(_cursorIndexOfInsightid);
            }
            final String _tmpTrackboardId;
            if (_cursor.isNull(_cursorIndexOfTrackboardid)) {
              _tmpTrackboardId = null;
            } else {
              _tmpTrackboardId = _cursor.getString(_cursorIndexOfTrackboardid);
            }
            final Long _tmpCreatedAtTime;
            if (_cursor.isNull(_cursorIndexOfCreatedattime)) {
              _tmpCreatedAtTime = null;
            } else {
              _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedattime);
            }
            final Long _tmpRefreshTime;
            if (_cursor.isNull(_cursorIndexOfRefreshtime)) {
              _tmpRefreshTime = null;
            } else {
              _tmpRefreshTime = _cursor.getLong(_cursorIndexOfRefreshtime);
            }
            final Integer _tmpIsGridInt;
            if (_cursor.isNull(_cursorIndexOfIsgrid)) {
              _tmpIsGridInt = null;
            } else {
              _tmpIsGridInt = _cursor.getInt(_cursorIndexOfIsgrid);
            }
            final Boolean _tmpIsGrid = _tmpIsGridInt == null ? null : _tmpIsGridInt != 0;
            final String _tmpRefreshStatus;
            if (_cursor.isNull(_cursorIndexOfRefreshstatus)) {
              _tmpRefreshStatus = null;
            } else {
              _tmpRefreshStatus = _cursor.getString(_cursorIndexOfRefreshstatus);
            }
            _result = new DownloadedAnswersData(_tmpId, _tmpInsightId, _tmpTrackboardId, _tmpCreatedAtTime, _tmpRefreshTime, _tmpIsGrid, _tmpRefreshStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Each emission re-runs the same statement, so it is released only when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the trackboard-wide READ update in its own transaction. Flows over DOWNLOADED_ANSWERS,
  // such as watchDownloadedAnswer, re-emit afterwards.
  @Override
  public Object markAsRead(final String trackboardId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
        int _argIndex = 1;
        if (trackboardId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, trackboardId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkAsRead.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same SQL and table as observeQueueSize, with its own statement and its own invalidation
  // subscription.
  @Override
  public Flow<Integer> queueSizeFlow() {
    final String _sql = "SELECT COUNT(*) FROM DOWNLOAD_QUEUE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DOWNLOAD_QUEUE"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getInt(0);
          }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Takes the refresh_time of the first row for the pair without any ordering, so when a pair has
  // several rows, which one answers is not fixed. Null means no row or a NULL time.
  @Override
  public Object findTimestamp(final String insightId, final String trackingBoardId, final Continuation<? super Long> continuation) {
    final String _sql = "SELECT refresh_time FROM DOWNLOADED_ANSWERS WHERE insight_id = ? AND trackboard_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (insightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insightId);
    }
    _argIndex = 2;
    if (trackingBoardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackingBoardId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getLong(0);
          }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a row count for the trackboard, not a time: a board with three downloaded answers
  // gives 3. A null argument gives 0.
  @Override
  public Object findLatestTimestamp(final String trackboardId, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM DOWNLOADED_ANSWERS WHERE trackboard_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (trackboardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackboardId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getInt(0);
          }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Sets the time on every row with this key and changes nothing when the key is absent. The
  // repository's createOrUpdateRetryRequest checks for a row first and inserts one when needed.
  @Override
  public Object updateRefreshTime(final String refreshKey, final long refreshTime, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRefreshTime.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, refreshTime);
        _argIndex = 2;
        if (refreshKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, refreshKey);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateRefreshTime.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns the first refresh_time stored for the key. It is null when the key is unknown or its
  // stored time is NULL, and callers cannot tell these two cases apart.
  @Override
  public Object getLastRefreshTime(final String refreshKey, final Continuation<? super Long> continuation) {
    final String _sql = "SELECT refresh_time FROM REFRESH_TIME_ENTRY WHERE refresh_key = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refreshKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refreshKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getLong(0);
          }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Trackboard ids of rows whose is_grid is 1 or 0, as asked. Rows with a NULL is_grid are
  // returned for neither value.
  @Override
  public Object findRefreshIdsForPrint(final boolean isGrid, final Continuation<? super List<String>> continuation) {
    final String _sql = "SELECT trackboard_id FROM DOWNLOADED_ANSWERS WHERE is_grid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp1 = isGrid ? 1 : 0;
    // The Boolean parameter is bound as the same 1 or 0 that the insert adapter writes into
    // is_grid.
    _statement.bindLong(_argIndex, _tmp1);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the oldest refresh_time for the insight. SQLite sorts NULL first in ascending order,
  // so times NULL, 100 and 300 give null here rather than 100.
  @Override
  public Object findFirstTimestamp(final String insightId, final Continuation<? super Long> continuation) {
    final String _sql = "SELECT refresh_time FROM DOWNLOADED_ANSWERS WHERE insight_id = ? ORDER BY refresh_time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (insightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insightId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getLong(0);
          }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Deletes all refresh time entries. getLastRefreshTime then returns null for every key until new
  // rows are saved.
  @Override
  public Object clearRefreshTimes(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRefreshTimes.acquire();

        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRefreshTimes.release(_stmt);
        }
      }
    }, continuation);
  }

  // Inserts one entry. OR ABORT throws on a constraint violation, and the open transaction then
  // rolls the insert back.
  @Override
  public Object saveRefreshTime(final RefreshTimeEntity item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRefreshTimeEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the is_grid reset for the pair as its own transaction; rows of other trackboards with the
  // same insight keep their value.
  @Override
  public Object clearReadyFlag(final String insightId, final String trackingBoardId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearReadyFlag.acquire();
        int _argIndex = 1;
        if (insightId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, insightId);
        }
        _argIndex = 2;
        if (trackingBoardId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, trackingBoardId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearReadyFlag.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs synchronously on the caller's thread with no coroutine. assertNotSuspendingTransaction
  // makes it fail when called from inside a suspending Room transaction.
  @Override
  public int countQueuedByStatus(final String status) {
    final String _sql = "SELECT COUNT(*) FROM DOWNLOADED_ANSWERS WHERE refresh_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The result is a primitive int, so a missing row would read as 0 rather than null.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empties DOWNLOAD_QUEUE in one statement; observeQueueSize and queueSizeFlow then emit 0.
  @Override
  public Object clearQueue(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearQueue.acquire();

        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearQueue.release(_stmt);
        }
      }
    }, continuation);
  }

  // Counts queue rows whose refreshing value is exactly 1; NULL and any other value are left out.
  @Override
  public Object countUnread(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM DOWNLOAD_QUEUE WHERE refreshing = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getInt(0);
          }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns at most limit queue rows in ascending id order without removing them. Among these
  // methods, rows leave the queue only through deleteQueueItem or clearQueue. In SQLite a limit of
  // 0 returns no rows and a negative limit returns all rows.
  @Override
  public Object getNextFromQueue(final int limit, final Continuation<? super List<DownloadQueueItem>> continuation) {
    final String _sql = "SELECT * FROM DOWNLOAD_QUEUE ORDER BY id ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as a parameter instead of being written into the SQL text, so the same SQL
    // serves every limit.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadQueueItem>>() {
      @Override
      public List<DownloadQueueItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInsightid = CursorUtil.getColumnIndexOrThrow(_cursor, "insight_id");
          final int _cursorIndexOfTrackboardid = CursorUtil.getColumnIndexOrThrow(_cursor, "trackboard_id");
          final int _cursorIndexOfRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshing");
          final int _cursorIndexOfIsgrid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_grid");
          final List<DownloadQueueItem> _result = new ArrayList<DownloadQueueItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadQueueItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpInsightId;
            if (_cursor.isNull(_cursorIndexOfInsightid)) {
              _tmpInsightId = null;
            } else {
              _tmpInsightId = _cursor.getString(_cursorIndexOfInsightid);
            }
            final String _tmpTrackboardId;
            if (_cursor.isNull(_cursorIndexOfTrackboardid)) {
              _tmpTrackboardId = null;
            } else {
              _tmpTrackboardId = _cursor.getString(_cursorIndexOfTrackboardid);
            }
            final Integer _tmpRefreshing;
            if (_cursor.isNull(_cursorIndexOfRefreshing)) {
              _tmpRefreshing = null;
            } else {
              _tmpRefreshing = _cursor.getInt(_cursorIndexOfRefreshing);
            }
            final Integer _tmpIsGridInt;
            if (_cursor.isNull(_cursorIndexOfIsgrid)) {
              _tmpIsGridInt = null;
            } else {
              _tmpIsGridInt = _cursor.getInt(_cursorIndexOfIsgrid);
            }
            // The row is rebuilt with the same NULL, 0 and non-zero Boolean mapping used when it
            // was inserted.
            final Boolean _tmpIsGrid = _tmpIsGridInt == null ? null : _tmpIsGridInt != 0;
            _item = new DownloadQueueItem(_tmpId, _tmpInsightId, _tmpTrackboardId, _tmpRefreshing, _tmpIsGrid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reads the total queue size once, for callers that do not need a Flow.
  @Override
  public Object countQueued(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM DOWNLOAD_QUEUE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getInt(0);
          }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // COUNT(*) > 0 yields 1 or 0, mapped to true or false. The aggregate always returns one row, so
  // the null paths are not reached for this SQL.
  @Override
  public Object hasUnreadForUser(final String insightId, final String trackboardId, final Continuation<? super Boolean> continuation) {
    final String _sql = "SELECT COUNT(*) > 0 FROM DOWNLOADED_ANSWERS WHERE refresh_status = 'SUCCESS' AND insight_id = ? AND trackboard_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (insightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insightId);
    }
    _argIndex = 2;
    if (trackboardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackboardId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
          final Integer _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(0);
          }
          // 0 maps to false and any non-zero value to true; null would map to null.
          _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Binds the flag as 1 or 0 into the table-wide is_grid update, inside a transaction.
  @Override
  public Object updateReadyToPrint(final boolean readyToPrint, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadyToPrint.acquire();
        int _argIndex = 1;
        final int _tmp1 = readyToPrint ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp1);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateReadyToPrint.release(_stmt);
        }
      }
    }, continuation);
  }

  // Has no LIMIT or ORDER BY, so when several cache rows share the insight id, the first one the
  // cursor returns is used and the rest are ignored. Returns null when no row exists.
  @Override
  public Object findCuratedAnalysis(final String insightId, final Continuation<? super CuratedAnalysisCacheData> continuation) {
    final String _sql = "SELECT * FROM CURATED_ANALYSIS_CACHE WHERE insight_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (insightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insightId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CuratedAnalysisCacheData>() {
      @Override
      public CuratedAnalysisCacheData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInsightid = CursorUtil.getColumnIndexOrThrow(_cursor, "insight_id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final CuratedAnalysisCacheData _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpInsightId;
            if (_cursor.isNull(_cursorIndexOfInsightid)) {
              _tmpInsightId = null;
            } else {
              _tmpInsightId = _cursor.getString(_cursorIndexOfInsightid);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _result = new CuratedAnalysisCacheData(_tmpId, _tmpInsightId, _tmpData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because every column maps to a built-in SQLite type; booleans are converted inline in
  // the binds and reads above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
