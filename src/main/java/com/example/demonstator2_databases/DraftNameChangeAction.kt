package com.example.demonstator2_databases

import androidx.compose.runtime.MutableState

class DraftNameChangeAction(
    private val draftName: MutableState<String>
) : (String) -> Unit {
    /**
     * A 45-character paste becomes its first 40, rather than being rejected.
     */
    override fun invoke(typedName: String) {
        // Keeps at most the first 40 characters of the typed name
        draftName.value = typedName.take(40)
    }
}
