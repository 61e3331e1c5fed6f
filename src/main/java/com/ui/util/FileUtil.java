/*
 * Returns the absolute path of a named folder under the app's private files directory, creating it
 * and any missing parents; mkdirs returning false for an existing folder is ignored.
 */
package com.ui.util;

import android.content.Context;

import java.io.File;

public final class FileUtil {

    /**
     * A directory of that name in the app's files directory, created when missing.
     */
    public static String getDirPath(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
