/*
 * Owns the app's main SQLite database, "Ecom", with three text-only tables: cart, delivery
 * addresses and wishlist. ProductDesiription writes cart rows through InsertInfo and PlaceOrder
 * writes addresses through InsertAdress. PlaceOrder then reads both back with getalldata and
 * GetDataFromEdit to build the order. The readers map columns by position, so they depend on the
 * column order fixed in onCreate.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class SqliteDatabase extends SQLiteOpenHelper {

    private static final String DatabaseName = "Ecom";
    private static final int DatabaseVersion = 2;
    private static final String Product_Table_Name = "CartList";
    private static final String Wishlisttable = "wishlisttable";
    private static final String Delivery_Address = "AddressTable";

    public SqliteDatabase(Context context) {
        super(context, DatabaseName, null, DatabaseVersion);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not yet exist; "if not exists"
     * also keeps each statement from failing on a table that is already there.
     */
    @Override
    public void onCreate(SQLiteDatabase DB) {

        DB.execSQL("create table if not exists " + Product_Table_Name + "(cartproname varchar,cartprice varchar,cartquantity varchar,cartweight varchar,cartgm_or_kg varchar)");
        DB.execSQL("create table if not exists " + Delivery_Address + "(Name varchar,Email varchar,Mobile varchar,Address varchar)");
        DB.execSQL("create table if not exists " + Wishlisttable + "(wishname varchar,wishprice varchar,wishweight varchar)");

    }

    /**
     * Nothing runs on a version change, so the tables keep the schema they were first created
     * with.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }


    //insert in wishlist table
    public void insertwishlist(String name,String price,String weight){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("wishname",name);
        cv.put("wishprice",price);
        cv.put("wishweight",weight);

        // insert returns -1 on failure, and that result is ignored here.
        db.insert(Wishlisttable,null,cv);

    }

    public void InsertInfo(String cartproname, String cartprice, String cartquantity,
                           String cartweight,String cartgm_or_kg) {

        SQLiteDatabase db = getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("cartproname", cartproname);
        cv.put("cartprice", cartprice);
        cv.put("cartquantity", cartquantity);
        cv.put("cartweight", cartweight);
        cv.put("cartgm_or_kg", cartgm_or_kg);
        db.insert(Product_Table_Name, null, cv);
    }

    public ArrayList<OrderModel> getalldata() {
        ArrayList<OrderModel> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // No ORDER BY is given, so rows come back in SQLite's scan order.
        Cursor cursor = db.rawQuery("select * from  " + Product_Table_Name + " ", null);
        if (cursor.moveToFirst() && cursor != null) {
            do {
                // Indices 0 to 4 follow the CartList columns: name, price, quantity, weight, unit.
                String name = cursor.getString(0);
                String price = cursor.getString(1);
                String qty = cursor.getString(2);
                String weight = cursor.getString(3);
                String gm_or_kg = cursor.getString(4);

                arrayList.add(new OrderModel(name,price,qty,weight,gm_or_kg));

                
            } while (cursor.moveToNext());
        }
        // The cursor is closed before returning; the list holds new OrderModel objects, so callers
        // never handle a cursor.
        cursor.close();

        return arrayList;
    }

    public Integer deletecart(String cartproname) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Deletes every row with that name, so duplicates from repeated add-to-cart all go at
        // once; returns the number of rows deleted.
        return db.delete(Product_Table_Name, "cartproname=?", new String[]{cartproname});
    }

    public Cursor getcartname(String name) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The caller owns the returned cursor and must close it.
        return db.rawQuery("select * from " + Product_Table_Name + " where cartproname=?", new String[]{name});
    }

    //Inserting data into address table

    public void InsertAdress(String name, String email, String mobnumb, String address) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Name", name);
        cv.put("Email", email);
        cv.put("Mobile", mobnumb);
        cv.put("Address", address);
        db.insert(Delivery_Address, null, cv);
    }

    public Integer deleteaddress(String address) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Matches on the address text alone, so every row with the same address is removed
        // together.
        return db.delete(Delivery_Address, "Address=?", new String[]{address});
    }

    public ArrayList<Addressmodel> GetDataFromEdit() {

        ArrayList<Addressmodel> arrayList = new ArrayList<>();

        SQLiteDatabase database = this.getWritableDatabase();

        Cursor cursor = database.rawQuery("select * from  " + Delivery_Address + " ", null);
        // An empty table skips the loop and returns an empty list, which leaves PlaceOrder's user
        // fields unchanged.
        if (cursor.moveToFirst()) {
            do {
                String name = cursor.getString(0);
                String pemail = cursor.getString(1);
                String pmobile = cursor.getString(2);
                String padd = cursor.getString(3);

                arrayList.add(new Addressmodel(name,pemail ,pmobile , padd));

            } while (cursor.moveToNext());

        }
        cursor.close();
        return arrayList;
    }

}
