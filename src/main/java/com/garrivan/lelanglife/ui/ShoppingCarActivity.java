/*
 * Shows the shopping car layout and nothing more; it wires up no views and loads no data.
 */
package com.garrivan.lelanglife.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garrivan.lelanglife.R;

public class ShoppingCarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
    }
}
