/*
 * Shows a three-item home menu and, once a pick returns at least one URI, switches to a column
 * showing every picked image; the route and the picked list live in remembered Compose state.
 */
package com.app.aiimglarger.presentation.navigation

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import com.app.aiimglarger.presentation.components.LargeImageView
import com.app.aiimglarger.util.ImagePickerHelper

@Composable
fun AppNavigation(
    startRoute: String,
    imagePickerHelper: ImagePickerHelper,
    onGalleryRequest: ((Uri?) -> Unit) -> Unit,
    onCameraRequest: ((Uri?) -> Unit) -> Unit,
    onMultipleImagesRequest: ((List<Uri>) -> Unit) -> Unit
) {
    var route by remember { mutableStateOf(startRoute) }
    var uris by remember { mutableStateOf(emptyList<Uri>()) }
    // An empty answer, a cancelled pick, stays home.
    val open = { picked: List<Uri> ->
        if (picked.isNotEmpty()) {
            uris = picked
            route = "enlarge"
        }
    }
    Column {
        if (route == "enlarge") {
            // Each image gets weight 1f, so the column height is split evenly: three images get a
            // third each.
            uris.forEach { LargeImageView(it, Modifier.weight(1f)) }
        } else {
            // listOfNotNull turns a cancelled single pick into an empty list that open ignores.
            BasicText("Gallery", Modifier.clickable { onGalleryRequest { open(listOfNotNull(it)) } })
            BasicText("Camera", Modifier.clickable { onCameraRequest { open(listOfNotNull(it)) } })
            BasicText("Multiple images", Modifier.clickable { onMultipleImagesRequest(open) })
        }
    }
}
