/*
 * Shows the static about-us layout, and the screen has no logic beyond setting its content view.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
