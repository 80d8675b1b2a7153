package com.weldadex.frog.glossary.search.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// The content of one list row by its index.
internal interface LazyListItemContent {
    @Composable
    fun LazyItemScope.invoke(i: Int)
}
