/*
 * Renders each ModelClass as a list_row item showing its name in the title view and an image that
 * Picasso loads from its URL. The same list backs the ArrayAdapter and is read by position in
 * getView.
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

public class CustomListAdapter2 extends ArrayAdapter{
    private Activity activity ;
    private ArrayList<ModelClass> mm;

    public CustomListAdapter2(Activity a , ArrayList<ModelClass> m){
        super(a,R.layout.list_row,m);
        this.activity=a;
        this.mm=m;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View layout = activity.getLayoutInflater().inflate(R.layout.list_row,null);

        TextView tv = layout.findViewById(R.id.title);
        ImageView iv = layout.findViewById(R.id.list_image);

        tv.setText(mm.get(position).getName());
        // Picasso loads the image asynchronously, so it appears after the row is returned.
        Picasso.get().load(mm.get(position).getImage()).into(iv);

        return layout;
    }

}
