/*
 * Drives the real activity under Robolectric through its semantics tree. It covers the start
 * state, editing and saving the name, cancelling, and the avatar's picker intent. The rule creates
 * a new activity for each test, so each test starts with the name Guest.
 */
package com.example.demonstator2_databases

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * The text field is the only node with a set-text action, so this finds it only while the
     * dialog is open.
     */
    private val nameField get() = composeRule.onNode(hasSetTextAction())

    @Test
    fun startShowsProfileWithDialogHidden() {
        // Prints the semantics tree to the test output for inspection; it asserts nothing.
        println(composeRule.onRoot().printToString())
        composeRule.onNodeWithContentDescription("Avatar").assertIsDisplayed()
        composeRule.onNodeWithText("Guest").assertIsDisplayed()
        composeRule.onNodeWithText("Edit name").assertIsDisplayed()
        composeRule.onNodeWithText("Save").assertDoesNotExist()
    }

    @Test
    fun editTypeAndSaveShowsNewNameCutTo40() {
        composeRule.onNodeWithText("Edit name").performClick()
        nameField.assertTextEquals("Guest")
        // Types 45 characters, 40 a's then bcdef, and expects the field to keep only the first 40.
        nameField.performTextReplacement("a".repeat(40) + "bcdef")
        nameField.assertTextEquals("a".repeat(40))
        composeRule.onNodeWithText("Save").performClick()

        composeRule.onNodeWithText("Save").assertDoesNotExist()
        composeRule.onNodeWithText("a".repeat(40)).assertIsDisplayed()
    }

    @Test
    fun cancelKeepsNameAndNextOpenStartsFromIt() {
        composeRule.onNodeWithText("Edit name").performClick()
        nameField.performTextReplacement("Unsaved")
        composeRule.onNodeWithText("Cancel").performClick()

        composeRule.onNodeWithText("Cancel").assertDoesNotExist()
        // After Cancel, the shown name is still Guest, and reopening the dialog shows Guest rather
        // than the unsaved text.
        composeRule.onNodeWithText("Guest").assertIsDisplayed()
        composeRule.onNodeWithText("Edit name").performClick()
        nameField.assertTextEquals("Guest")
    }

    @Test
    fun avatarTapStartsImagePicker() {
        composeRule.onNodeWithContentDescription("Avatar").performClick()

        // Robolectric records started intents instead of launching them, so the picker intent can
        // be read back here.
        val started = shadowOf(composeRule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, started.action)
        assertEquals("image/*", started.type)
    }
}
