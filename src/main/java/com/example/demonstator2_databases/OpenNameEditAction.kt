/*
 * Copies the current profile name from the UI state into the draft, then shows the edit dialog.
 */
package com.example.demonstator2_databases

import androidx.compose.runtime.MutableState

class OpenNameEditAction(
    private val uiState: BriefBeerUiState,
    private val draftName: MutableState<String>,
    private val showEditNameDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        draftName.value = uiState.profileUserName
        showEditNameDialog.value = true
    }
}
