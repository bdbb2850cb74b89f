/*
 * Runs SqliteDatabase and SqliteDataBaseAdpater calls directly under Robolectric: the wishlist
 * insert, a cart lookup by name, an address insert and delete, and the add-to-cart table insert.
 * Rows are read back with raw SQL where no getter exists. The class does not extend ShopTestCase,
 * so it starts no server and does not reset the cart count.
 */
package com.obmefen.ecommercemobileappdevelop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void storageCallsNoScreenUsesYetWorkAsWritten() {
        Context context = RuntimeEnvironment.getApplication();
        SqliteDatabase db = new SqliteDatabase(context);

        db.insertwishlist("Banana", "25", "a dozen");
        // The column order in the select fixes the indexes read below: 0 is the name and 2 the
        // weight.
        Cursor wish = db.getReadableDatabase().rawQuery("select wishname, wishprice, wishweight from wishlisttable", null);
        assertTrue(wish.moveToFirst());
        assertEquals("Banana", wish.getString(0));
        assertEquals("a dozen", wish.getString(2));
        wish.close();

        db.InsertInfo("Red Apple", "40", "1", "1 kg", "Kg");
        db.InsertInfo("Banana", "25", "1", "a dozen", "Kg");
        // Only the Banana row of the two inserted rows matches, and its column 1 holds the price
        // "25".
        Cursor found = db.getcartname("Banana");
        assertEquals(1, found.getCount());
        assertTrue(found.moveToFirst());
        assertEquals("25", found.getString(1));
        found.close();

        db.InsertAdress("Ann", "ann@example.com", "5550100", "1 Main St");
        // The result counts deleted rows: 1 for the first delete, then 0 because the address is
        // already gone.
        assertEquals(1, (int) db.deleteaddress("1 Main St"));
        assertEquals(0, (int) db.deleteaddress("1 Main St"));
        assertTrue(db.GetDataFromEdit().isEmpty());

        SqliteDataBaseAdpater addtocart = new SqliteDataBaseAdpater(context);
        addtocart.InsertDataintoAddtocart("Banana", "25", "2");
        // This helper writes to its own info table, read here by name, price and qty.
        Cursor info = addtocart.getReadableDatabase().rawQuery("select name, price, qty from info", null);
        assertTrue(info.moveToFirst());
        assertEquals("Banana", info.getString(0));
        assertEquals("2", info.getString(2));
        info.close();
    }
}
