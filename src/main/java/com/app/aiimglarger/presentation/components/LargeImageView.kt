/*
 * Two Composable overloads display an image: one feeds a content Uri to a zoomable, tile-loading
 * Android view, the other draws an in-memory Bitmap with Compose Image scaled to fit. In the Uri
 * version the factory configures the view once, and update runs on every recomposition, using the
 * view's tag as the record of what is loaded.
 */
package com.app.aiimglarger.presentation.components

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/** AndroidView version — shows a Uri in a zoomable SubsamplingScaleImageView */
@Composable
fun LargeImageView(
    uri: Uri?,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context ->
            SubsamplingScaleImageView(context).apply {
                // Zoom runs from half size to ten times, and a double tap jumps to 2x.
                setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
                setPanEnabled(true)
                setZoomEnabled(true)
                setDoubleTapZoomScale(2f)
                setMinScale(0.5f)
                setMaxScale(10f)
                setMaxTileSize(4096)
                // A null tag means nothing is loaded, which is the state update compares against.
                tag = null
            }
        },
        update = { imageView ->
            // The tag remembers the Uri already loaded, so the image is only reloaded when it changes
            if (uri != null && imageView.tag != uri) {
                imageView.tag = uri
                imageView.setImage(ImageSource.uri(uri))
            } else if (uri == null && imageView.tag != null) {
                imageView.tag = null
                // Clearing the tag before recycling makes the next non-null Uri load again instead
                // of matching a stale tag.
                imageView.recycle()
            }
        },
        modifier = modifier
    )
}

/** Pure Compose version — supports Bitmap, no Context needed */
@Composable
fun LargeImageView(
    bitmap: Bitmap?,
    modifier: Modifier = Modifier
) {
    // A null or recycled bitmap draws nothing, because a recycled bitmap cannot be drawn.
    if (bitmap != null && !bitmap.isRecycled) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = modifier
        )
    }
}
