/*
 * A kept class with no properties, so it holds no data.
 */
package com.weldadex.frog.glossary.api

import androidx.annotation.Keep

@Keep
class GlossaryDownloadBean(

)
