package com.wellavel.Handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local table of the messages copied from the server, keyed by m_id, in a database file of its
 * own.
 */
public class D_Message_Handler extends SQLiteOpenHelper {
    private static final String TABLE = "message";

    public D_Message_Handler(Context context) {
        super(context, "message.db", null, 1);
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (m_id TEXT PRIMARY KEY, m_message TEXT, c_id TEXT, l_code TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Column 0 is m_id and column 1 is m_message, in the order stored.
     */
    public Cursor getCategoryWiseMessage(String c_id) {
        return getReadableDatabase().rawQuery("SELECT m_id, m_message FROM " + TABLE + " WHERE c_id = ?", new String[]{c_id});
    }

    /**
     * Returns the new row id, or -1 when a message with this m_id is stored already.
     */
    public long addMessage(D_message message) {
        ContentValues values = new ContentValues();
        values.put("m_id", message.getM_id());
        values.put("m_message", message.getM_message());
        values.put("c_id", message.getC_id());
        values.put("l_code", message.getL_code());
        return getWritableDatabase().insert(TABLE, null, values);
    }
}
