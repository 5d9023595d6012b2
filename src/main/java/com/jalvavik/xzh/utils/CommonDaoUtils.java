package com.jalvavik.xzh.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the records of one table, each keyed by a text column. Rows come back in the
 * order they were first stored.
 */
public class CommonDaoUtils<T> {

    /**
     * Maps a record to and from its row.
     */
    interface Mapper<T> {
        String key(T entity);

        ContentValues toValues(T entity);

        T fromCursor(Cursor cursor);
    }

    private final SQLiteOpenHelper helper;
    private final String table;
    private final String keyColumn;
    private final Mapper<T> mapper;

    CommonDaoUtils(SQLiteOpenHelper helper, String table, String keyColumn, Mapper<T> mapper) {
        this.helper = helper;
        this.table = table;
        this.keyColumn = keyColumn;
        this.mapper = mapper;
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete(table, null, null);
    }

    public List<T> queryAll() {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(table, null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(mapper.fromCursor(cursor));
            }
        }
        return list;
    }

    /**
     * The record with that key, or null.
     */
    public T searchByWhere(String key) {
        try (Cursor cursor = helper.getReadableDatabase().query(table, null, keyColumn + " = ?",
                new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? mapper.fromCursor(cursor) : null;
        }
    }

    public T queryById(String key) {
        return searchByWhere(key);
    }

    /**
     * Updates the record stored under the entity's key, or stores it if there is none.
     */
    public void updateOrInsert(T entity) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = mapper.toValues(entity);
        if (db.update(table, values, keyColumn + " = ?", new String[]{mapper.key(entity)}) == 0) {
            db.insert(table, null, values);
        }
    }
}
