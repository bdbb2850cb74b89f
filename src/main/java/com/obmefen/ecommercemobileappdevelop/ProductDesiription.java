/*
 * Shows one product's details and lets the user pick a quantity and add the product to the cart.
 * onCreate reads the product id from the intent, fetches the description JSON with Volley, and
 * fills the name, price, image and description views when the response arrives. The plus and minus
 * buttons keep count and total in step with the price field. AddtoCart later reads every value
 * back from the views, not from fields, so whatever is on screen is what gets stored. Adding also
 * raises the static cart counter on MainActivity.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDesiription extends AppCompatActivity {

    ImageView imageView;
    RequestQueue queue;
    ArrayList<ModelClass> arrayList;
    TextView prodnameTV, prodpriceTV, weighttv, txtCount, txtgm, btnaddtocart, btnbuynow;
    ImageButton decreasebtn, increasebtn;
    String image, name, pdes, qntycount, id;
    /**
     * count starts at 1 as the lowest allowed quantity; total stays 0 until the first increase.
     */
    int price, total = 0, count = 1;
    SqliteDatabase helper;
    ActionBar actionBar;

    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_desiription);

        imageView = findViewById(R.id.imagedetail);
        prodnameTV = findViewById(R.id.prodnameTV);
        prodpriceTV = findViewById(R.id.prodpriceTV);
        decreasebtn = findViewById(R.id.decreasebtn);
        increasebtn = findViewById(R.id.increasebtn);

        weighttv = findViewById(R.id.weighttv);
        btnaddtocart = findViewById(R.id.Addtocartbtn);
        txtCount = findViewById(R.id.Qntytxt);
        txtgm = findViewById(R.id.prod_gmtv);
        arrayList = new ArrayList<>();
        queue = Volley.newRequestQueue(getApplicationContext());

        id = getIntent().getExtras().getString("key");
        String title = getIntent().getExtras().getString("key1");
        actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);

        helper = new SqliteDatabase(getApplicationContext());

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://www.shop-api.example/webapi.asmx/description?p_id="+id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            // Each element overwrites the fields and views, so when there are
                            // several elements the last one is shown.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                price = jsonObject.getInt("price");
                                name = jsonObject.getString("pname");
                                pdes = jsonObject.getString("Description");
                                // The key here is Pimage with a capital P, unlike pimage in the
                                // product list response.
                                image = "http://www.shop-api.example/upload/" + jsonObject.getString("Pimage");
                                prodnameTV.setText(name);
                                prodpriceTV.setText("" + price);
                                Picasso.get().load(image).into(imageView);
                                weighttv.setText(pdes);

                            }

                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
            }
        });
        queue.add(stringRequest);

        btnaddtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddtoCart();
            }
        });


        increasebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                count++;

                txtCount.setText(String.valueOf(count));
                qntycount = txtCount.getText().toString();

                // Total is recomputed as the shown count times the unit price; for example, price
                // 50 and a click that takes count to 3 gives 150.
                total = Integer.parseInt(qntycount) * price;
                prodpriceTV.setText(String.valueOf(total));

            }
        });

        decreasebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Quantity never goes below 1; at 1 the click only shows a toast.
                if (count > 1) {
                    count--;

                    txtCount.setText(String.valueOf(count));
                    qntycount = txtCount.getText().toString();

                    // one unit less
                    total = total - price;
                    // This branch can only run after at least one increase (count > 1), so total
                    // already equals count times price; for example, 150 at count 3 drops to 100
                    // at count 2.
                    prodpriceTV.setText(String.valueOf(total));

                } else {
                    Toast.makeText(getBaseContext(), "Minimum Quantity Selected", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    private void AddtoCart() {

        String pname = prodnameTV.getText().toString();
        // Stores the displayed line total (unit price times quantity once the buttons have been
        // used), not the unit price.
        String pprice = prodpriceTV.getText().toString();
        String pqty = txtCount.getText().toString();
        // weighttv holds the description text set from the response, so that text is what gets
        // stored as the cart weight.
        String prodweight = weighttv.getText().toString();
        String gm_or_kg = txtgm.getText().toString();
        // Each call inserts a new row, even if the same product is already in the cart.
        helper.InsertInfo(pname, pprice, pqty, prodweight, gm_or_kg);
        Toast.makeText(getBaseContext(), "Item Added To Cart", Toast.LENGTH_SHORT).show();
        // The counter is a static field shared with MainActivity; its new value is passed on to
        // NotificationCountSetClass.setNotifyCount.
        MainActivity.notificationCountCart++;
        NotificationCountSetClass.setNotifyCount(MainActivity.notificationCountCart);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request queue this activity created in onCreate.
        queue.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {

            finish();

        }

        return super.onOptionsItemSelected(item);
    }
}
