/*
 * Robolectric checks of browsing. A tap on the main grid opens the subcategory list, a subcategory
 * tap opens the product list, and a product tap opens the product page. Each step is checked
 * through the intent it starts and the string extras it passes. The lists fill from web answers
 * that arrive through the main looper, so the helpers wait until an adapter is set before reading
 * rows.
 */
package com.obmefen.ecommercemobileappdevelop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BrowseTest extends ShopTestCase {

    /**
     * waitFor idles the main looper in 50 ms steps until the adapter is set, and fails after 30
     * seconds.
     */
    private static ListView shownList(AppCompatActivity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static String rowTitle(ListView list, int position) {
        // The row view is built fresh from the adapter with no recycled view, and its title text
        // is read.
        TextView title = list.getAdapter().getView(position, null, list).findViewById(R.id.title);
        return title.getText().toString();
    }

    @Test
    public void categoryTapListsItsSubcategoriesWhoseTapOpensTheirProducts() throws Exception {
        MainActivity main = launch();
        GridView grid = main.findViewById(R.id.grid);
        grid.performItemClick(null, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SubcategoryActvity.class.getName(), opened.getComponent().getClassName());

        // Building from the captured intent gives the new screen the same extras. setup runs it
        // through create, start and resume.
        SubcategoryActvity subcategories = Robolectric.buildActivity(SubcategoryActvity.class, opened).setup().get();
        assertEquals("Fruits", subcategories.getSupportActionBar().getTitle());
        ListView list = shownList(subcategories);
        // The server's answer for the first category is expected to give two rows, with Bananas
        // second.
        assertEquals(2, list.getCount());
        assertEquals("Bananas", rowTitle(list, 1));
        list.performItemClick(null, 1, 1);
        Intent products = shadowOf(subcategories).getNextStartedActivity();
        assertEquals(ProductActvity.class.getName(), products.getComponent().getClassName());
        // Both extras are strings: subcategory id 12 arrives as "12".
        assertEquals("12", products.getStringExtra("key"));
        assertEquals("Bananas", products.getStringExtra("key1"));

        shadowOf(subcategories).clickMenuItem(android.R.id.home);
        assertTrue(subcategories.isFinishing());
    }

    @Test
    public void productListTapOpensTheProductPage() throws Exception {
        // The product list is opened directly with a subcategory id and title, without going
        // through the main screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActvity.class)
                .putExtra("key", "11").putExtra("key1", "Apples");
        ProductActvity products = Robolectric.buildActivity(ProductActvity.class, intent).setup().get();
        assertEquals("Apples", products.getSupportActionBar().getTitle());
        ListView list = shownList(products);
        assertEquals(2, list.getCount());
        assertEquals("Green Apple", rowTitle(list, 1));
        list.performItemClick(null, 1, 1);
        Intent page = shadowOf(products).getNextStartedActivity();
        assertEquals(ProductDesiription.class.getName(), page.getComponent().getClassName());
        // The product's id 102 is passed on as the string "102", beside its name.
        assertEquals("102", page.getStringExtra("key"));
        assertEquals("Green Apple", page.getStringExtra("key1"));
    }
}
