/*
 * Reads and writes asana rows (table miveno) and asana category rows in a Room-managed SQLite
 * database, for Kotlin suspend callers that pass a Continuation. Each query method acquires a
 * pooled RoomSQLiteQuery, binds its arguments, and hands a Callable to CoroutinesRoom.execute,
 * which runs it and resumes the Continuation with the mapped result. Every query callable closes
 * its cursor and releases its query in a finally block. Each write method opens its own
 * transaction inside its callable. The outer instance's string-list converter is shared with the
 * inner insertion adapter, so list columns are serialized on insert and deserialized in getById by
 * the same object.
 */
package app.asana.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import com.welmetor.yogaclub.data.storage.database.entities.AsanaCategoryDbEntity;
import com.welmetor.yogaclub.data.storage.database.entities.AsanaDbEntity;
import app.converters.StringListConverter;
import com.welmetor.yogaclub.data.storage.database.converters.DateConverter;
import app.db.entity.AsanaPreviewDbEntity;
import app.db.entity.SearchAsanaDbEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import time.Timestamp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AsanaDao by mapping cursor columns to entity constructors one by one; its fields are
 * shared with the inner AsanaInsertionAdapter, which reads __stringListConverter through the
 * enclosing instance.
 */
public final class AsanaRoomDao implements AsanaDao {
  /**
   * Database that every method queries, compiles statements on and opens transactions on; the same
   * instance is handed to the insertion adapter and the delete statement, so all of them act on
   * one database.
   */
  public final RoomDatabase __db;

  /**
   * Batch inserter used by insertAll; it needs the enclosing instance because its bind method
   * serializes the list fields with __stringListConverter.
   */
  public final AsanaInsertionAdapter __insertionAdapterOfAsanaDbEntity;

  /**
   * Reusable statement run by deleteAll; each acquire must be paired with a release once the
   * statement has run.
   */
  public final AsanaDeleteAllStatement __deleteAllStatement;

  /**
   * Turns List<String> fields into a single string column value in the adapter's bind, and back
   * into lists when getById reads a row.
   */
  public final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Used only by getStats, to turn the raw updated_at value into a Timestamp.
   */
  public final DateConverter __dateConverter = new DateConverter();

  /**
   * Field initializers for both converters run before this constructor body, so the insertion
   * adapter built here can already reach __stringListConverter.
   */
  public AsanaRoomDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAsanaDbEntity = new AsanaInsertionAdapter(__db);
    this.__deleteAllStatement = new AsanaDeleteAllStatement(__db);
  }

  /**
   * Resolves to the category with the given id, or to null when no row matches. Columns are
   * located by name, so the table's column order does not matter, but a missing id, name or
   * position column makes getColumnIndexOrThrow throw. If more than one row matched, only the
   * first is read, and ORDER BY position makes it the one with the lowest position.
   */
  @Override
  public final Object getCategoryById(final int id,
      final Continuation<? super AsanaCategoryDbEntity> $completion) {
    final String _sql = "SELECT * FROM asana_category WHERE id=? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // binds the id as argument 1 and creates the query's cancellation signal
    final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 1, id);
    // The false flag runs this read outside a transaction; the signal lets cancelling the calling
    // coroutine cancel the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AsanaCategoryDbEntity>() {
      @Override
      public AsanaCategoryDbEntity call() {
        // The cursor is opened and fully consumed inside the callable and never leaves it.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final AsanaCategoryDbEntity _result;
          // moveToFirst returns false on an empty result, and that is how the not-found case
          // becomes a null result.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result = new AsanaCategoryDbEntity(_tmpId,_tmpName,_tmpPosition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Loads every column of one miveno row by id and resolves to a full AsanaDbEntity, or to null
   * when no row matches; LIMIT 1 keeps the cursor to at most one row.
   */
  @Override
  public final Object getById(final long id, final Continuation<? super AsanaDbEntity> $completion) {
    final String _sql = "SELECT * FROM miveno WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 1, id);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AsanaDbEntity>() {
      @Override
      public AsanaDbEntity call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each index is resolved once by column name before any value is read. The values are
          // later passed to the AsanaDbEntity constructor strictly in its parameter order, so
          // adding a column means changing this index list, the read block, the constructor call
          // and the adapter's bind together.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleSanskrit = CursorUtil.getColumnIndexOrThrow(_cursor, "title_sanskrit");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfListOfAdvices = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_advices");
          final int _cursorIndexOfFlexibility = CursorUtil.getColumnIndexOrThrow(_cursor, "flexibility");
          final int _cursorIndexOfEndurance = CursorUtil.getColumnIndexOrThrow(_cursor, "endurance");
          final int _cursorIndexOfConcentration = CursorUtil.getColumnIndexOrThrow(_cursor, "concentration");
          final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
          final int _cursorIndexOfAgility = CursorUtil.getColumnIndexOrThrow(_cursor, "agility");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_ms");
          final int _cursorIndexOfPositionInList = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_list");
          final int _cursorIndexOfFavorableEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "favorable_effect");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_original_url");
          final int _cursorIndexOfImageMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_medium_url");
          final int _cursorIndexOfImageSvgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_svg_url");
          final int _cursorIndexOfThumbnailOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_original_url");
          final int _cursorIndexOfThumbnailMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_medium_url");
          final int _cursorIndexOfHlsVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_video_url");
          final int _cursorIndexOfHlsAdStartUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_ad_start_url");
          final int _cursorIndexOfHlsAdEndUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_ad_end_url");
          final int _cursorIndexOfSoundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_url");
          final int _cursorIndexOfWebAsanaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_asana_url");
          final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id");
          final int _cursorIndexOfNextTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "next_title");
          final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_id");
          final int _cursorIndexOfPrevTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_title");
          final int _cursorIndexOfContraindications = CursorUtil.getColumnIndexOrThrow(_cursor, "contraindications");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final AsanaDbEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTitleSanskrit;
            if (_cursor.isNull(_cursorIndexOfTitleSanskrit)) {
              _tmpTitleSanskrit = null;
            } else {
              _tmpTitleSanskrit = _cursor.getString(_cursorIndexOfTitleSanskrit);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final int _tmpCalories;
            _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
            // The advice list is stored as a single string column; the raw value, or null for a
            // NULL column, is handed unchanged to the shared converter's deserialize.
            final List<String> _tmpListOfAdvices;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfListOfAdvices)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfListOfAdvices);
            }
            _tmpListOfAdvices = __stringListConverter.deserialize(_tmp);
            final int _tmpFlexibility;
            _tmpFlexibility = _cursor.getInt(_cursorIndexOfFlexibility);
            final int _tmpEndurance;
            _tmpEndurance = _cursor.getInt(_cursorIndexOfEndurance);
            final int _tmpConcentration;
            _tmpConcentration = _cursor.getInt(_cursorIndexOfConcentration);
            final int _tmpPower;
            _tmpPower = _cursor.getInt(_cursorIndexOfPower);
            final int _tmpAgility;
            _tmpAgility = _cursor.getInt(_cursorIndexOfAgility);
            final int _tmpBalance;
            _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final long _tmpDurationMs;
            _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
            final int _tmpPositionInList;
            _tmpPositionInList = _cursor.getInt(_cursorIndexOfPositionInList);
            final String _tmpFavorableEffect;
            if (_cursor.isNull(_cursorIndexOfFavorableEffect)) {
              _tmpFavorableEffect = null;
            } else {
              _tmpFavorableEffect = _cursor.getString(_cursorIndexOfFavorableEffect);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpImageOriginalUrl;
            if (_cursor.isNull(_cursorIndexOfImageOriginalUrl)) {
              _tmpImageOriginalUrl = null;
            } else {
              _tmpImageOriginalUrl = _cursor.getString(_cursorIndexOfImageOriginalUrl);
            }
            final String _tmpImageMediumUrl;
            if (_cursor.isNull(_cursorIndexOfImageMediumUrl)) {
              _tmpImageMediumUrl = null;
            } else {
              _tmpImageMediumUrl = _cursor.getString(_cursorIndexOfImageMediumUrl);
            }
            final String _tmpImageSvgUrl;
            if (_cursor.isNull(_cursorIndexOfImageSvgUrl)) {
              _tmpImageSvgUrl = null;
            } else {
              _tmpImageSvgUrl = _cursor.getString(_cursorIndexOfImageSvgUrl);
            }
            final String _tmpThumbnailOriginalUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailOriginalUrl)) {
              _tmpThumbnailOriginalUrl = null;
            } else {
              _tmpThumbnailOriginalUrl = _cursor.getString(_cursorIndexOfThumbnailOriginalUrl);
            }
            final String _tmpThumbnailMediumUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailMediumUrl)) {
              _tmpThumbnailMediumUrl = null;
            } else {
              _tmpThumbnailMediumUrl = _cursor.getString(_cursorIndexOfThumbnailMediumUrl);
            }
            final String _tmpHlsVideoUrl;
            if (_cursor.isNull(_cursorIndexOfHlsVideoUrl)) {
              _tmpHlsVideoUrl = null;
            } else {
              _tmpHlsVideoUrl = _cursor.getString(_cursorIndexOfHlsVideoUrl);
            }
            final String _tmpHlsAdStartUrl;
            if (_cursor.isNull(_cursorIndexOfHlsAdStartUrl)) {
              _tmpHlsAdStartUrl = null;
            } else {
              _tmpHlsAdStartUrl = _cursor.getString(_cursorIndexOfHlsAdStartUrl);
            }
            final String _tmpHlsAdEndUrl;
            if (_cursor.isNull(_cursorIndexOfHlsAdEndUrl)) {
              _tmpHlsAdEndUrl = null;
            } else {
              _tmpHlsAdEndUrl = _cursor.getString(_cursorIndexOfHlsAdEndUrl);
            }
            final String _tmpSoundUrl;
            if (_cursor.isNull(_cursorIndexOfSoundUrl)) {
              _tmpSoundUrl = null;
            } else {
              _tmpSoundUrl = _cursor.getString(_cursorIndexOfSoundUrl);
            }
            final String _tmpWebAsanaUrl;
            if (_cursor.isNull(_cursorIndexOfWebAsanaUrl)) {
              _tmpWebAsanaUrl = null;
            } else {
              _tmpWebAsanaUrl = _cursor.getString(_cursorIndexOfWebAsanaUrl);
            }
            // next_id and prev_id are read into boxed Integers so that a NULL column stays null
            // instead of becoming a number.
            final Integer _tmpNextId;
            if (_cursor.isNull(_cursorIndexOfNextId)) {
              _tmpNextId = null;
            } else {
              _tmpNextId = _cursor.getInt(_cursorIndexOfNextId);
            }
            final String _tmpNextTitle;
            if (_cursor.isNull(_cursorIndexOfNextTitle)) {
              _tmpNextTitle = null;
            } else {
              _tmpNextTitle = _cursor.getString(_cursorIndexOfNextTitle);
            }
            final Integer _tmpPrevId;
            if (_cursor.isNull(_cursorIndexOfPrevId)) {
              _tmpPrevId = null;
            } else {
              _tmpPrevId = _cursor.getInt(_cursorIndexOfPrevId);
            }
            final String _tmpPrevTitle;
            if (_cursor.isNull(_cursorIndexOfPrevTitle)) {
              _tmpPrevTitle = null;
            } else {
              _tmpPrevTitle = _cursor.getString(_cursorIndexOfPrevTitle);
            }
            final List<String> _tmpContraindications;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfContraindications)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfContraindications);
            }
            // Contraindications take the same string-to-list path as list_of_advices, through the
            // same converter instance.
            _tmpContraindications = __stringListConverter.deserialize(_tmp_1);
            final long _tmpUpdatedAt;
            // Read here as a primitive long, unlike getStats, which reads the same column as a
            // nullable Long before converting it.
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new AsanaDbEntity(_tmpId,_tmpTitle,_tmpTitleSanskrit,_tmpDescription,_tmpNumber,_tmpCalories,_tmpListOfAdvices,_tmpFlexibility,_tmpEndurance,_tmpConcentration,_tmpPower,_tmpAgility,_tmpBalance,_tmpTotal,_tmpDurationMs,_tmpPositionInList,_tmpFavorableEffect,_tmpCategoryId,_tmpImageOriginalUrl,_tmpImageMediumUrl,_tmpImageSvgUrl,_tmpThumbnailOriginalUrl,_tmpThumbnailMediumUrl,_tmpHlsVideoUrl,_tmpHlsAdStartUrl,_tmpHlsAdEndUrl,_tmpSoundUrl,_tmpWebAsanaUrl,_tmpNextId,_tmpNextTitle,_tmpPrevId,_tmpPrevTitle,_tmpContraindications,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Resolves to a preview of each asana that has a matching category, sorted by category position,
   * then by position inside the category, then by title. An asana whose category_id matches no
   * category row is dropped by the inner JOIN. With no rows the result is an empty list, not null.
   */
  @Override
  public final Object getAllWithDetails(
      final Continuation<? super List<AsanaPreviewDbEntity>> $completion) {
    // image_svg_url is exposed under the alias image_url, so the previews carry the SVG address as
    // their image.
    final String _sql = "SELECT m.id, m.title, m.image_svg_url AS image_url, m.title_sanskrit FROM miveno m JOIN asana_category d ON m.category_id = d.id ORDER BY d.position ASC, m.position_in_list ASC, m.title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // There are no arguments to bind, so a CancellationSignal is created directly instead of
    // through QuerySignals.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AsanaPreviewDbEntity>>() {
      @Override
      public List<AsanaPreviewDbEntity> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getCount sizes the list up front; each moveToNext step then adds exactly one preview.
          final List<AsanaPreviewDbEntity> _result = new ArrayList<AsanaPreviewDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AsanaPreviewDbEntity _item;
            final long _tmpId;
            // Columns are read by position: 0 is id, 1 title, 2 image_url, 3 title_sanskrit,
            // matching the SELECT list. Reordering the SELECT without changing these indexes would
            // put values into the wrong fields.
            _tmpId = _cursor.getLong(0);
            final String _tmpTitle;
            if (_cursor.isNull(1)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(1);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(2)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(2);
            }
            final String _tmpTitleSanskrit;
            if (_cursor.isNull(3)) {
              _tmpTitleSanskrit = null;
            } else {
              _tmpTitleSanskrit = _cursor.getString(3);
            }
            // The constructor takes titleSanskrit before imageUrl, the reverse of the column
            // order, so the value from index 3 goes third and the value from index 2 goes fourth.
            _item = new AsanaPreviewDbEntity(_tmpId,_tmpTitle,_tmpTitleSanskrit,_tmpImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Resolves to the newest updated_at in miveno, converted to a Timestamp, or to null when the
   * table has no rows.
   */
  @Override
  public final Object getStats(final Continuation<? super Timestamp> $completion) {
    final String _sql = "SELECT updated_at FROM miveno ORDER BY updated_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Timestamp>() {
      @Override
      public Timestamp call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Timestamp _result;
          if (_cursor.moveToFirst()) {
            // The column is read as a nullable Long so that a NULL updated_at reaches the
            // converter as null instead of as a number; what toTimestamp returns for null is up to
            // the converter.
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = __dateConverter.toTimestamp(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Resolves to previews of the asanas in one category, ordered by position_in_list and then by
   * title; an unknown categoryId gives an empty list. No JOIN is made here, so, unlike
   * getAllWithDetails, whether the category row exists is not checked.
   */
  @Override
  public final Object getByCategory(final int categoryId,
      final Continuation<? super List<AsanaPreviewDbEntity>> $completion) {
    final String _sql = "SELECT id, title, image_svg_url AS image_url, title_sanskrit FROM miveno WHERE category_id=? ORDER BY position_in_list, title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final CancellationSignal _cancellationSignal = QuerySignals.bindAndCreate(_statement, 1, categoryId);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AsanaPreviewDbEntity>>() {
      @Override
      public List<AsanaPreviewDbEntity> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<AsanaPreviewDbEntity> _result = new ArrayList<AsanaPreviewDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AsanaPreviewDbEntity _item;
            final long _tmpId;
            // The positional layout is the same as in getAllWithDetails: index 2 is the aliased
            // image_url, and it is passed last to the constructor.
            _tmpId = _cursor.getLong(0);
            final String _tmpTitle;
            if (_cursor.isNull(1)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(1);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(2)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(2);
            }
            final String _tmpTitleSanskrit;
            if (_cursor.isNull(3)) {
              _tmpTitleSanskrit = null;
            } else {
              _tmpTitleSanskrit = _cursor.getString(3);
            }
            _item = new AsanaPreviewDbEntity(_tmpId,_tmpTitle,_tmpTitleSanskrit,_tmpImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Resolves to the asanas whose title or category name matches the pattern, sorted by title. The
   * same string is bound to both LIKE placeholders exactly as given, so the caller must supply any
   * % or _ wildcards. For example, %warrior% matches any title containing warrior, while warrior
   * alone matches only that whole text, ignoring ASCII case.
   */
  @Override
  public final Object search(final String query,
      final Continuation<? super List<SearchAsanaDbEntity>> $completion) {
    final String _sql = "SELECT m.id, m.title, d.name FROM miveno m INNER JOIN asana_category d ON m.category_id=d.id WHERE (m.title LIKE ? OR d.name LIKE ?) ORDER BY m.title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are numbered from 1, and both must be bound because acquire was told the query
    // has 2 arguments. A null query binds NULL to both, and LIKE NULL matches no row, so the
    // result is empty.
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchAsanaDbEntity>>() {
      @Override
      public List<SearchAsanaDbEntity> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<SearchAsanaDbEntity> _result = new ArrayList<SearchAsanaDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchAsanaDbEntity _item;
            final long _tmpId;
            // Columns are read by position in SELECT order: 0 is m.id, 1 is m.title, 2 is d.name.
            _tmpId = _cursor.getLong(0);
            final String _tmpMasterTitle;
            if (_cursor.isNull(1)) {
              _tmpMasterTitle = null;
            } else {
              _tmpMasterTitle = _cursor.getString(1);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(2)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(2);
            }
            _item = new SearchAsanaDbEntity(_tmpId,_tmpMasterTitle,_tmpCategoryName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Runs the statement held by __deleteAllStatement inside one write transaction and resolves to
   * Unit.
   */
  @Override
  public final Object deleteAll(final Continuation<? super Unit> $completion) {
    // Passes true, as all three write methods do, and takes no cancellation signal, unlike the
    // reads.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired before the transaction begins and released in finally after
        // endTransaction, so it goes back for reuse even when execution throws.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Reached only if executeUpdateDelete returns normally; after an exception,
          // endTransaction rolls the delete back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces every entity in the list inside one transaction, so either all rows are
   * written or, if one insert throws, none of them are kept.
   */
  @Override
  public final Object insertAll(final List<AsanaDbEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // The adapter binds and executes its INSERT statement for each entity in turn, all on
          // this open transaction.
          __insertionAdapterOfAsanaDbEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the miveno rows whose id is in the list and resolves to Unit. The SQL is built on each
   * call because the number of placeholders follows the list size: for ids [3, 7] it becomes
   * DELETE FROM miveno WHERE id IN (?,?), with 3 bound to placeholder 1 and 7 to placeholder 2.
   */
  @Override
  public final Object deleteByIds(final List<Integer> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM miveno WHERE id IN (");
        final int _inputSize = ids.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null element binds NULL, which equals no id inside IN, so that element removes
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only the execution runs inside the transaction; the SQL is built and bound before it
        // begins.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Supplies the INSERT statement and the per-entity binding that EntityInsertionAdapter runs for
   * insertAll; as an inner class it reaches the outer __stringListConverter.
   */
  class AsanaInsertionAdapter extends EntityInsertionAdapter<AsanaDbEntity> {
    public AsanaInsertionAdapter(final RoomDatabase __db) {
      super(__db);
    }

    // SQL statement used for every inserted entity
    @Override
    public final String createQuery() {
      // OR REPLACE makes a row that collides with an existing one on a primary key or unique
      // constraint replace that row instead of failing the batch. The column list and its 34
      // placeholders must stay in the same order as the indexes used in bind.
      return "INSERT OR REPLACE INTO `miveno` (`id`,`title`,`title_sanskrit`,`description`,`number`,`calories`,`list_of_advices`,`flexibility`,`endurance`,`concentration`,`power`,`agility`,`balance`,`total`,`duration_ms`,`position_in_list`,`favorable_effect`,`category_id`,`image_original_url`,`image_medium_url`,`image_svg_url`,`thumbnail_original_url`,`thumbnail_medium_url`,`hls_video_url`,`hls_ad_start_url`,`hls_ad_end_url`,`sound_url`,`web_asana_url`,`next_id`,`next_title`,`prev_id`,`prev_title`,`contraindications`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds one entity to placeholders 1 through 34 in column-list order; nullable strings and
     * boxed ids bind NULL when they are null, and primitive fields bind as longs.
     */
    @Override
    public final void bind(final SupportSQLiteStatement statement, final AsanaDbEntity entity) {
      statement.bindLong(1, entity.id);
      if (entity.title == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.title);
      }
      if (entity.titleSanskrit == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, entity.titleSanskrit);
      }
      if (entity.description == null) {
        statement.bindNull(4);
      } else {
        statement.bindString(4, entity.description);
      }
      statement.bindLong(5, entity.number);
      statement.bindLong(6, entity.calories);
      // list_of_advices is stored as the converter's string form, or as NULL when serialize
      // returns null, so getById can rebuild the list with deserialize.
      final String _tmp = __stringListConverter.serialize(entity.listOfAdvices);
      if (_tmp == null) {
        statement.bindNull(7);
      } else {
        statement.bindString(7, _tmp);
      }
      statement.bindLong(8, entity.flexibility);
      statement.bindLong(9, entity.endurance);
      statement.bindLong(10, entity.concentration);
      statement.bindLong(11, entity.power);
      statement.bindLong(12, entity.agility);
      statement.bindLong(13, entity.balance);
      statement.bindLong(14, entity.total);
      statement.bindLong(15, entity.durationMs);
      statement.bindLong(16, entity.positionInList);
      if (entity.favorableEffect == null) {
        statement.bindNull(17);
      } else {
        statement.bindString(17, entity.favorableEffect);
      }
      // category_id at index 18 is the column that getAllWithDetails and search join on and that
      // getByCategory filters by.
      statement.bindLong(18, entity.categoryId);
      if (entity.imageOriginalUrl == null) {
        statement.bindNull(19);
      } else {
        statement.bindString(19, entity.imageOriginalUrl);
      }
      if (entity.imageMediumUrl == null) {
        statement.bindNull(20);
      } else {
        statement.bindString(20, entity.imageMediumUrl);
      }
      // image_svg_url at index 21 is the column the preview queries return under the alias
      // image_url.
      if (entity.imageSvgUrl == null) {
        statement.bindNull(21);
      } else {
        statement.bindString(21, entity.imageSvgUrl);
      }
      if (entity.thumbnailOriginalUrl == null) {
        statement.bindNull(22);
      } else {
        statement.bindString(22, entity.thumbnailOriginalUrl);
      }
      if (entity.thumbnailMediumUrl == null) {
        statement.bindNull(23);
      } else {
        statement.bindString(23, entity.thumbnailMediumUrl);
      }
      if (entity.hlsVideoUrl == null) {
        statement.bindNull(24);
      } else {
        statement.bindString(24, entity.hlsVideoUrl);
      }
      if (entity.hlsAdStartUrl == null) {
        statement.bindNull(25);
      } else {
        statement.bindString(25, entity.hlsAdStartUrl);
      }
      if (entity.hlsAdEndUrl == null) {
        statement.bindNull(26);
      } else {
        statement.bindString(26, entity.hlsAdEndUrl);
      }
      if (entity.soundUrl == null) {
        statement.bindNull(27);
      } else {
        statement.bindString(27, entity.soundUrl);
      }
      if (entity.webAsanaUrl == null) {
        statement.bindNull(28);
      } else {
        statement.bindString(28, entity.webAsanaUrl);
      }
      // nextId and prevId are boxed, so an absent neighbor is stored as NULL and read back as null
      // by getById.
      if (entity.nextId == null) {
        statement.bindNull(29);
      } else {
        statement.bindLong(29, entity.nextId);
      }
      if (entity.nextTitle == null) {
        statement.bindNull(30);
      } else {
        statement.bindString(30, entity.nextTitle);
      }
      if (entity.prevId == null) {
        statement.bindNull(31);
      } else {
        statement.bindLong(31, entity.prevId);
      }
      if (entity.prevTitle == null) {
        statement.bindNull(32);
      } else {
        statement.bindString(32, entity.prevTitle);
      }
      final String _tmp_1 = __stringListConverter.serialize(entity.contraindications);
      if (_tmp_1 == null) {
        statement.bindNull(33);
      } else {
        statement.bindString(33, _tmp_1);
      }
      // updated_at is the column getStats sorts by to find the newest row.
      statement.bindLong(34, entity.updatedAt);
    }
  }
}
