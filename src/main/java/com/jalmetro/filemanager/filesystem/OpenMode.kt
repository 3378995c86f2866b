package com.jalmetro.filemanager.filesystem

/**
 * Where a path lives: a plain file path, a USB (OTG) document tree, or a category listing such as
 * "7" that is not a real path.
 */
enum class OpenMode {
    FILE,
    OTG,
    /**
     * CUSTOM paths are category codes and are never opened as files.
     */
    CUSTOM
}
