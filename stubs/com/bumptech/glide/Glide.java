// Stand-in for Glide: decodes an image file onto an ImageView.
package com.bumptech.glide;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class Glide {
    private String path;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public static Glide with(Fragment fragment) {
        return new Glide();
    }

    public Glide load(String path) {
        this.path = path;
        return this;
    }

    public Glide centerCrop() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public void into(ImageView view) {
        view.setScaleType(scaleType);
        // Decodes synchronously on the calling thread, at full size and uncached; Glide loads
        // asynchronously.
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
