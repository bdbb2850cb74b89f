/*
 * Checks the product page. openRedApple starts it for product 101 and waits until the price from
 * the web answer is shown. MainActivityTest also uses it to add a cart row. The tests check the
 * shown name, price, text and picture. They also check how the quantity buttons scale the price,
 * the floor of one, the up button, and what Add to cart stores and counts.
 */
package com.obmefen.ecommercemobileappdevelop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ProductDesiriptionTest extends ShopTestCase {

    static ProductDesiription openRedApple() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDesiription.class)
                .putExtra("key", "101").putExtra("key1", "Red Apple");
        ProductDesiription page = Robolectric.buildActivity(ProductDesiription.class, intent).setup().get();
        // The price view stays empty until the description answer has been parsed, so a non-empty
        // price means the page is filled.
        waitFor(() -> text(page, R.id.prodpriceTV).length() > 0);
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pageShowsTheProductAndQuantityButtonsChangeThePrice() throws Exception {
        ProductDesiription page = openRedApple();
        assertEquals("Red Apple", page.getSupportActionBar().getTitle());
        assertEquals("Red Apple", text(page, R.id.prodnameTV));
        assertEquals("40", text(page, R.id.prodpriceTV));
        assertEquals("Crisp red apples, 1 kg", text(page, R.id.weighttv));
        ImageView picture = page.findViewById(R.id.imagedetail);
        waitFor(() -> picture.getDrawable() != null);

        // Two taps from 1 give quantity 3 and price 3 × 40 = 120. Two decreases take it back to 1
        // and 40.
        page.findViewById(R.id.increasebtn).performClick();
        page.findViewById(R.id.increasebtn).performClick();
        assertEquals("3", text(page, R.id.Qntytxt));
        assertEquals("120", text(page, R.id.prodpriceTV));
        page.findViewById(R.id.decreasebtn).performClick();
        page.findViewById(R.id.decreasebtn).performClick();
        assertEquals("1", text(page, R.id.Qntytxt));
        assertEquals("40", text(page, R.id.prodpriceTV));
        // A decrease at quantity 1 only shows a toast, and the quantity and price stay as they
        // were.
        page.findViewById(R.id.decreasebtn).performClick();
        assertEquals("Minimum Quantity Selected", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(page, R.id.Qntytxt));
        assertEquals("40", text(page, R.id.prodpriceTV));

        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }

    @Test
    public void addToCartStoresTheRowAndCountsIt() throws Exception {
        ProductDesiription page = openRedApple();
        page.findViewById(R.id.increasebtn).performClick();
        // After one increase the quantity is 2 and the price is 80. The stored price is this line
        // total of 80, not the unit price of 40.
        page.findViewById(R.id.Addtocartbtn).performClick();

        assertEquals("Item Added To Cart", ShadowToast.getTextOfLatestToast());
        // The count starts at 0 from ShopTestCase, so one add gives 1.
        assertEquals(1, MainActivity.notificationCountCart);
        ArrayList<OrderModel> rows = new SqliteDatabase(page).getalldata();
        assertEquals(1, rows.size());
        assertEquals("Red Apple", rows.get(0).getCartproname());
        assertEquals("80", rows.get(0).getCartproprice());
        assertEquals("2", rows.get(0).getCartquantity());
    }
}
