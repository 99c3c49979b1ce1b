/*
 * Start screen that subscribes to a messaging topic, reads the installed version code and compares
 * it with a number stored under the AppVersions node of the Firebase database. If the stored
 * number is higher, it shows an update dialog that cannot be dismissed. Otherwise, or when the
 * node is empty, it waits 2000 ms on the activity's handler and then opens HomeActivity. onDestroy
 * clears that handler so the delayed launch does not run after the screen is gone.
 */
package net.zenvetix.moviefonts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

import net.zenvetix.moviefonts.activities.HomeActivity;
import net.zenvetix.moviefonts.utils.SharedPref;
import net.zenvetix.moviefonts.utils.Utils;

public class SplashActivity extends AppCompatActivity {

    private static String TAG = SplashActivity.class.getSimpleName();
    private int versionCode;
    private Context mContext;
    /**
     * Holds the delayed launch so that onDestroy can cancel it.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;
        SharedPref.init(this);
        FirebaseApp.initializeApp(getApplicationContext());
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/TAll");

        getWindow().setStatusBarColor(Color.BLACK);

        try {
            // If the lookup fails, versionCode stays 0, so any positive server number forces the
            // update dialog.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        checkVersionCodes();
    }

    private void checkVersionCodes() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("AppVersions");
        // This listener stays registered and fires again on every change to the node, repeating
        // the check each time.
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Utils.loge(TAG, ">>>>>>>>>>" + dataSnapshot.getValue());
                if (dataSnapshot.getValue() != null) {
                    // The stored value must be a whole number, which Firebase hands back as a
                    // Long. Example: server 5 and installed 4 gives the dialog, while server 4 and
                    // installed 4 proceeds to splash.
                    long serverVersionCode = (Long) dataSnapshot.getValue();

                    if (serverVersionCode > versionCode) {
                        showForceUpdateDialog();
                        return;
                    }

                    splash();
                } else {
                    splash();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Only logs, and no navigation is scheduled in this case.
                Utils.loge(TAG, ">>>>>>>>>>" + databaseError);
            }
        });
    }

    private void showForceUpdateDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Alert");
        alertDialogBuilder.setMessage("A new Version of " + mContext.getResources().getString(R.string.app_name) + " is available in PlayStore\n" +
                "Do u want to Update ?");

        // With no cancel or negative button, the only way out is Update, which opens the app's
        // store page through a market URI.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + mContext.getPackageName())));
                }
            }
        });

        alertDialogBuilder.show();
    }

    private void splash() {
        handler.postDelayed(new Runnable() {

            /*
             * Executing after 2000 ms
             */
            @Override
            public void run() {
                startActivity(new Intent(mContext, HomeActivity.class));
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Leaving or rotating drops the pending move to HomeActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
