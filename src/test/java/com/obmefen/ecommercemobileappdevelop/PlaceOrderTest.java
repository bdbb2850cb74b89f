/*
 * Checks the order form. fill enters the four fields and presses proceed. The tests then check the
 * field errors, the checkout button's state and the saved address rows. sentText presses checkout
 * and reads the text query parameter of the VIEW intent it starts. Cart rows are inserted before
 * the form is built, so the sent text can list them with their total.
 */
package com.obmefen.ecommercemobileappdevelop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PlaceOrderTest extends ShopTestCase {

    private static PlaceOrder fill(String name, String email, String phone, String address) {
        // The form is built with no extras, because it reads its data from the database.
        PlaceOrder order = Robolectric.buildActivity(PlaceOrder.class).setup().get();
        order.edname.setText(name);
        order.edemail.setText(email);
        order.edmobile.setText(phone);
        order.edaddress.setText(address);
        order.proceedbtn.performClick();
        return order;
    }

    private static String sentText(PlaceOrder order) {
        order.checkoutbtn.performClick();
        Intent whatsapp = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("api.whatsapp.com", whatsapp.getData().getHost());
        return whatsapp.getData().getQueryParameter("text");
    }

    @Test
    public void proceedWithAnEmptyFieldMarksTheFieldsAndDisablesCheckout() {
        // With only the phone left empty, errors are expected on the phone and name fields,
        // checkout stays disabled, and no address is saved.
        PlaceOrder order = fill("Ann", "ann@example.com", "", "1 Main St");
        assertNotNull(order.edmobile.getError());
        assertNotNull(order.edname.getError());
        assertFalse(order.checkoutbtn.isEnabled());
        assertTrue(new SqliteDatabase(order).GetDataFromEdit().isEmpty());
    }

    @Test
    public void checkoutSendsCustomerProductsAndTotalOnWhatsApp() {
        SqliteDatabase db = new SqliteDatabase(RuntimeEnvironment.getApplication());
        db.InsertInfo("Red Apple", "80", "2", "Crisp red apples, 1 kg", "Kg");
        db.InsertInfo("Banana", "25", "1", "Ripe bananas, a dozen", "Kg");

        PlaceOrder order = fill("Ann", "ann@example.com", "5550100", "1 Main St");
        assertEquals("Proceeding", ShadowToast.getTextOfLatestToast());
        assertTrue(order.checkoutbtn.isEnabled());
        // Proceeding with all four fields filled saves them as an address row that GetDataFromEdit
        // returns.
        assertEquals("1 Main St", db.GetDataFromEdit().get(0).getAddress());

        String text = sentText(order);
        // 105Rs is 80 + 25. Stored prices are already line totals: 80 is 2 Red Apples at 40.
        for (String part : new String[] {"Ann", "1 Main St", "5550100", "Red Apple", "Banana", "105Rs"}) {
            assertTrue(part, text.contains(part));
        }
        // A second checkout sends the same order, each product named once.
        assertEquals(text, sentText(order));
    }
}
