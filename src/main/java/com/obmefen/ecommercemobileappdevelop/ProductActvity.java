/*
 * Lists the products of one subcategory. It reads the subcategory id and title from the launching
 * intent, fetches a JSON array from the web API with Volley, and fills a ListView through
 * CustomListAdapter2. Tapping a row opens ProductDesiription and passes that product's id and name
 * under the same "key" and "key1" extras that this activity reads. The request queue is created
 * per activity and stopped in onDestroy.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductActvity extends AppCompatActivity {


    RequestQueue queue;
    ListView listView;
    ArrayList<ModelClass> arrayList;
    ModelClass modelClass;
    String id;
    ActionBar actionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_actvity);

        listView = findViewById(R.id.listview);
        arrayList = new ArrayList<>();

        // Both extras are expected on the intent: "key" becomes the subid query parameter and
        // "key1" becomes the action bar title.
        id = getIntent().getExtras().getString("key");
        String title = getIntent().getExtras().getString("key1");
        actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);


        queue = Volley.newRequestQueue(getApplicationContext());

        StringRequest request = new StringRequest(Request.Method.GET, "http://www.shop-api.example/webapi.asmx/producat?subid="+id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // Each element must carry pid, pname and pimage. A missing key throws
                            // JSONException, which skips the adapter setup below and shows the
                            // message as a toast.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                modelClass = new ModelClass();

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                int cid = jsonObject.getInt("pid");
                                String name = jsonObject.getString("pname");
                                // The response gives only a file name, so the upload folder is
                                // prefixed to form a loadable image URL.
                                String image = "http://www.shop-api.example/upload/" + jsonObject.getString("pimage");
                                modelClass.setName(name);
                                modelClass.setImage(image);
                                modelClass.setCid(cid);

                                arrayList.add(modelClass);

                            }
                            CustomListAdapter2 adapter = new CustomListAdapter2(ProductActvity.this, arrayList);
                            listView.setAdapter(adapter);

                            // Registered only after the list is filled, so each click position
                            // matches an index in arrayList and a row in the adapter.
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    Intent intent = new Intent(getApplicationContext(), ProductDesiription.class);
                                    // The id is sent as a string, which matches the
                                    // getString("key") read in ProductDesiription.
                                    intent.putExtra("key", "" + arrayList.get(position).getCid());
                                    intent.putExtra("key1", "" + arrayList.get(position).getName());
                                    startActivity(intent);

                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors only show a toast, and the list stays empty.
                Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
            }
        }

        );

        queue.add(request);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatchers of the queue this activity created in onCreate.
        queue.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen,
        // returning to the previous one.
        if (id == android.R.id.home) {

            finish();

        }

        return super.onOptionsItemSelected(item);
    }
}
