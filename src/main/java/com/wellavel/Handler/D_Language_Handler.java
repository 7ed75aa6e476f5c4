/*
 * Keeps a local SQLite copy of the languages in its own file. addLanguage inserts a row and
 * updateLanguage rewrites the row with the same l_id, and both take their columns from values().
 * getLanguageWithCondition reads back the single row, if any, with a given l_id.
 */
package com.wellavel.Handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local table of the languages copied from the server, keyed by l_id, in a database file of its
 * own.
 */
public class D_Language_Handler extends SQLiteOpenHelper {
    private static final String TABLE = "language";

    public D_Language_Handler(Context context) {
        super(context, "language.db", null, 1);
        // The database is opened here, so the language table exists as soon as the helper is built
        // rather than on the first read.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // l_id is the primary key, so adding an existing id fails inside insert, which returns -1
        // rather than throwing, and the stored row stays unchanged.
        db.execSQL("CREATE TABLE " + TABLE + " (l_id TEXT PRIMARY KEY, l_name TEXT, l_code TEXT, l_item TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<D_language> getLanguageWithCondition(String l_id) {
        List<D_language> list = new ArrayList<>();
        // An unknown l_id gives an empty list, never null.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT l_id, l_name, l_code, l_item FROM " + TABLE + " WHERE l_id = ?", new String[]{l_id});
        while (cursor.moveToNext()) {
            list.add(new D_language(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return list;
    }

    public void addLanguage(D_language language) {
        getWritableDatabase().insert(TABLE, null, values(language));
    }

    public void updateLanguage(D_language language) {
        // Only the row with a matching l_id is rewritten, and a missing id changes nothing.
        getWritableDatabase().update(TABLE, values(language), "l_id = ?", new String[]{language.getL_id()});
    }

    /**
     * The column names here must match the CREATE TABLE statement above, or the insert and update
     * will fail.
     */
    private ContentValues values(D_language language) {
        ContentValues values = new ContentValues();
        values.put("l_id", language.getL_id());
        values.put("l_name", language.getL_name());
        values.put("l_code", language.getL_code());
        values.put("l_item", language.getL_item());
        return values;
    }
}
