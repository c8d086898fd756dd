/*
 * Hosts the profile screen in a Material theme and owns its only state, a name that is replaced
 * through copy when the screen reports a save. An avatar tap starts a system content picker
 * limited to image types.
 */
package com.example.demonstator2_databases

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The launcher: shows the profile screen and keeps its state. */
class MainActivity : ComponentActivity() {
    /**
     * Because the field is read inside setContent, the composition is subscribed to it, so each
     * assignment redraws the screen. The value lives only as long as this activity instance.
     */
    private var uiState by mutableStateOf(BriefBeerUiState())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                ProfileScreen(
                    uiState = uiState,
                    onUserNameSave = { uiState = uiState.copy(profileUserName = it) },
                    onOpenAvatarPicker = {
                        startActivity(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
                    }
                )
            }
        }
    }
}
