/*
 * Host activity whose whole window content is MyFragment.
 */
package com.king.android.ui;

import android.os.Bundle;

import com.king.base.activity.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commit();
        }
    }
}
