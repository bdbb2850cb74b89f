/*
 * Shows the cart saved in the local SQLite database as a list with a price total, or an empty-cart
 * panel with a shop-now button when no rows exist. onCreate hides the action bar, binds views and
 * listeners, then loads rows through ShowdataInListView, which CartAdapter calls again after it
 * deletes a row. The shared static MainActivity.notificationCountCart drives the badge and is
 * reset to zero for an empty cart. The total label and the pay label both open PlaceOrder, and the
 * back image finishes the screen.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class CartActvity extends AppCompatActivity {

    LinearLayout layoutItems,layoutCartEmpty,layoutPayment;

    TextView  totaltv,  placeorder;
    Button  shopnow;

    ListView listview;

    CartAdapter myAdapter;
    SqliteDatabase helper;
    int total = 0;
    ArrayList<OrderModel> mylist = new ArrayList<OrderModel>();
    ArrayList<OrderModel> pricelist = new ArrayList<OrderModel>();

    ActionBar actionBar;

    ImageView cartback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_actvity);
        actionBar = getSupportActionBar();
        actionBar.hide();

        layoutItems = findViewById(R.id.layout_items);
        layoutCartEmpty = findViewById(R.id.layout_cart_empty);
        layoutPayment = findViewById(R.id.layout_payment);

        // Starts with only the empty-cart panel shown, and ShowdataInListView below swaps in the
        // item list and payment bar when the database holds rows.
        layoutCartEmpty.setVisibility(View.VISIBLE);
        layoutItems.setVisibility(View.GONE);
        layoutPayment.setVisibility(View.GONE);

        shopnow= findViewById(R.id.bAddNew);
        totaltv = findViewById(R.id.Totaltxt);
        placeorder = findViewById(R.id.txtpay);
        listview = findViewById(R.id.listview);
        cartback = findViewById(R.id.cartback);
        cartback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // The helper must exist before ShowdataInListView runs, because that method reads every
        // row through it.
        helper = new SqliteDatabase(this);
        ShowdataInListView();
        shopnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(CartActvity.this,MainActivity.class);
                startActivity(intent);
            }
        });

        // Tapping the total recomputes it from the adapter's current rows, shows it, then opens
        // PlaceOrder without putting the total in the intent.
        totaltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listview.setAdapter(myAdapter);

                total = myAdapter.getTotal();
                totaltv.setText(String.valueOf(total));

                Intent intent = new Intent(CartActvity.this,PlaceOrder.class);
                startActivity(intent);




            }
        });
        placeorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(CartActvity.this,PlaceOrder.class);
                startActivity(intent);




            }
        });
    }

    /**
     * Reloads the cart rows from the database and builds a new adapter each time. CartAdapter
     * calls this again after each successful removal, so the list, total and visible panels match
     * the database after every delete.
     */
    void ShowdataInListView()
    {
        mylist = helper.getalldata();
        myAdapter = new CartAdapter(this , mylist);

        listview.setAdapter(myAdapter);

        total = myAdapter.getTotal();
        totaltv.setText(total+"");

        myAdapter.notifyDataSetChanged();
        if (!myAdapter.isEmpty())
        {
            NotificationCountSetClass.setNotifyCount(MainActivity.notificationCountCart);

            layoutCartEmpty.setVisibility(View.GONE);
            layoutItems.setVisibility(View.VISIBLE);
            layoutPayment.setVisibility(View.VISIBLE);

        }
        else {

            // An empty cart also resets the shared static badge count to zero.
            MainActivity.notificationCountCart = 0;
            NotificationCountSetClass.setNotifyCount(MainActivity.notificationCountCart);
            layoutCartEmpty.setVisibility(View.VISIBLE);
            layoutItems.setVisibility(View.GONE);
            layoutPayment.setVisibility(View.GONE);

        }

        Window window = this.getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
    }
}
