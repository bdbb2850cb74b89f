/*
 * Opens a separate database, "Addtocart", at version 2, with one table, info, that holds name,
 * price and quantity as text, and inserts rows into it.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteDataBaseAdpater extends SQLiteOpenHelper {
    public SqliteDataBaseAdpater(Context context) {
        super(context, "Addtocart",null,2);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table if not exists info(name varchar,price varchar,qty varchar)");

    }

    /**
     * An empty onUpgrade leaves existing tables unchanged when the version number rises.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }


    public void InsertDataintoAddtocart(String name,String price,String qty)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name",name);
        cv.put("price",price);
        cv.put("qty",qty);
        db.insert("info",null,cv);
    }
}
