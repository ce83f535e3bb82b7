/*
 * Empty Activity subclass that gives the app's screens a common base type.
 */
package com.king.base.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
