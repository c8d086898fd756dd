/*
 * Callable that passes each call straight to the supplied avatar-picker callback.
 */
package com.example.demonstator2_databases

class OpenAvatarPickerAction(
    private val onOpenAvatarPicker: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOpenAvatarPicker()
    }
}
