/*
 * Unpacks a zip stream into a directory, entry by entry, through one reused buffer. Each entry is
 * checked before it is written: its canonical path must lie inside the canonical destination. A
 * name that climbs out throws IOException and stops the unpacking, but entries already written
 * stay.
 */
package com.huawei.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip archives.
 */
public final class ZipUtil {

    private ZipUtil() {
    }

    /**
     * Unpacks the archive read from the stream into the directory (made when missing), and
     * closes the stream.
     */
    public static void unZipFile(InputStream zipStream, String destDir) throws IOException {
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        ZipInputStream zis = new ZipInputStream(zipStream);
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(dest, entry.getName());
                String destPath = dest.getCanonicalPath();
                String filePath = file.getCanonicalPath();
                // The destination /data/x with entry "../y" resolves to /data/y, so it throws. The
                // separator suffix also rejects a sibling such as /data/xy.
                if (!filePath.equals(destPath) && !filePath.startsWith(destPath + File.separator)) {
                    throw new IOException("entry outside destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parents are made here too, since an archive may list a file before, or without,
                // its directory entry.
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    int len;
                    // Read returns -1 at the end of the current entry, so each file gets only its
                    // own bytes.
                    while ((len = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            // Closing the ZipInputStream also closes the stream passed in.
            zis.close();
        }
    }
}
