/*
 * Holds a nullable list of GlossaryItem entries, so a null list and an empty list stay distinct.
 */
package com.weldadex.frog.bind

import java.util.ArrayList

class GlossaryBean {
    var glossaryList: ArrayList<GlossaryItem>? = null
}
