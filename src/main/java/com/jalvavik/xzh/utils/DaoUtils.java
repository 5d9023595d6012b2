/*
 * Owns the app's SQLite database and provides one CommonDaoUtils for the exam answer table.
 * getInstance builds the helper and the record mapper, and callers then read and write
 * ExamAnswerRecord objects through getExamDaoUtils. The table is created the first time the
 * database file is opened.
 */
package com.jalvavik.xzh.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.bean.ExamAnswerRecord;

/**
 * The local database: the answers of the exam, homework or survey in progress, one row per
 * question.
 */
public class DaoUtils {
    private static final String TABLE_EXAM = "exam_answer_record";
    /**
     * Shared across threads; getInstance reads and replaces it only inside its lock.
     */
    private static DaoUtils instance;

    private final Context context;
    private final CommonDaoUtils<ExamAnswerRecord> examDaoUtils;

    private DaoUtils(Context context) {
        this.context = context;
        DbHelper helper = new DbHelper(context);
        // The key column is the table's primary key, so updateOrInsert finds at most one row to
        // update before it falls back to an insert.
        examDaoUtils = new CommonDaoUtils<>(helper, TABLE_EXAM, "question_id", new CommonDaoUtils.Mapper<ExamAnswerRecord>() {
            @Override
            public String key(ExamAnswerRecord record) {
                return record.getQuestionId();
            }

            @Override
            public ContentValues toValues(ExamAnswerRecord record) {
                ContentValues values = new ContentValues();
                values.put("question_id", record.getQuestionId());
                values.put("answer_id", record.getAnswerId());
                values.put("content", record.getContent());
                return values;
            }

            @Override
            public ExamAnswerRecord fromCursor(Cursor cursor) {
                ExamAnswerRecord record = new ExamAnswerRecord();
                // getColumnIndexOrThrow throws an IllegalArgumentException when a column is
                // missing, rather than reading from a wrong index.
                record.setQuestionId(cursor.getString(cursor.getColumnIndexOrThrow("question_id")));
                record.setAnswerId(cursor.getString(cursor.getColumnIndexOrThrow("answer_id")));
                record.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
                return record;
            }
        });
    }

    /**
     * One instance per application object (a test run creates several).
     */
    public static DaoUtils getInstance() {
        Context app = SchoolmasterApp.context();
        synchronized (DaoUtils.class) {
            // Contexts are compared by identity, so a different application object gets a new
            // instance with a new helper.
            if (instance == null || instance.context != app) {
                instance = new DaoUtils(app);
            }
            return instance;
        }
    }

    public CommonDaoUtils<ExamAnswerRecord> getExamDaoUtils() {
        return examDaoUtils;
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            // The file xzh.db at version 1; onCreate runs only when the file does not exist yet.
            super(context, "xzh.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_EXAM
                    + " (question_id TEXT PRIMARY KEY, answer_id TEXT, content TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
