/*
 * Two callbacks that hand an implementer a position and a file, where the file may be null.
 */
package com.jalmetro.filemanager.infc

import java.io.File

interface OpenFIleInterface {
    fun onPositiveFile(position: Int, file: File?)

    fun onOpenFile(position: Int, file: File?)
}
