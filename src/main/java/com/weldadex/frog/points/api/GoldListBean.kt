/*
 * Wraps gold list items under a records property.
 */
package com.weldadex.frog.points.api

class GoldListBean(val records: List<GoldListItemBean>) {
}
