/*
 * Saves, changes, deletes and reads ThemeCreatedModel rows through Room for the ThemeDao
 * interface. The constructor builds three statement adapters: an insert, a delete by id and a
 * full-row update by id. The insert and update bind the model's ten fields in column order, and
 * one shared Converter turns key, backGround and space into strings. Each write method runs its
 * adapter inside a transaction that commits only when the statement finishes without throwing.
 * Each read runs a SELECT and maps cursor rows back into models through the same Converter in the
 * opposite direction, then closes the cursor and releases the pooled query in a finally block.
 */
package com.elvanex.diykeyboard.keyboardmaker.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method first calls assertNotSuspendingTransaction, so none of them may be called
 * while a suspending transaction is open on the database.
 */
public final class ThemeDao_Impl implements ThemeDao {
  /**
   * The database all adapters and queries run against; it also owns the transactions begun by the
   * write methods.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every addTheme call, so its SQL is prepared
   * against the same database each time.
   */
  private final EntityInsertionAdapter<ThemeCreatedModel> __insertionAdapterOfThemeCreatedModel;

  /**
   * Deletion binds only the id, so a model whose other fields differ from the stored row is still
   * deleted as long as its id matches.
   */
  private final EntityDeletionOrUpdateAdapter<ThemeCreatedModel> __deletionAdapterOfThemeCreatedModel;

  /**
   * Shares the update SQL and the bind order with the insert, plus a trailing id for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<ThemeCreatedModel> __updateAdapterOfThemeCreatedModel;

  /**
   * One instance serves all three adapters and all three reads, so values written with fromKey,
   * fromKeyBackground and fromKeySpace are read back with the matching toKey, toKeyBackground and
   * toKeySpace.
   */
  private final Converter __converter = new Converter();

  /**
   * The adapters only hold SQL and bind logic here, and no statement runs until a DAO method uses
   * them.
   */
  public ThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeCreatedModel = new EntityInsertionAdapter<ThemeCreatedModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so a new model whose id is still 0 does
        // not insert a literal 0 key. For example, id 0 binds as NULL, while id 7 is kept as 7. OR
        // ABORT makes a constraint conflict throw and undo this statement.
        return "INSERT OR ABORT INTO `ThemeCreatedModel` (`id`,`name`,`thumbNail`,`createTime`,`key`,`backGround`,`keyFont`,`space`,`keyAnimation`,`keySound`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeCreatedModel value) {
        // The id is bound without a null check, and the reads fill it with getInt. Every other
        // column goes through an explicit null check.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getThumbNail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbNail());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCreateTime());
        }
        // A null string from the converter is stored as SQL NULL, and reading it back passes null
        // into toKey. The same holds for columns 6 and 8.
        final String _tmp = __converter.fromKey(value.getKey());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __converter.fromKeyBackground(value.getBackGround());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getKeyFont() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKeyFont());
        }
        final String _tmp_2 = __converter.fromKeySpace(value.getSpace());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getKeyAnimation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKeyAnimation());
        }
        if (value.getKeySound() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKeySound());
        }
      }
    };
    this.__deletionAdapterOfThemeCreatedModel = new EntityDeletionOrUpdateAdapter<ThemeCreatedModel>(__db) {
      @Override
      public String createQuery() {
        // A model whose id matches no row deletes nothing and throws nothing.
        return "DELETE FROM `ThemeCreatedModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeCreatedModel value) {
        // Parameter 1 is the only placeholder, in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfThemeCreatedModel = new EntityDeletionOrUpdateAdapter<ThemeCreatedModel>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: once in SET and once in WHERE. Both are bound from the same getId
        // value, so an update rewrites the other nine columns of the row with that id and never
        // moves a row to a new id.
        return "UPDATE OR ABORT `ThemeCreatedModel` SET `id` = ?,`name` = ?,`thumbNail` = ?,`createTime` = ?,`key` = ?,`backGround` = ?,`keyFont` = ?,`space` = ?,`keyAnimation` = ?,`keySound` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeCreatedModel value) {
        // Parameters 1 to 10 follow exactly the column order of the SET list. Reordering either
        // the SQL or these binds would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getThumbNail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbNail());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCreateTime());
        }
        final String _tmp = __converter.fromKey(value.getKey());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __converter.fromKeyBackground(value.getBackGround());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getKeyFont() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKeyFont());
        }
        final String _tmp_2 = __converter.fromKeySpace(value.getSpace());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getKeyAnimation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKeyAnimation());
        }
        if (value.getKeySound() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKeySound());
        }
        // Parameter 11 is the WHERE id. If no row has this id, the update changes nothing and no
        // error is raised.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void addTheme(final ThemeCreatedModel data) {
    // Room's check that the call is not made from inside a suspending (coroutine) transaction on
    // this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on an ABORT conflict, setTransactionSuccessful is
      // skipped. The endTransaction in finally then rolls back and the exception reaches the
      // caller.
      __insertionAdapterOfThemeCreatedModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // It commits only if setTransactionSuccessful was reached first. Otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTheme(final ThemeCreatedModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here, so the caller cannot
      // tell a deleted row from a missing one.
      __deletionAdapterOfThemeCreatedModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void editTheme(final ThemeCreatedModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the updated-row count is dropped, so a missing id passes silently.
      __updateAdapterOfThemeCreatedModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ThemeCreatedModel> getAllTheme() {
    // SQLite matches table names without regard to case, so THEMECREATEDMODEL reaches the
    // ThemeCreatedModel table. In DESC order, NULL createTime rows sort last. For example, times
    // 300, NULL and 100 come back as 300, 100, NULL.
    final String _sql = "SELECT * FROM THEMECREATEDMODEL ORDER BY createTime DESC";
    // Takes a query object from Room's shared pool with zero arguments. It has to be returned with
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and with no cancellation signal, so the cursor stays open
    // until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop rather than per row. A missing column
      // throws here, before any model is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbNail");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfBackGround = CursorUtil.getColumnIndexOrThrow(_cursor, "backGround");
      final int _cursorIndexOfKeyFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFont");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfKeyAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "keyAnimation");
      final int _cursorIndexOfKeySound = CursorUtil.getColumnIndexOrThrow(_cursor, "keySound");
      // Sized from the row count. If nothing matches, the method returns this empty list rather
      // than null.
      final List<ThemeCreatedModel> _result = new ArrayList<ThemeCreatedModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ThemeCreatedModel _item;
        _item = new ThemeCreatedModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpThumbNail;
        if (_cursor.isNull(_cursorIndexOfThumbNail)) {
          _tmpThumbNail = null;
        } else {
          _tmpThumbNail = _cursor.getString(_cursorIndexOfThumbNail);
        }
        _item.setThumbNail(_tmpThumbNail);
        // A boxed Long keeps a NULL createTime as null, whereas getLong alone would turn it into
        // 0.
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKey);
        }
        // The converter receives null whenever the key column is NULL. The same applies to
        // toKeyBackground and toKeySpace below.
        _item.setKey(__converter.toKey(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBackGround)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBackGround);
        }
        _item.setBackGround(__converter.toKeyBackground(_tmp_1));
        final String _tmpKeyFont;
        if (_cursor.isNull(_cursorIndexOfKeyFont)) {
          _tmpKeyFont = null;
        } else {
          _tmpKeyFont = _cursor.getString(_cursorIndexOfKeyFont);
        }
        _item.setKeyFont(_tmpKeyFont);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSpace)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSpace);
        }
        _item.setSpace(__converter.toKeySpace(_tmp_2));
        final String _tmpKeyAnimation;
        if (_cursor.isNull(_cursorIndexOfKeyAnimation)) {
          _tmpKeyAnimation = null;
        } else {
          _tmpKeyAnimation = _cursor.getString(_cursorIndexOfKeyAnimation);
        }
        _item.setKeyAnimation(_tmpKeyAnimation);
        final String _tmpKeySound;
        if (_cursor.isNull(_cursorIndexOfKeySound)) {
          _tmpKeySound = null;
        } else {
          _tmpKeySound = _cursor.getString(_cursorIndexOfKeySound);
        }
        _item.setKeySound(_tmpKeySound);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor comes before releasing the statement, and both run even when mapping
      // throws. A released query must not be used again, since the pool may hand it out elsewhere.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose name equals data, in no defined order, so a size greater than zero
   * means the name is already used.
   */
  @Override
  public List<ThemeCreatedModel> hasData(final String data) {
    final String _sql = "SELECT * FROM THEMECREATEDMODEL WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and "name = NULL" is never true in SQL, so a null argument always
    // yields an empty list.
    if (data == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, data);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbNail");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfBackGround = CursorUtil.getColumnIndexOrThrow(_cursor, "backGround");
      final int _cursorIndexOfKeyFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFont");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfKeyAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "keyAnimation");
      final int _cursorIndexOfKeySound = CursorUtil.getColumnIndexOrThrow(_cursor, "keySound");
      final List<ThemeCreatedModel> _result = new ArrayList<ThemeCreatedModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ThemeCreatedModel _item;
        _item = new ThemeCreatedModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpThumbNail;
        if (_cursor.isNull(_cursorIndexOfThumbNail)) {
          _tmpThumbNail = null;
        } else {
          _tmpThumbNail = _cursor.getString(_cursorIndexOfThumbNail);
        }
        _item.setThumbNail(_tmpThumbNail);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(__converter.toKey(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBackGround)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBackGround);
        }
        _item.setBackGround(__converter.toKeyBackground(_tmp_1));
        final String _tmpKeyFont;
        if (_cursor.isNull(_cursorIndexOfKeyFont)) {
          _tmpKeyFont = null;
        } else {
          _tmpKeyFont = _cursor.getString(_cursorIndexOfKeyFont);
        }
        _item.setKeyFont(_tmpKeyFont);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSpace)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSpace);
        }
        _item.setSpace(__converter.toKeySpace(_tmp_2));
        final String _tmpKeyAnimation;
        if (_cursor.isNull(_cursorIndexOfKeyAnimation)) {
          _tmpKeyAnimation = null;
        } else {
          _tmpKeyAnimation = _cursor.getString(_cursorIndexOfKeyAnimation);
        }
        _item.setKeyAnimation(_tmpKeyAnimation);
        final String _tmpKeySound;
        if (_cursor.isNull(_cursorIndexOfKeySound)) {
          _tmpKeySound = null;
        } else {
          _tmpKeySound = _cursor.getString(_cursorIndexOfKeySound);
        }
        _item.setKeySound(_tmpKeySound);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same name query as hasData but keeps at most one row.
   */
  @Override
  public ThemeCreatedModel getThemeByName(final String name) {
    final String _sql = "SELECT * FROM THEMECREATEDMODEL WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // No ORDER BY is given, so when several rows share a name, which of them comes first is not
    // fixed by this query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbNail");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfBackGround = CursorUtil.getColumnIndexOrThrow(_cursor, "backGround");
      final int _cursorIndexOfKeyFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFont");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfKeyAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "keyAnimation");
      final int _cursorIndexOfKeySound = CursorUtil.getColumnIndexOrThrow(_cursor, "keySound");
      final ThemeCreatedModel _result;
      // moveToFirst returns false on an empty result, which leads to the null return below. Any
      // rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ThemeCreatedModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpThumbNail;
        if (_cursor.isNull(_cursorIndexOfThumbNail)) {
          _tmpThumbNail = null;
        } else {
          _tmpThumbNail = _cursor.getString(_cursorIndexOfThumbNail);
        }
        _result.setThumbNail(_tmpThumbNail);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(__converter.toKey(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBackGround)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBackGround);
        }
        _result.setBackGround(__converter.toKeyBackground(_tmp_1));
        final String _tmpKeyFont;
        if (_cursor.isNull(_cursorIndexOfKeyFont)) {
          _tmpKeyFont = null;
        } else {
          _tmpKeyFont = _cursor.getString(_cursorIndexOfKeyFont);
        }
        _result.setKeyFont(_tmpKeyFont);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSpace)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSpace);
        }
        _result.setSpace(__converter.toKeySpace(_tmp_2));
        final String _tmpKeyAnimation;
        if (_cursor.isNull(_cursorIndexOfKeyAnimation)) {
          _tmpKeyAnimation = null;
        } else {
          _tmpKeyAnimation = _cursor.getString(_cursorIndexOfKeyAnimation);
        }
        _result.setKeyAnimation(_tmpKeyAnimation);
        final String _tmpKeySound;
        if (_cursor.isNull(_cursorIndexOfKeySound)) {
          _tmpKeySound = null;
        } else {
          _tmpKeySound = _cursor.getString(_cursorIndexOfKeySound);
        }
        _result.setKeySound(_tmpKeySound);
      } else {
        // Returns null rather than throwing when no theme has this name, including when name is
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converters that must be supplied from outside, since the only one used here is
   * created directly in the __converter field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
