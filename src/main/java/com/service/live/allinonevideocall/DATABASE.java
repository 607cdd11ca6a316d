/*
 * Keeps sign-up accounts in a local SQLite table and checks logins against it. insertData adds a
 * row, and searchData looks a row up by exact username and password. searchData then either opens
 * Vc_Select or shows a toast, using the context given at construction. Both methods close the
 * helper when done, so each call opens the database afresh.
 */
package com.service.live.allinonevideocall;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class DATABASE extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "videocall.db";
    private static final String TABLE_NAME = "accounts";
    private final Context context;

    public DATABASE(Context context) {
        // Schema version 1: onUpgrade only runs when a higher number is passed here, and it leaves
        // the table as it is.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet; nothing makes username unique, so
        // signing up twice with one name stores two rows.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, password TEXT, cpassword TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertData(String username, String password, String cpassword) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", password);
        values.put("cpassword", cpassword);
        getWritableDatabase().insert(TABLE_NAME, null, values);
        close();
    }

    // Opens the app list when an account has this username and password, else says that they are wrong.
    public void searchData(String username, String password) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM " + TABLE_NAME + " WHERE username = ? AND password = ?",
                new String[]{username, password});
        // moveToFirst is false on an empty result, so found is true when one or more rows match,
        // and duplicate rows change nothing.
        boolean found = cursor.moveToFirst();
        cursor.close();
        close();
        if (found) {
            context.startActivity(new Intent(context, Vc_Select.class));
        } else {
            Toast.makeText(context, "Username or password is wrong", Toast.LENGTH_LONG).show();
        }
    }
}
