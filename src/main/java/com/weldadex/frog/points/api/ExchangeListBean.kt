/*
 * Wraps a list of exchange items under a records property.
 */
package com.weldadex.frog.points.api

class ExchangeListBean(val records: List<ExchangeListItemBean>) {
}
