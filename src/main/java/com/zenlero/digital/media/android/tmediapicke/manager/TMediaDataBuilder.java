/*
 * Builds a TMediaData, whose constructor is package-private; the media type stays PHOTO unless it
 * is set.
 */
package com.zenlero.digital.media.android.tmediapicke.manager;

import android.content.Context;

import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;

public class TMediaDataBuilder {

    private final Context context;
    private LoaderMediaType type = LoaderMediaType.PHOTO;

    public TMediaDataBuilder(Context context) {
        this.context = context;
    }

    public TMediaDataBuilder setDefLoaderMediaType(LoaderMediaType type) {
        this.type = type;
        return this;
    }

    public TMediaData build() {
        // The application context keeps the loader from holding on to the Activity that was passed
        // in.
        return new TMediaData(context.getApplicationContext(), type);
    }
}
