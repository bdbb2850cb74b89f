/*
 * Checks the cart screen against rows written straight into SqliteDatabase before the activity is
 * built, since the screen reads them when it is created. With no rows, only the empty panel shows
 * and the shared badge count drops to 0. With rows, the screen lists them and sums their prices.
 * It removes rows through each row's action and opens PlaceOrder from both the total and the order
 * button.
 */
package com.obmefen.ecommercemobileappdevelop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CartActvityTest extends ShopTestCase {

    /**
     * Takes and consumes the next intent the cart started, and returns the class it targets.
     */
    private static String opened(CartActvity cart) {
        Intent intent = shadowOf(cart).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void emptyCartShowsTheEmptyPanelWhoseButtonOpensMain() {
        // The count is set to 3 first, so the 0 checked later shows that the cart screen reset it
        // and not the @Before step.
        MainActivity.notificationCountCart = 3;
        CartActvity cart = Robolectric.buildActivity(CartActvity.class).setup().get();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_cart_empty).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.layout_items).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.layout_payment).getVisibility());
        assertEquals(0, MainActivity.notificationCountCart);

        cart.findViewById(R.id.bAddNew).performClick();
        assertEquals(MainActivity.class.getName(), opened(cart));
        cart.findViewById(R.id.cartback).performClick();
        assertTrue(cart.isFinishing());
    }

    @Test
    public void cartListsRowsWithTheirTotalRemovesThemAndOpensPlaceOrder() {
        SqliteDatabase db = new SqliteDatabase(RuntimeEnvironment.getApplication());
        // The arguments are name, price, quantity and then two text fields. The price is stored as
        // text.
        db.InsertInfo("Red Apple", "40", "1", "Crisp red apples, 1 kg", "Kg");
        db.InsertInfo("Banana", "25", "1", "Ripe bananas, a dozen", "Kg");
        // Inserting the same product twice gives two rows, not one row with quantity 2, which is
        // why the list later counts 3.
        db.InsertInfo("Banana", "25", "1", "Ripe bananas, a dozen", "Kg");
        MainActivity.notificationCountCart = 3;

        CartActvity cart = Robolectric.buildActivity(CartActvity.class).setup().get();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_items).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.layout_cart_empty).getVisibility());
        ListView list = cart.findViewById(R.id.listview);
        assertEquals(3, list.getCount());
        // The total is the sum of the price column: 40 + 25 + 25 = 90.
        assertEquals("90", cart.totaltv.getText().toString());

        // Removing the Banana at position 1 is expected to remove both Banana rows. That leaves
        // Red Apple alone: rows go from 3 to 1, the total from 90 to 40, and the badge count to 1.
        list.getAdapter().getView(1, null, list).findViewById(R.id.layout_action1).performClick();
        assertEquals("Item Removed From Cart", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MainActivity.notificationCountCart);
        assertEquals(1, list.getCount());
        assertEquals("Red Apple", db.getalldata().get(0).getCartproname());
        assertEquals("40", cart.totaltv.getText().toString());

        // A tap on the total keeps its value and starts PlaceOrder, as the order button does next.
        cart.totaltv.performClick();
        assertEquals("40", cart.totaltv.getText().toString());
        assertEquals(PlaceOrder.class.getName(), opened(cart));
        cart.placeorder.performClick();
        assertEquals(PlaceOrder.class.getName(), opened(cart));

        // Removing the last row switches back to the empty panel and hides the payment part.
        list.getAdapter().getView(0, null, list).findViewById(R.id.layout_action1).performClick();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_cart_empty).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.layout_payment).getVisibility());
    }
}
