/*
 * Shrinks image files with the Compressor library, using the application context held by
 * ContextManager. Full photos keep JPEG at quality 100 but are scaled to fit 1920x1920, and small
 * files are returned as they are. Thumbnails become low-quality WEBP. On an IOException, both
 * methods log it and return the input file unchanged.
 */
package com.zenlero.digital.polaroid.android.mobile.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.zenlero.digital.photoframe.android.base.utils.LogUtils;
import com.zenlero.digital.polaroid.android.mobile.manager.ContextManager;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class CompressorUtils {
    /**
     * 压缩 图片
     *
     * @param imageFile 要压缩的图片文件
     * @return 压缩后的文件
     */
    public static File compressionPhoto(File imageFile) {
        // Files under 200 KB (204800 bytes) skip compression. A null file does not take this
        // shortcut and goes on to the compressor.
        if (null != imageFile && imageFile.length() < 200 * 1024) {
            //小于200K
            return imageFile;
        }

        try {
            // The output goes to the app's external Pictures directory, so the input file itself
            // is not overwritten.
            return new Compressor(ContextManager.get().getApplication())
                    .setMaxWidth(1920)
                    .setMaxHeight(1920)
                    .setQuality(100)
                    .setDestinationDirectoryPath(ContextManager.get().getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .compressToFile(imageFile);
        } catch (IOException e) {
            LogUtils.i("压缩失败");
            e.printStackTrace();
        }

        return imageFile;
    }


    public static File compressionThumbnailFile(File thumbnailImageFile) {
        try {
            // Scales to fit 640x480 at WEBP quality 30. With no destination set, the output goes
            // to the library's default directory.
            return new Compressor(ContextManager.get().getApplication())
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(30)
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .compressToFile(thumbnailImageFile);
        } catch (IOException e) {
            LogUtils.i("压缩失败");
            e.printStackTrace();
        }

        return thumbnailImageFile;
    }
}
