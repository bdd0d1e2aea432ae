/*
 * Hosts the Compose content and serves its image requests: each request method stores the caller's
 * callback in a field, then launches a result launcher whose result is passed back through that
 * field, so a newer request replaces a pending callback.
 */
package com.app.aiimglarger.presentation

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.GetMultipleContents
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import com.app.aiimglarger.util.ImagePickerHelper

class MainActivity : ComponentActivity() {
    val imagePickerHelper = ImagePickerHelper(this)
    private var onImage: (Uri?) -> Unit = {}
    private var onImages: (List<Uri>) -> Unit = {}
    private var photoUri: Uri? = null
    /**
     * Registered while the activity is constructed, since launchers must be registered before it
     * starts.
     */
    private val gallery = registerForActivityResult(GetContent()) { onImage(it) }
    /**
     * TakePicture reports only whether a photo was saved, so the URI is read back from photoUri;
     * false yields null.
     */
    private val camera = registerForActivityResult(TakePicture()) { saved -> onImage(photoUri.takeIf { saved }) }
    private val multiple = registerForActivityResult(GetMultipleContents()) { onImages(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called inside a lambda: setContent(content) would miss the compiler's invoke bridge.
        val content = MainActivityContent("home", this)
        setContent { content() }
    }

    fun pickImage(callback: (Uri?) -> Unit) {
        onImage = callback
        gallery.launch("image/*")
    }

    fun takePicture(callback: (Uri?) -> Unit) {
        onImage = callback
        photoUri = imagePickerHelper.createImageUri()
        camera.launch(photoUri!!)
    }

    fun pickMultipleImages(callback: (List<Uri>) -> Unit) {
        onImages = callback
        multiple.launch("image/*")
    }
}
