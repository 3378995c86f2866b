package com.jalmetro.filemanager.utils;

import com.jalmetro.filemanager.view.PatternLockView;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Utilities for pattern
 */

public class PatternLockUtils {

    /**
     * Convert the pattern to string
     *
     * @param pattern The pattern
     * @return String representing the pattern
     */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        // A null pattern encodes as an empty string, which patternToMD5 still hashes.
        if (pattern == null) {
            return "";
        }

        final int patternSize = pattern.size();

        StringBuilder res = new StringBuilder();
        for (int i = 0; i < patternSize; i++) {
            PatternLockView.Dot dot = pattern.get(i);
            // Each dot becomes row * dotCount + column; on a 3x3 grid, row 1 column 2 gives 5.
            // stringToPattern reads one character per dot, so the two match only while every id is
            // below 10.
            res.append(dot.getRow() * patternLockView.getDotCount() + dot.getColumn());
        }
        return res.toString();
    }

    /**
     * Convert a pattern string back to pattern
     *
     * @param patternString The pattern string
     * @return The pattern
     */
    public static List<PatternLockView.Dot> stringToPattern(PatternLockView patternLockView, String patternString) {
        List<PatternLockView.Dot> result = new ArrayList<>();

        for (int i = 0; i < patternString.length(); i++) {
            int dotId = Character.getNumericValue(patternString.charAt(i));
            // Inverse of the encoding: id 5 with dotCount 3 gives row 1, column 2.
            result.add(PatternLockView.Dot.of(dotId / patternLockView.getDotCount(), dotId % patternLockView.getDotCount()));
        }
        return result;
    }

    /**
     * Convert a pattern to MD5 string
     *
     * @param pattern The pattern
     * @return MD5 string
     */
    public static String patternToMD5(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            final String str = patternToString(patternLockView, pattern);
            byte[] inputBytes = str.getBytes("UTF-8");
            digest.update(inputBytes);
            byte[] messageDigest = digest.digest();
            BigInteger number = new BigInteger(1, messageDigest);
            // BigInteger drops leading zero bytes, so the width pads back to two hex digits per
            // byte, 32 for MD5.
            return String.format((Locale) null, "%0" + (messageDigest.length * 2) + "x", number).toLowerCase();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            //can't reach
        }
        // Reached only when the catch ran.
        return null;
    }

}
