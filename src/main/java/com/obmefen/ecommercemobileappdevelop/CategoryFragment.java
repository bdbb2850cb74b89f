/*
 * Fetches product categories with a Volley GET request when the fragment's view is created and
 * fills a grid with them. The JSON array response becomes ModelClass items holding an id, a name
 * and a full image URL, shown through CustomListAdapter. Tapping a tile opens SubcategoryActvity
 * with the category id and name as string extras. The request queue belongs to this view and is
 * stopped in onDestroyView.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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

public class CategoryFragment extends Fragment {
    GridView gridView;
    ArrayList<ModelClass> arrayList;
    ModelClass modelClass;
    RequestQueue queue;

    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_category,container,false);

        gridView = view.findViewById(R.id.grid);
        // A new list is made for each view creation, so a recreated view refetches instead of
        // appending to old items.
        arrayList =new ArrayList<>();
        queue = Volley.newRequestQueue(getContext());

        StringRequest request = new StringRequest(Request.Method.GET, "https://www.grocery-api.example/webapi.asmx/Category", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i =0;i<array.length(); i++)
                    {
                        // A new ModelClass per element is required, because reusing one instance
                        // would make every grid entry show the last category.
                        modelClass = new ModelClass();
                        JSONObject object = array.getJSONObject(i);

                        int catid = object.getInt("cid");
                        String catname = object.getString("cname");
                        String catimg = object.getString("cimage");

                        // cimage is appended to the upload path, so "apple.png" gives
                        // .../upload/apple.png.
                        String link ="https://www.grocery-api.example/upload/"+catimg ;

                        modelClass.setName(catname);
                        modelClass.setImage(link);
                        modelClass.setCid(catid);



                        arrayList.add(modelClass);

                    }

                    CustomListAdapter adapter = new CustomListAdapter(getActivity(),arrayList  );
                    gridView.setAdapter(adapter);


                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            Intent intent =new Intent(getContext(), SubcategoryActvity.class);
                            // Both extras are strings, so cid 3 is sent as "3" under key, and the
                            // name goes under key1.
                            intent.putExtra("key",""+arrayList.get(i).getCid());
                            intent.putExtra("key1",""+arrayList.get((i)).getName());
                            startActivity(intent);



                        }
                    });



                }catch (JSONException e){
                    // A malformed response is logged and shown. The adapter is never set in that
                    // case, so the grid stays empty.
                    e.printStackTrace();
                    Toast.makeText(getContext(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures show the error's string form, and the grid is left
                // without an adapter.
                Toast.makeText(getContext(), ""+error, Toast.LENGTH_SHORT).show();

            }
        });

        queue.add(request);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the queue halts its dispatchers, so no queued request is processed after the
        // view is gone.
        queue.stop();
    }


}
