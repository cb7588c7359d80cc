/*
 * Splits a music metadata string on the literal marker "musicSeparator". When there are exactly
 * three parts and the third contains a dot, the third is cut down to a bare file name. For
 * example, "AmusicSeparatorBmusicSeparator/x/song.mp3" gives ["A", "B", "song"].
 */
package com.zenlero.digital.polaroid.android.mobile.utils;

public class SeparatorUtils {
    /**
     * Public, non-final static fields, so any code can change the separators at run time.
     */
    public static String HISTORY_SEPARATOR = "historySeparator";

    public static String MUSIC_SEPARATOR = "musicSeparator";


    public static String[] splitMusicMetadata(String data) {
        // String.split treats the marker as a regular expression; the current marker has no
        // special characters. Trailing empty parts are dropped, which changes the length tested
        // below.
        String[] result = data.split(MUSIC_SEPARATOR);
        if (result.length == 3 && result[2].contains(".")) {
            result[2] = FileUtils.getFileName(result[2]);
        }
        return result;
    }
}
