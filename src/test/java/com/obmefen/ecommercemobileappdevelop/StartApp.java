package com.obmefen.ecommercemobileappdevelop;

import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;

/**
 * The start (README): launches the app as the phone's launcher does, against the stand-in web API,
 * and prints what the main screen shows. Run with: mvn test -Dtest=StartApp
 */
public class StartApp extends ShopTestCase {

    @Test
    public void start() throws Exception {
        MainActivity main = launch();
        GridView grid = main.findViewById(R.id.grid);

        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        ListAdapter cells = grid.getAdapter();
        for (int i = 0; i < cells.getCount(); i++) {
            ModelClass category = (ModelClass) cells.getItem(i);
            System.out.println("Category: " + category.getName() + " (" + category.getImage() + ")");
        }
    }
}
