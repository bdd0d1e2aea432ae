package com.app.aiimglarger.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The authority must match a declared FileProvider whose paths cover cacheDir, or getUriForFile
 * throws.
 */
class ImagePickerHelper(private val context: Context) {
    // A new file in the cache directory each time, shared with the camera through the FileProvider.
    fun createImageUri(): Uri = FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        File.createTempFile("photo_", ".jpg", context.cacheDir)
    )
}
