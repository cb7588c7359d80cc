/*
 * Loads an image path into an ImageView with Glide, either as it is or center-cropped so that the
 * image fills the view.
 */
package com.zenlero.digital.photoframe.android.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public static void loadImageCenterCrop(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
