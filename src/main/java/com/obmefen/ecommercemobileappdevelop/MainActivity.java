package com.obmefen.ecommercemobileappdevelop;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: holds CategoryFragment, and its menu has the cart with the badge count and About.
 */
public class MainActivity extends AppCompatActivity {

    // Items added to the cart; shown on the badge of the cart icon.
    public static int notificationCountCart = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new CategoryFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the menu, so the badge shows the count changed on the other screens.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem cartItem = menu.findItem(R.id.action_cart);
        NotificationCountSetClass.setAddToCart(this, cartItem, notificationCountCart);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_cart) {
            startActivity(new Intent(this, CartActvity.class));
        } else if (id == R.id.action_about) {
            startActivity(new Intent(this, AboutUs.class));
        }

        return super.onOptionsItemSelected(item);
    }
}
