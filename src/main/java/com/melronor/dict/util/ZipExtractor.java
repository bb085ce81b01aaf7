/*
 * Unpacks a zip from the app's assets into a folder on disk, one entry at a time. Directory
 * entries become folders, and each file entry is streamed through one shared 8 KB buffer into its
 * own output file.
 */
package com.melronor.dict.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Writes the files of an asset zip into a folder.
 */
public class ZipExtractor {

    /** Extracts the asset "name.zip" into the folder at path. */
    public void extractAssetZip(String name, String path, Context context) throws IOException {
        File folder = new File(path);
        // The result of mkdirs is ignored here. If the folder cannot be made, the failure shows up
        // as an IOException when the first file entry is opened.
        folder.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(name + ".zip"))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Try-with-resources closes each output file before the loop moves on to the next
                // entry.
                try (OutputStream out = new FileOutputStream(file)) {
                    // read returns -1 at the end of the current entry, which ends the loop. The
                    // next getNextEntry call then moves the stream on.
                    for (int n = zip.read(buffer); n > 0; n = zip.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
