/*
 * A singleton whose readContent waits until subscription to run its checks, so every subscriber
 * tests the file again.
 */
package com.telvovik.ipivi.util;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;

import io.reactivex.Single;

/**
 * Checks that a picked or photographed file can be read, and gives the path it is sent from.
 */
public final class FileContentReader {
    public static final FileContentReader INSTANCE = new FileContentReader();

    private FileContentReader() {
    }

    public final Single<String> readContent(Context context, File file) {
        return Single.fromCallable(() -> {
            // A missing path, a directory or an unreadable file ends the Single with a
            // FileNotFoundException naming the path. Otherwise the Single emits the absolute path,
            // for example "pics/a.jpg" resolved against the working directory.
            if (!file.isFile() || !file.canRead()) {
                throw new FileNotFoundException(file.getPath());
            }
            return file.getAbsolutePath();
        });
    }
}
