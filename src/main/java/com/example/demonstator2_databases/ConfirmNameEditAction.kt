/*
 * Saves the current draft name through the supplied callback, then hides the edit dialog by
 * clearing its shared flag.
 */
package com.example.demonstator2_databases

import androidx.compose.runtime.MutableState

class ConfirmNameEditAction(
    private val onUserNameSave: (String) -> Unit,
    private val draftName: MutableState<String>,
    private val showEditNameDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onUserNameSave(draftName.value)
        showEditNameDialog.value = false
    }
}
