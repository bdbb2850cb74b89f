/*
 * Checks the start screen. The launcher intent must open MainActivity with a two-cell category
 * grid whose pictures load. The cart icon's badge must show the count after a product is added on
 * another screen and this one resumes. The menu must open the cart and About screens. The badge is
 * read by drawing the cart icon onto a bitmap canvas and taking the first text that Robolectric's
 * shadow canvas recorded.
 */
package com.obmefen.ecommercemobileappdevelop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.view.View;


import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

public class MainActivityTest extends ShopTestCase {

    @Test
    public void launcherOpensCategoryGridWithNamesAndPictures() throws Exception {
        MainActivity main = launch();
        assertEquals(MainActivity.class.getName(), main.getIntent().getComponent().getClassName());

        GridView grid = main.findViewById(R.id.grid);
        ListAdapter cells = grid.getAdapter();
        assertEquals(2, cells.getCount());
        View cell = cells.getView(1, null, grid);
        assertEquals("Vegetables", ((TextView) cell.findViewById(R.id.lbl_name)).getText().toString());
        ImageView picture = cell.findViewById(R.id.img_company);
        // Pictures load asynchronously, so the test waits until the image view has a drawable.
        waitFor(() -> picture.getDrawable() != null);
        assertEquals("Shop", main.getSupportActionBar().getTitle().toString());
    }

    private static Menu menu(MainActivity main) {
        // Idling runs the pending work on the main looper, so the rebuilt menu exists before the
        // toolbar is read.
        shadowOf(getMainLooper()).idle();
        Toolbar actionBar = main.findViewById(androidx.appcompat.R.id.action_bar);
        return actionBar.getMenu();
    }

    // The text that the cart icon draws: the badge's count, or null where the badge draws nothing.
    private static String badge(MainActivity main) {
        // The size of the bitmap does not matter to the result, because only the recorded draw
        // calls are read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));
        menu(main).findItem(R.id.action_cart).getIcon().draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // No recorded text means the badge drew nothing, as it does for a count of 0.
        return drawn.getTextHistoryCount() == 0 ? null : drawn.getDrawnTextEvent(0).text;
    }

    @Test
    public void cartBadgeShowsTheCountWhenMainShowsAgainAndOpensTheCart() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // ShopTestCase resets the count to 0 before each test, so at first there is no badge.
        assertNull(badge(main));

        ProductDesiriptionTest.openRedApple().findViewById(R.id.Addtocartbtn).performClick();
        // Pausing and resuming runs onResume, which rebuilds the menu with the new count. Without
        // it, the icon keeps the badge built at creation.
        controller.pause().resume();
        assertEquals("1", badge(main));

        // performIdentifierAction reaches onOptionsItemSelected, which starts the cart screen.
        menu(main).performIdentifierAction(R.id.action_cart, 0);
        assertEquals(CartActvity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensAboutUs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(main).performIdentifierAction(R.id.action_about, 0);
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());
        // Building AboutUs from the captured intent checks only that it starts without throwing.
        Robolectric.buildActivity(AboutUs.class, about).setup();
    }
}
