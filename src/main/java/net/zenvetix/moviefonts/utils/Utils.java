package net.zenvetix.moviefonts.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

public class Utils {

    public static void loge(String tag, String message) {
        Log.e(tag, message);
    }

    public static void toast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the image at url with Picasso, resized to width x height pixels, into imageView.
     */
    public static void loadImageResize(ImageView imageView, String url, int width, int height) {
        Picasso.get().load(url).resize(width, height).into(imageView);
    }
}
