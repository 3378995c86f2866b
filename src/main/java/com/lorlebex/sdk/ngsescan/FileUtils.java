/*
 * Static file helpers: reading an asset as text, writing a stream to a file, and hashing a file
 * with MD5. getJson and writeFile both move bytes through the private copy loop, in 8 KB chunks.
 * copy neither flushes nor closes, so each caller closes its own streams. getJson swallows I/O
 * errors and returns an empty string. The other two methods pass errors on as IOException.
 */
package com.lorlebex.sdk.ngsescan;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {

    /**
     * Reads an asset as UTF-8 text; a missing or unreadable asset gives "".
     */
    public static String getJson(Context context, String fileName) {
        // Try-with-resources closes the asset on every path. An encoding failure in toString is
        // also an IOException, so it lands in the same fallback.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Writes the stream to the file, creating its parent folders.
     */
    public static void writeFile(File file, InputStream inputStream) throws IOException {
        // The result of mkdirs is ignored. If the folders cannot be made, the FileOutputStream
        // below throws FileNotFoundException.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            copy(inputStream, out);
        } finally {
            inputStream.close();
        }
    }

    /**
     * MD5 of the file's content as 32 lowercase hex digits.
     */
    public static String MD5(File file, int bufferSize) throws IOException {
        MessageDigest digest;
        try {
            // Wrapping the checked lookup error lets callers handle a single exception type.
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        try (InputStream in = new FileInputStream(file)) {
            // bufferSize must be positive. It only sets how many bytes each read takes, not the
            // result.
            byte[] buffer = new byte[bufferSize];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x prints each signed byte as two unsigned hex digits: -1 gives "ff" and 10 gives
            // "0a". The 16 digest bytes therefore make 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
