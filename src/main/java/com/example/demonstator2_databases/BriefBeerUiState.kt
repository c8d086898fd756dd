package com.example.demonstator2_databases

/** What the profile screen shows. */
data class BriefBeerUiState(
    val profileUserName: String = "Guest"
)
