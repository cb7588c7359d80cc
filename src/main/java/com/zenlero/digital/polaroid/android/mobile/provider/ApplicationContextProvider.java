/*
 * All its work is in onCreate, which stores the provider's context in a public static field for
 * other code to read; every data method returns null or 0.
 */
package com.zenlero.digital.polaroid.android.mobile.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Created before the Application's onCreate; it only hands the application context to
 * ContextManager. It serves no data.
 */
public class ApplicationContextProvider extends ContentProvider {

    /**
     * Null until the system creates this provider.
     */
    public static Context mContext;

    @Override
    public boolean onCreate() {
        mContext = getContext();
        // Returning true reports that the provider started.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
