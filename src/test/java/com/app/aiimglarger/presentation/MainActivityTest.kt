/*
 * Robolectric tests that click a home menu entry, catch the intent the activity starts for a
 * result and feed back a chosen reply, then check that a view tagged with each expected URI
 * exists.
 */
package com.app.aiimglarger.presentation

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A null reply is delivered as RESULT_CANCELED, any other as RESULT_OK with that intent as
     * data.
     */
    private fun answer(text: String, answer: (Intent) -> Intent?) {
        rule.onNodeWithText(text).performClick()
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        val data = answer(request.intent)
        shadowOf(rule.activity).receiveResult(request.intent, if (data == null) RESULT_CANCELED else RESULT_OK, data)
        rule.waitForIdle()
    }

    private fun shows(uri: Uri?) = rule.activity.window.decorView.findViewWithTag<View>(uri) != null

    @Test
    fun galleryShowsPickedImageAfterCancel() {
        val uri = Uri.parse("content://media/images/1")
        // Cancelling first checks that a later pick still reaches the screen, since each click
        // installs a fresh callback.
        answer("Gallery") { null }
        answer("Gallery") { Intent().setData(uri) }
        assertTrue(shows(uri))
    }

    @Test
    fun cameraShowsPhoto() {
        var uri: Uri? = null
        // The activity's own URI is read from EXTRA_OUTPUT; an empty RESULT_OK reply counts as a
        // saved photo.
        answer("Camera") { uri = it.getParcelableExtra(MediaStore.EXTRA_OUTPUT); Intent() }
        assertTrue(shows(uri))
    }

    @Test
    fun multipleImagesShowsAll() {
        val first = Uri.parse("content://media/images/1")
        val second = Uri.parse("content://media/images/2")
        answer("Multiple images") {
            // Both URIs travel as ClipData items, the form GetMultipleContents reads from the
            // reply.
            Intent().apply { clipData = ClipData.newRawUri(null, first).apply { addItem(ClipData.Item(second)) } }
        }
        assertTrue(shows(first) && shows(second))
    }
}
