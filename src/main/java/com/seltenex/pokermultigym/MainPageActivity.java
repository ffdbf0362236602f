/*
 * Displays the mainpage layout when the activity is created, with no other behavior.
 */
package com.seltenex.pokermultigym;

import android.app.Activity;
import android.os.Bundle;

public class MainPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainpage);
    }
}
