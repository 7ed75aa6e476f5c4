/*
 * Keeps a local SQLite copy of the categories. addCategory inserts a row and updateCategory
 * rewrites the row with the same c_id, and both build their columns through values().
 * getAllCategoryCursor and getContactsWithCondition read the rows back. A lookup by c_id returns a
 * list with at most one entry, because c_id is the primary key.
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
 * Local table of the categories copied from the server, keyed by c_id, in a database file of its
 * own.
 */
public class D_Category_Handler extends SQLiteOpenHelper {
    private static final String TABLE = "category";

    public D_Category_Handler(Context context) {
        super(context, "category.db", null, 1);
        // Opening the database creates the table, which is all that SplashScreen builds this for.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because c_id is the primary key, a second insert with an existing id is rejected.
        // SQLiteDatabase.insert reports that by returning -1, which addCategory ignores, and the
        // old row stays.
        db.execSQL("CREATE TABLE " + TABLE + " (c_id TEXT PRIMARY KEY, c_name TEXT, c_item TEXT, c_image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The caller owns the returned cursor and must close it. Column 0 is the id and columns 1 to 3
     * are name, item and image.
     */
    public Cursor getAllCategoryCursor() {
        return getReadableDatabase().rawQuery("SELECT c_id, c_name, c_item, c_image FROM " + TABLE, null);
    }

    public List<D_category> getContactsWithCondition(String c_id) {
        List<D_category> list = new ArrayList<>();
        // The id is bound as a parameter, so it is matched literally, and an unknown id gives an
        // empty list.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT c_id, c_name, c_item, c_image FROM " + TABLE + " WHERE c_id = ?", new String[]{c_id});
        while (cursor.moveToNext()) {
            // The column indexes follow the SELECT list, which has the same order as the
            // D_category constructor's parameters.
            list.add(new D_category(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return list;
    }

    public void addCategory(D_category category) {
        getWritableDatabase().insert(TABLE, null, values(category));
    }

    public void updateCategory(D_category category) {
        // If no row has this c_id, nothing is changed and no row is created, so new categories
        // must go through addCategory.
        getWritableDatabase().update(TABLE, values(category), "c_id = ?", new String[]{category.getC_id()});
    }

    /**
     * Shared by insert and update so that both write the same four columns. A null field is stored
     * as SQL NULL.
     */
    private ContentValues values(D_category category) {
        ContentValues values = new ContentValues();
        values.put("c_id", category.getC_id());
        values.put("c_name", category.getC_name());
        values.put("c_item", category.getC_item());
        values.put("c_image", category.getC_image());
        return values;
    }
}
