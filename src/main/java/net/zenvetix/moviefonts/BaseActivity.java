/*
 * Base for the app's screens. onCreate prepares shared preferences, Firebase and mobile ads, then
 * calls the subclass hooks initViews and registerListeners in that order, so a subclass must set
 * its layout before calling super.onCreate or its view lookups find nothing. Two helpers swap
 * fragments in a container. replaceFragment tags each fragment and names its back-stack entry with
 * the class's simple name, which lets a later call return to that entry instead of stacking a
 * copy.
 */
package net.zenvetix.moviefonts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import net.zenvetix.moviefonts.utils.SharedPref;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPref.init(this);
        FirebaseApp.initializeApp(getApplicationContext());
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Views must be looked up before listeners can be attached to them, so this order matters.
        initViews();
        registerListeners();
    }

    protected abstract void initViews();

    protected abstract void registerListeners();

    public void startTransaction(boolean isNeedToAdd, int containerID, Fragment fragment, String fragmentName) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A null name means replaceFragment can never pop back to this entry by name.
        transaction.addToBackStack(null);
        if (isNeedToAdd) {
            transaction.add(containerID, fragment, fragmentName);
        } else {
            transaction.replace(containerID, fragment, fragmentName);
        }
        transaction.commit();
    }


    public void replaceFragment(Class fragmentClass, int containerID, Bundle bundle) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getSimpleName());
        // Pops every entry above the one named after this class and keeps that entry. True means
        // the screen was already on the stack, and nothing more is done.
        boolean isPopFragment = getSupportFragmentManager().popBackStackImmediate(fragmentClass.getSimpleName(), 0);

        if (!isPopFragment) {

            if (fragment == null) {

                try {
                    // Reflection needs a public no-argument constructor. On failure the fragment
                    // stays null and no transaction runs.
                    fragment = (Fragment) fragmentClass.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            if (fragment != null) {

                if (bundle != null)
                    fragment.setArguments(bundle);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right);
                transaction.addToBackStack(fragmentClass.getSimpleName());
                transaction.replace(containerID, fragment, fragmentClass.getSimpleName());
                // Runs any earlier queued transactions before this one is committed.
                getSupportFragmentManager().executePendingTransactions();
                transaction.commit();
            }
        }
    }

}
