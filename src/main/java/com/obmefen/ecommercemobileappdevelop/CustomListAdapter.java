/*
 * Renders each ModelClass as a grid tile with its name and an image that Picasso loads from the
 * item's URL. The list passed in is both the ArrayAdapter's backing list and the one read by
 * position in getView.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomListAdapter extends ArrayAdapter{
    private Activity activity ;
    private ArrayList<ModelClass> mm;

    public CustomListAdapter(Activity a , ArrayList<ModelClass> m){
        super(a,R.layout.custom_layout,m);
        this.activity=a;
        this.mm=m;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new tile on every call rather than reusing convertView.
        View layout = activity.getLayoutInflater().inflate(R.layout.custom_layout,null);

        TextView tv = layout.findViewById(R.id.lbl_name);
        ImageView iv = layout.findViewById(R.id.img_company);

        tv.setText(mm.get(position).getName());
        Picasso.get().load(mm.get(position).getImage()).into(iv);

        return layout;
    }

}
