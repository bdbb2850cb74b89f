/*
 * Collects the buyer's contact details, stores them, and on checkout turns the stored address rows
 * and cart rows into one text message for a web send-message link. The proceed button has to
 * succeed first: it writes an address row and enables checkout. Checkout then reads the data back
 * from SqliteDatabase, not from the text fields. Checkout fills shared fields (UserName, Phone,
 * UserAddress, sb, mylist) through displayuserdetails and displaycartproducts, and only then
 * builds the total and the message from them.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class PlaceOrder extends AppCompatActivity {

    ActionBar actionBar;
    EditText edname, edemail, edmobile, edaddress;
    Button proceedbtn,checkoutbtn;
    SqliteDatabase db;
    ArrayList<OrderModel> mylist = new ArrayList<>();
    ArrayList<Addressmodel> addresslist = new ArrayList<>();
    int count;
    String name = new String();
    String price = new String();
    String qnty = new String();

    String weight = new String();

    String UserName = "", UserEmail = "", Phone = "", UserAddress = "", UserDetails = "";
    int total = 0;

    CartAdapter myAdapter;
    String DetailsofProduct = new String();

    String Totaltobepayed, EmailBody;
    /**
     * Accumulates one block per cart item; it is cleared at the start of displaycartproducts so
     * repeated checkouts do not repeat items.
     */
    StringBuilder sb = new StringBuilder();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);

        actionBar = getSupportActionBar();

        edname = findViewById(R.id.Name_et);
        edemail = findViewById(R.id.Email_et);
        edmobile = findViewById(R.id.Phone_et);
        edaddress = findViewById(R.id.Address_et);
        proceedbtn = findViewById(R.id.proceebtn);
        checkoutbtn = findViewById(R.id.checkout);
        db = new SqliteDatabase(this);

        proceedbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetDataFromUser();

            }
        });

        checkoutbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayuserdetails();
                displaycartproducts();
                // Runs after displaycartproducts so the adapter's total covers the freshly loaded
                // cart; here the adapter is used only for getTotal and is not attached to any
                // view.
                myAdapter = new CartAdapter(PlaceOrder.this, mylist);
                total = myAdapter.getTotal();
                Totaltobepayed = String.valueOf(total);

                EmailBody = "The Person With Name : " + UserName + " Has Ordered " + sb + "\n Address of The Customer is :" + UserAddress + "\nMobile number Of Customer is :" + Phone + "\n The Total Amount to be Payed is :" + Totaltobepayed + "Rs";

                try {
                    Intent whatsapp = new Intent(Intent.ACTION_VIEW);
                    // Uri.encode escapes spaces and newlines so the whole body survives as one
                    // query parameter; a failure to start the activity is caught and only printed.
                    whatsapp.setData(Uri.parse("http://api.whatsapp.com/send?phone=+91 9000000000&text=" + Uri.encode(EmailBody)));
                    startActivity(whatsapp);
                }
                catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });

    }

    public void GetDataFromUser() {

        String name = edname.getText().toString();
        String emails = edemail.getText().toString();
        String mobile = edmobile.getText().toString();
        String Address = edaddress.getText().toString();

        // If any field is empty, all four fields get an error, even the filled ones, and checkout
        // is disabled.
        if (name.isEmpty() || emails.isEmpty() || mobile.isEmpty() || Address.isEmpty()) {
            edname.setError("Enter Name to proceed");
            edemail.setError("Enter Email Address");
            edmobile.setError("Enter Mobile Number");
            edaddress.setError("Enter Delivery Address");
            checkoutbtn.setEnabled(false);

        } else {
            // Each successful click appends another address row; nothing here removes earlier
            // ones.
            db.InsertAdress(name, emails, mobile, Address);
            Toast.makeText(getApplicationContext(), "Proceeding", Toast.LENGTH_SHORT).show();
            checkoutbtn.setEnabled(true);

        }
    }

    // display data of cart products user has ordered

    public void displaycartproducts() {
        sb.setLength(0);
        mylist = db.getalldata();
        for (int i = 0; i < mylist.size(); i++) {
            name = mylist.get(i).getCartproname();
            price = mylist.get(i).getCartproprice();
            qnty = mylist.get(i).getCartquantity();
            weight = mylist.get(i).getCartweight();

            // Weight is always labelled Kg here; the stored unit column is not read.
            DetailsofProduct = "\nProduct Name :" + name + "\nPrice Of Product :" + price + "Rs\nQuantity Of Product :" + qnty + "\nWeight Of Product :" + weight + "Kg\n";
            sb.append(DetailsofProduct);
        }

    }


    // display details of user like name , emil, mobile ,and address

    public void displayuserdetails() {

        addresslist = db.GetDataFromEdit();
        // Every row overwrites the user fields, so the message uses the values from the last row
        // the query returns.
        for (int i = 0; i < addresslist.size(); i++) {
            UserName = addresslist.get(i).getName();
            UserEmail = addresslist.get(i).getEmail();

            Phone = addresslist.get(i).getPhone();
            UserAddress = addresslist.get(i).getAddress();
            UserDetails = "\nUsername :" + UserName + "\nEmail :" + UserEmail + "\nPhone Number :" + Phone + "\nAddress of User :" + UserAddress + "\n";
        }

    }



}
