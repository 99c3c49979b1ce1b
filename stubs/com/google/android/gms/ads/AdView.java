/*
 * Stand-in for Google Mobile Ads (AdMob): a banner that stays a plain grey box, since there is no
 * ad network here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest adRequest) {
        // No ad network: the box stays empty.
    }

    public void pause() {
        // Nothing is loading.
    }

    public void resume() {
        // Nothing is loading.
    }

    public void destroy() {
        // Nothing is held.
    }
}
