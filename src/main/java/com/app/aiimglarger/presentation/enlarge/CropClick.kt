/*
 * Saves the bitmap to the cache on the IO dispatcher, then sets the Uri and the crop flag on the
 * caller's context.
 */
package com.app.aiimglarger.presentation.enlarge

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Writes the current bitmap to a cached JPEG and opens the crop screen with its content Uri
internal suspend fun cropClick(
    context: Context,
    currentBitmap: Bitmap,
    cropSourceUri: MutableState<Uri?>,
    showCropScreen: MutableState<Boolean>
) {
    // The timestamp gives each call its own file, so an earlier Uri is not overwritten.
    val tempFile = File(context.cacheDir, "temp_crop_${System.currentTimeMillis()}.jpg")
    val uri = withContext(Dispatchers.IO) {
        // use closes the stream before the Uri is handed out, so the file is complete.
        FileOutputStream(tempFile).use { out ->
            currentBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
        }
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            tempFile
        )
    }
    // The Uri is set before the flag, so the crop screen has its source when shown.
    cropSourceUri.value = uri
    showCropScreen.value = true
}
