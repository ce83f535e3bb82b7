// Stand-in for the cloud account service (a sign-in service, not rebuilt here): it logs each request.
package com.king.android.tools;

import android.content.Context;
import android.util.Log;

public class LeanUtils {

    public void delete(Context context, String username, String password) {
        Log.i("LeanUtils", "delete account " + username);
    }
}
