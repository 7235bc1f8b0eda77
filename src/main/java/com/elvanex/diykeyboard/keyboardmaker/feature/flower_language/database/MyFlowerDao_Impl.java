/*
 * DAO mapping my_flower rows to MyFlowerModel. Each write method runs its prepared statement
 * adapter inside its own transaction. Both reads share readAll, which turns a cursor into a list
 * with the newest id first. getAllMyFlowerFlow re-runs that query whenever Room's invalidation
 * tracker reports a change to my_flower, so writes made through these methods push fresh lists to
 * collectors.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class MyFlowerDao_Impl implements MyFlowerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyFlowerModel> __insertionAdapterOfMyFlowerModel;

  private final EntityDeletionOrUpdateAdapter<MyFlowerModel> __deletionAdapterOfMyFlowerModel;

  private final EntityDeletionOrUpdateAdapter<MyFlowerModel> __updateAdapterOfMyFlowerModel;

  public MyFlowerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyFlowerModel = new EntityInsertionAdapter<MyFlowerModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a new id, while any other id
        // replaces the row with that id. Example: id 0 inserts a fresh row; id 5 overwrites row 5,
        // or creates it.
        return "INSERT OR REPLACE INTO `my_flower` (`id`,`title`,`path`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyFlowerModel value) {
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getTitle());
        bindText(stmt, 3, value.getPath());
      }
    };
    this.__deletionAdapterOfMyFlowerModel = new EntityDeletionOrUpdateAdapter<MyFlowerModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `my_flower` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyFlowerModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMyFlowerModel = new EntityDeletionOrUpdateAdapter<MyFlowerModel>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value and in WHERE, so the row keeps its id. A model
        // whose id matches no row changes nothing.
        return "UPDATE OR ABORT `my_flower` SET `id` = ?,`title` = ?,`path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyFlowerModel value) {
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getTitle());
        bindText(stmt, 3, value.getPath());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  /**
   * Null strings are bound as SQL NULL, matching the nullable title and path columns.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void addMyFlower(final MyFlowerModel data) {
    // Fails when called inside a suspending Room transaction, which this blocking method cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyFlowerModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMyFlower(final MyFlowerModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id only; title and path are ignored.
      __deletionAdapterOfMyFlowerModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void editMyFlower(final MyFlowerModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyFlowerModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MyFlowerModel> getAllMyFlower() {
    // The statement comes from a pool, so it is released in finally even when reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM my_flower ORDER BY id DESC", 0);
    __db.assertNotSuspendingTransaction();
    try {
      return readAll(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public Flow<List<MyFlowerModel>> getAllMyFlowerFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM my_flower ORDER BY id DESC", 0);
    // The one statement is reused for every re-query and released only in the callable's finalize,
    // when the callable is garbage-collected.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"my_flower"}, new Callable<List<MyFlowerModel>>() {
      @Override
      public List<MyFlowerModel> call() {
        return readAll(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<MyFlowerModel> readAll(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up columns by name and throws if any of them is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      // Presized from the row count; an empty table yields an empty list.
      final List<MyFlowerModel> _result = new ArrayList<MyFlowerModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyFlowerModel _item = new MyFlowerModel();
        // id is read as an int, and NULL title or path columns become null fields.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
