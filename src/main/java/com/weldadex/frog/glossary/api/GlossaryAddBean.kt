/*
 * Reply of the create, edit and add-item glossary calls: source and id.
 */
package com.weldadex.frog.glossary.api

import androidx.annotation.Keep

@Keep
class GlossaryAddBean(val source: String?, val id: Long)
