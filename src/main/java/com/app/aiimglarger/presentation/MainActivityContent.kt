/*
 * Builds the activity's Compose UI: navigation that starts at the given route, with gallery,
 * camera and multi-image requests handed back to the activity.
 */
package com.app.aiimglarger.presentation

import androidx.compose.runtime.Composable
import com.app.aiimglarger.presentation.navigation.AppNavigation
import com.app.aiimglarger.util.ImagePickerHelper

/**
 * Implements a composable function type, so an instance can stand in for a composable lambda.
 */
class MainActivityContent(
    private val startRoute: String,
    private val activity: MainActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each callback is passed on unchanged, so its result comes from the activity's own
        // method.
        AppNavigation(
            startRoute = startRoute,
            imagePickerHelper = activity.imagePickerHelper,
            onGalleryRequest = { callback ->
                activity.pickImage(callback)
            },
            onCameraRequest = { callback ->
                activity.takePicture(callback)
            },
            onMultipleImagesRequest = { callback ->
                activity.pickMultipleImages(callback = callback)
            }
        )
    }
}
