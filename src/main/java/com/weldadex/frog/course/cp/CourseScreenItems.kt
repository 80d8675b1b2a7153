/*
 * Reusable LazyListScope extension lambda that adds one 12 dp spacer item wherever it is invoked
 * inside a lazy list's content block.
 */
package com.weldadex.frog.course.cp

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val courseSpacerItem: (LazyListScope.() -> Unit) = {
    this.item {
        Spacer(modifier = Modifier.height(12.dp))
    }
}
