/*
 * Draws the profile column and an optional edit dialog from one state object and two callbacks.
 * The draft text and the dialog's visibility flag are kept as remembered local state. Each click
 * handler is an action object given the state it reads or writes. The dialog is composed only
 * while the flag is true, and Save's action receives the save callback, the draft and the flag.
 */
package com.example.demonstator2_databases

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The profile: an avatar placeholder, the user name, and a dialog to edit the name. */
@Composable
fun ProfileScreen(
    uiState: BriefBeerUiState,
    onUserNameSave: (String) -> Unit,
    onOpenAvatarPicker: () -> Unit
) {
    // remember has no key, so the draft keeps the name it was first built with, and later changes
    // to uiState do not reach it by themselves.
    val draftName = remember { mutableStateOf(uiState.profileUserName) }
    val showEditNameDialog = remember { ShowEditNameDialogInitializer() }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The sized, clipped, coloured Box is the avatar placeholder. It holds no text, so its
        // content description is how tests and accessibility services find it.
        Box(
            Modifier.size(96.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary)
                .clickable(onClick = OpenAvatarPickerAction(onOpenAvatarPicker))
                .semantics { contentDescription = "Avatar" }
        )
        // Shows the saved name from uiState rather than the draft, so typing in the dialog changes
        // nothing here until the caller updates the state.
        Text(uiState.profileUserName, style = MaterialTheme.typography.headlineSmall)
        Button(onClick = OpenNameEditAction(uiState, draftName, showEditNameDialog)) {
            Text("Edit name")
        }
    }

    // When the flag is false, the dialog leaves the composition, so no Save, Cancel or text field
    // node exists.
    if (showEditNameDialog.value) {
        AlertDialog(
            onDismissRequest = DismissNameDialogAction(showEditNameDialog),
            title = { Text("Edit name") },
            text = {
                TextField(value = draftName.value, onValueChange = DraftNameChangeAction(draftName), singleLine = true)
            },
            confirmButton = {
                TextButton(onClick = ConfirmNameEditAction(onUserNameSave, draftName, showEditNameDialog)) { Text("Save") }
            },
            dismissButton = {
                TextButton(onClick = DismissNameDialogAction(showEditNameDialog)) { Text("Cancel") }
            }
        )
    }
}
