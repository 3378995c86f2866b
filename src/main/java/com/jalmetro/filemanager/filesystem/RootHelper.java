package com.jalmetro.filemanager.filesystem;

import java.io.File;

public class RootHelper {

    /**
     * Reads file into a HybridFileParcelable. A hidden file (name starting with a dot) gives null
     * unless showHidden is true.
     */
    public static HybridFileParcelable generateBaseFile(File file, boolean showHidden) {
        if (!showHidden && file.getName().startsWith(".")) {
            return null;
        }
        // Folders report size 0, since File.length has no defined value for a directory.
        return new HybridFileParcelable(
                file.getPath(), file.isDirectory(), file.lastModified(),
                file.isDirectory() ? 0L : file.length(), OpenMode.FILE);
    }
}
