/*
 * Binds cart rows from the database to list items and sums their prices for the cart screen. It
 * must be created with a CartActvity as its context, because a removal casts the context to call
 * that screen's reload method. A removal also lowers the shared MainActivity.notificationCountCart
 * by the number of deleted rows.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Adapter over cart rows; removing a row deletes it from the database, then the cart screen
 * reloads its rows and total from there.
 */
class CartAdapter extends BaseAdapter {

    ArrayList<OrderModel> arrayList;
    Context context;
    public CartAdapter(Context context , ArrayList<OrderModel> arrayList)
    {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row layout is inflated on every call, and the recycled view passed in is
        // overwritten, not reused.
        view = inflater.inflate(R.layout.layout_cartlist_item,null);

        final TextView cartname = view.findViewById(R.id.cartname);
        final TextView cartprice = view.findViewById(R.id.cartproprice);
        final TextView quantity = view.findViewById(R.id.cartqty);
        final TextView weight = view.findViewById(R.id.weighttxt);
        final TextView gm_or_kg = view.findViewById(R.id.gm_or_kgtxt);
        TextView totaltxt = view.findViewById(R.id.Totaltxt);
        LinearLayout layout_action1 = view.findViewById(R.id.layout_action1);


        OrderModel model = arrayList.get(position);

        cartname.setText(model.getCartproname());
        cartprice.setText(model.getCartproprice());
        quantity.setText(model.getCartquantity());
        weight.setText(model.getCartweight());
        gm_or_kg.setText(model.getCartkg_or_gm());



         // The remove control passes the row's displayed product name to deletecart, so the name
         // text is the delete key.
         layout_action1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SqliteDatabase helper = new SqliteDatabase(context);
                Integer deletedrows;
                deletedrows = helper.deletecart(cartname.getText().toString());
                // Only a positive deleted-row count changes the badge and reloads the screen; zero
                // deleted rows leaves everything as it is.
                if (deletedrows >0) {

                    Toast.makeText(context, "Item Removed From Cart", Toast.LENGTH_SHORT).show();
                    MainActivity.notificationCountCart -= deletedrows;
                    ((CartActvity) context).ShowdataInListView();


                }

            }
        });






        return view;
    }

    /**
     * Sums each row's price string as an int, and the quantity field is not used, so prices "40"
     * and "25" give 65. A price that is not an integer string throws NumberFormatException.
     */
    public int getTotal (){
        int total = 0;
        for (int i=0; i < arrayList.size();i++)
        {
            OrderModel e = arrayList.get(i);
            total += Integer.parseInt(e.getCartproprice());
        }
        return total;
    }
}
