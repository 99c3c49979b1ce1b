package net.zenvetix.moviefonts.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's SharedPreferences once a screen has called init.
 */
public class SharedPref {

    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
