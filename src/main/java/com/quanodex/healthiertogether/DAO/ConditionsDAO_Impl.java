/*
 * Implements ConditionsDAO over a RoomDatabase. The constructor builds three statement adapters
 * once; they bind a ConditionEntity's fields to prepared insert, delete and update SQL, and each
 * write method runs its adapter inside its own transaction. Each read method acquires a
 * RoomSQLiteQuery, binds any argument, and returns LiveData from the invalidation tracker that
 * reruns a Callable whenever the condition table changes. The Callable maps the id, tile_image,
 * name, text_image and is_infant columns onto the entity's setters, with the text property stored
 * in the name column.
 */
package com.quanodex.healthiertogether.DAO;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quanodex.healthiertogether.Entity.ConditionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConditionsDAO_Impl implements ConditionsDAO {
  // The one database behind every transaction, query and invalidation tracker used below.
  private final RoomDatabase __db;

  // Reused on every insertTask call; it binds all five columns into the prepared insert.
  private final EntityInsertionAdapter<ConditionEntity> __insertionAdapterOfConditionEntity;

  // Binds only the id, because the delete matches on the primary key alone.
  private final EntityDeletionOrUpdateAdapter<ConditionEntity> __deletionAdapterOfConditionEntity;

  // Binds all five columns, then binds the id a second time for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ConditionEntity> __updateAdapterOfConditionEntity;

  public ConditionsDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConditionEntity = new EntityInsertionAdapter<ConditionEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ConditionEntity value) {
        // The id fills nullif(?, 0): an id of 0 becomes NULL, so SQLite picks the next row id,
        // while an id of 7 is inserted as 7 and fails the statement if row 7 already exists.
        statement.bindLong(1, value.getId());
        // Each nullable string column is bound as SQL NULL when the getter returns null, and as
        // text otherwise.
        if (value.getImageTile() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getImageTile());
        }
        if (value.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getText());
        }
        if (value.getTextImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTextImage());
        }
        // Stored as a whole number, the same value that getAllByAgeTask compares against.
        statement.bindLong(5, value.getIsInfant());
      }

      @Override
      protected String createQuery() {
        // Column order here must match the bind indexes 1 to 5 above. OR ABORT makes a duplicate
        // id fail the statement, which surfaces as an exception from insertTask.
        return "INSERT OR ABORT INTO `condition` (`id`,`tile_image`,`name`,`text_image`,`is_infant`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.__deletionAdapterOfConditionEntity = new EntityDeletionOrUpdateAdapter<ConditionEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ConditionEntity value) {
        statement.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        // An entity whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `condition` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfConditionEntity = new EntityDeletionOrUpdateAdapter<ConditionEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ConditionEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getImageTile() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getImageTile());
        }
        if (value.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getText());
        }
        if (value.getTextImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTextImage());
        }
        statement.bindLong(5, value.getIsInfant());
        // Index 6 feeds the WHERE clause, and SET writes id with the same value, so an entity with
        // id 7 runs SET id = 7 … WHERE id = 7 and its key never moves.
        statement.bindLong(6, value.getId());
      }

      @Override
      protected String createQuery() {
        // If no row has the id, nothing changes; ABORT applies only when the new values break a
        // constraint.
        return "UPDATE OR ABORT `condition` SET `id` = ?,`tile_image` = ?,`name` = ?,`text_image` = ?,`is_infant` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public Long insertTask(final ConditionEntity conditionEntity) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; without setTransactionSuccessful before
    // endTransaction, the new row would be rolled back.
    __db.beginTransaction();
    try {
      // Gives the row id SQLite assigned, so an entity passed with id 0 returns the id the
      // database chose.
      final Long _result = __insertionAdapterOfConditionEntity.insertAndReturnId(conditionEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws, so a failed insert commits nothing and the exception
      // still reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(final ConditionEntity conditionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds this entity's id and runs the delete inside the open transaction.
      __deletionAdapterOfConditionEntity.handle(conditionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTask(final ConditionEntity conditionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity's fields and runs the update inside the open transaction; it commits only
      // if handle returns normally.
      __updateAdapterOfConditionEntity.handle(conditionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ConditionEntity>> getAllConditionsTask() {
    final String _sql = "SELECT * FROM condition";
    // The second argument is the count of bind slots, zero here because the query takes no
    // arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the condition table, so any insert, update or delete there reruns call()
    // while the LiveData is active; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"condition"}, false, new Callable<List<ConditionEntity>>() {
      @Override
      public List<ConditionEntity> call() throws Exception {
        // The cursor is read directly, and it is closed in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageTile = CursorUtil.getColumnIndexOrThrow(_cursor, "tile_image");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTextImage = CursorUtil.getColumnIndexOrThrow(_cursor, "text_image");
          final int _cursorIndexOfIsInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_infant");
          // Sized to the row count, so an empty table yields an empty list and never null.
          final List<ConditionEntity> _result = new ArrayList<ConditionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConditionEntity _item;
            _item = new ConditionEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpImageTile;
            // Each text column is checked for NULL first, so the entity gets null rather than a
            // value read from an empty cell.
            if (_cursor.isNull(_cursorIndexOfImageTile)) {
              _tmpImageTile = null;
            } else {
              _tmpImageTile = _cursor.getString(_cursorIndexOfImageTile);
            }
            // The tile_image column feeds setImageTile, and the name column feeds setText below.
            _item.setImageTile(_tmpImageTile);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final String _tmpTextImage;
            if (_cursor.isNull(_cursorIndexOfTextImage)) {
              _tmpTextImage = null;
            } else {
              _tmpTextImage = _cursor.getString(_cursorIndexOfTextImage);
            }
            _item.setTextImage(_tmpTextImage);
            _item.setIsInfant(_cursor.getInt(_cursorIndexOfIsInfant));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back to Room only when the Callable is collected, since the
      // LiveData may rerun the same statement for as long as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ConditionEntity> getRecordByIdTask(final int taskId) {
    final String _sql = "SELECT * FROM condition WHERE id=?";
    // One bind slot, filled once with taskId; every rerun of the LiveData reuses that bound value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"condition"}, false, new Callable<ConditionEntity>() {
      @Override
      public ConditionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageTile = CursorUtil.getColumnIndexOrThrow(_cursor, "tile_image");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTextImage = CursorUtil.getColumnIndexOrThrow(_cursor, "text_image");
          final int _cursorIndexOfIsInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_infant");
          final ConditionEntity _result;
          // Only the first row is read, and an id that matches nothing makes the LiveData hold
          // null.
          if (_cursor.moveToFirst()) {
            _result = new ConditionEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpImageTile;
            if (_cursor.isNull(_cursorIndexOfImageTile)) {
              _tmpImageTile = null;
            } else {
              _tmpImageTile = _cursor.getString(_cursorIndexOfImageTile);
            }
            _result.setImageTile(_tmpImageTile);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _result.setText(_tmpText);
            final String _tmpTextImage;
            if (_cursor.isNull(_cursorIndexOfTextImage)) {
              _tmpTextImage = null;
            } else {
              _tmpTextImage = _cursor.getString(_cursorIndexOfTextImage);
            }
            _result.setTextImage(_tmpTextImage);
            _result.setIsInfant(_cursor.getInt(_cursorIndexOfIsInfant));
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

  @Override
  public LiveData<List<ConditionEntity>> getAllByAgeTask(final int isInfant) {
    final String _sql = "SELECT * FROM condition WHERE is_infant= ?";
    // One bind slot for isInfant, bound as a long; a value of 1 returns only rows whose is_infant
    // is exactly 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isInfant);
    return __db.getInvalidationTracker().createLiveData(new String[]{"condition"}, false, new Callable<List<ConditionEntity>>() {
      @Override
      public List<ConditionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageTile = CursorUtil.getColumnIndexOrThrow(_cursor, "tile_image");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTextImage = CursorUtil.getColumnIndexOrThrow(_cursor, "text_image");
          final int _cursorIndexOfIsInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_infant");
          // An argument that no row matches gives an empty list, not null.
          final List<ConditionEntity> _result = new ArrayList<ConditionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConditionEntity _item;
            _item = new ConditionEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpImageTile;
            if (_cursor.isNull(_cursorIndexOfImageTile)) {
              _tmpImageTile = null;
            } else {
              _tmpImageTile = _cursor.getString(_cursorIndexOfImageTile);
            }
            _item.setImageTile(_tmpImageTile);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final String _tmpTextImage;
            if (_cursor.isNull(_cursorIndexOfTextImage)) {
              _tmpTextImage = null;
            } else {
              _tmpTextImage = _cursor.getString(_cursorIndexOfTextImage);
            }
            _item.setTextImage(_tmpTextImage);
            _item.setIsInfant(_cursor.getInt(_cursorIndexOfIsInfant));
            _result.add(_item);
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

  // Reports that no type converters are needed, because every column maps to a plain int or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
