/*
 * Stand-in for Firebase's FirebaseApp: Firebase is not served for the support library, and the
 * database stand-in beside it needs no set-up, so initializeApp only hands back the one app.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }
}
