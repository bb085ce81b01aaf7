package com.melronor.dict.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melronor.dict.model.LanguageItem;
import com.miguelcatalan.materialsearchview.a.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The dictionary database that SplashActivity extracts into the databases folder: the words and
 * the recent searches.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, Constants.DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS words (_id INTEGER PRIMARY KEY, l_from TEXT, phonetic TEXT,"
                + " l_to TEXT, example TEXT, type INTEGER, checked INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS recent (_id INTEGER PRIMARY KEY AUTOINCREMENT, l_from TEXT, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean databaseExists() {
        return context.getDatabasePath(Constants.DATABASE_NAME).exists();
    }

    /** The entry of the word in the language, or an empty cursor. */
    public Cursor findWord(String word, int type) {
        return getReadableDatabase().rawQuery("SELECT _id, l_from, phonetic, l_to, example, checked FROM words"
                + " WHERE l_from = ? COLLATE NOCASE AND type = ?", new String[]{word.trim(), String.valueOf(type)});
    }

    /** Puts the word at the top of the recent list. */
    public void addRecent(String word, int type) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("recent", "l_from = ? AND type = ?", new String[]{word, String.valueOf(type)});
        ContentValues values = new ContentValues();
        values.put("l_from", word);
        values.put("type", type);
        db.insert("recent", null, values);
    }

    /** The recent words, newest first. */
    public Cursor getRecent() {
        return getReadableDatabase().rawQuery("SELECT _id, l_from, type FROM recent ORDER BY _id DESC", null);
    }

    /** The recent words that start with the text, newest first. */
    public List<LanguageItem> getHistoryWords(String text) {
        return items(getReadableDatabase().rawQuery("SELECT _id, l_from, type FROM recent"
                + " WHERE l_from LIKE ? ORDER BY _id DESC", new String[]{text + "%"}));
    }

    public void deleteRecent() {
        getWritableDatabase().delete("recent", null, null);
    }

    /** The words marked as favourites. */
    public List<LanguageItem> getFavorites() {
        return items(getReadableDatabase().rawQuery(
                "SELECT _id, l_from, type FROM words WHERE checked = 1 ORDER BY l_from", null));
    }

    /** Reads rows of (_id, l_from, type) into items and closes the cursor. */
    private static List<LanguageItem> items(Cursor rows) {
        List<LanguageItem> items = new ArrayList<>();
        try (Cursor cursor = rows) {
            while (cursor.moveToNext()) {
                items.add(new LanguageItem(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
            }
        }
        return items;
    }

    public void updateChecked(int id, int checked, int type) {
        ContentValues values = new ContentValues();
        values.put("checked", checked);
        getWritableDatabase().update("words", values, "_id = ? AND type = ?",
                new String[]{String.valueOf(id), String.valueOf(type)});
    }
}
