/*
 * Stores favourite messages in their own SQLite file. addContact writes a Contact's four fields as
 * one row, getAllContacts reads every row back as Contact objects, and deleteContact removes a row
 * by its message id. Unlike the category and language helpers, the constructor does not open the
 * database, so the table is created on the first read or write.
 */
package com.wellavel.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local table of the favourite messages, keyed by the message id.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String TABLE = "favorite";

    public DatabaseHandler(Context context) {
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // c_id is UNIQUE, so adding the same message twice keeps the first row, and the second
        // insert returns -1 instead of throwing.
        db.execSQL("CREATE TABLE " + TABLE + " (c_id INTEGER UNIQUE, name TEXT, c_message TEXT, color TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addContact(Contact contact) {
        ContentValues values = new ContentValues();
        values.put("c_id", contact.getC_id());
        values.put("name", contact.getName());
        values.put("c_message", contact.getC_message());
        values.put("color", contact.getColor());
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Every favourite, in the order stored.
     */
    public List<Contact> getAllContacts() {
        List<Contact> list = new ArrayList<>();
        // rowid grows with each insert, so favourites come back oldest first.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT c_id, name, c_message, color FROM " + TABLE + " ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            list.add(new Contact(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return list;
    }

    public void deleteContact(Contact contact) {
        // Matches on c_id alone, so any Contact with the same id removes the row, and an id with
        // no row deletes nothing.
        getWritableDatabase().delete(TABLE, "c_id = ?", new String[]{String.valueOf(contact.getC_id())});
    }
}
