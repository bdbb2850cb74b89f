package com.obmefen.ecommercemobileappdevelop;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): launches the app as the phone's launcher does, against the stand-in web API,
 * and prints what the main screen shows. Run with: mvn test -Dtest=StartApp
 */
public class StartApp extends ShopTestCase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        GridView grid = main.findViewById(R.id.grid);
        waitFor(() -> grid.getAdapter() != null);

        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        ListAdapter cells = grid.getAdapter();
        for (int i = 0; i < cells.getCount(); i++) {
            ModelClass category = (ModelClass) cells.getItem(i);
            System.out.println("Category: " + category.getName() + " (" + category.getImage() + ")");
        }
    }
}
