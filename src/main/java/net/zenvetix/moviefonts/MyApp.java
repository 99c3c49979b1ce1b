/*
 * Initializes Firebase once when the application process starts, before any activity runs.
 */
package net.zenvetix.moviefonts;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(getApplicationContext());
    }
}
