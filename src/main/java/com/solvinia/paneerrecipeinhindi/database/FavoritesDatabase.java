/*
 * Keeps favorite recipes as rows of a one-column SQLite table of titles, opened by
 * SQLiteOpenHelper on the first getReadableDatabase or getWritableDatabase call. getFavorites
 * rebuilds a Recipe from every row. addFavorite inserts one row per call, so adding a title twice
 * stores two rows, and removeFavorite then deletes both.
 */
package com.solvinia.paneerrecipeinhindi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solvinia.paneerrecipeinhindi.model.Recipe;

import java.util.ArrayList;

/**
 * SQLite store of the favorite recipes: one table that holds their titles.
 */
public class FavoritesDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favorites.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_FAVORITES = "favorites";
    private static final String COLUMN_TITLE = "title";

    public FavoritesDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; the column has no constraint, so
        // duplicate titles are accepted.
        db.execSQL("CREATE TABLE " + TABLE_FAVORITES + " (" + COLUMN_TITLE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    public ArrayList<Recipe> getFavorites() {
        ArrayList<Recipe> favorites = new ArrayList<>();
        // Null selection, grouping and ordering return every row in SQLite's stored order; index 0
        // below is the title because it is the only column requested.
        Cursor cursor = getReadableDatabase().query(TABLE_FAVORITES, new String[]{COLUMN_TITLE},
                null, null, null, null, null);
        while (cursor.moveToNext()) {
            favorites.add(new Recipe(cursor.getString(0)));
        }
        // Only the cursor is closed; the database stays open inside the helper.
        cursor.close();
        return favorites;
    }

    public void addFavorite(Recipe recipe) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TITLE, recipe.getTitle());
        getWritableDatabase().insert(TABLE_FAVORITES, null, values);
    }

    public void removeFavorite(Recipe recipe) {
        // The title is passed as a bound argument, so it is matched as a value and quotes in it
        // are not read as SQL.
        getWritableDatabase().delete(TABLE_FAVORITES, COLUMN_TITLE + " = ?", new String[]{recipe.getTitle()});
    }
}
