/*
 * Each call creates a new Compose state flag set to false, so the edit dialog starts hidden.
 */
package com.example.demonstator2_databases

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowEditNameDialogInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
