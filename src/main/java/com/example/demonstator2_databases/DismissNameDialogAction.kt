/*
 * Closes the name dialog without saving, leaving the draft name as it is.
 */
package com.example.demonstator2_databases

import androidx.compose.runtime.MutableState

class DismissNameDialogAction(
    private val showEditNameDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showEditNameDialog.value = false
    }
}
