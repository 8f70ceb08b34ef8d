/*
 * Keeps favourite news items in a local SQLite table, tb_favourites, and reads them back as News
 * objects. The helper creates the table when the database file is first opened. It drops and
 * recreates the table when the version rises, so an upgrade erases every stored favourite. Each
 * method opens its own handle, and favourites are looked up and deleted by exact title. Title has
 * no unique constraint, so adding one title twice stores two rows, and deleteFav later removes
 * both.
 */
package com.ObneBex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ObneBex.models.News;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper{

    public  DatabaseHandler(Context context) {
        // Version 1: raising this number makes the helper call onUpgrade on devices that hold an
        // older file.
        super(context, "offlinedata.db", null, 1 /* version */);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters because getAllFavs reads by position, so title, image_url and
        // description must stay at indexes 1, 2 and 3 after id.
        String FAVOURITES_TABLE_CREATE = "create table tb_favourites(id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,image_url TEXT,description TEXT);";
        db.execSQL(FAVOURITES_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tb_favourites");
        onCreate(db);
    }

    // ************** Fav part starts  *****************


    public long addFavDetails(String title, String image_url, String description) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("image_url", image_url);
        values.put("description", description);

        // Returns the new row id, which rises with each insert, or -1 if the insert failed.
        long id = db.insert("tb_favourites", null, values);
        db.close();

        return id;
    }

    public ArrayList<News> getAllFavs() {

        ArrayList<News> alQueList = new ArrayList<News>();
        // Descending id puts the most recently added favourite first.
        String sQuery = "SELECT  * FROM tb_favourites order by id desc;";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sQuery, null);
        News que = null;

        if (cursor.moveToFirst()) {
            do {

                que = new News(cursor.getString(1),cursor.getString(2));
                que.setDescription(cursor.getString(3));

                alQueList.add(que);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return alQueList;
    }

    public boolean isAlreadyFav(String title) {
        boolean isFav = false;
        String sQuery = "SELECT * FROM tb_favourites WHERE title="
                + DatabaseUtils.sqlEscapeString(title) + ";";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sQuery, null);

        // One matching row or many both count as a favourite.
        if (cursor.getCount() > 0) {
            isFav = true;
        }

        cursor.close();

        return isFav;
    }

    public int deleteFav(String title) {


        SQLiteDatabase db = this.getWritableDatabase();
        // Returns how many rows had exactly this title, or 0 if none matched.
        int size = db.delete("tb_favourites", " title= ?", new String[]{title});
        db.close();
        return size;
    }

    // ************** Fav part Ends  *****************



}
