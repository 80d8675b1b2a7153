/*
 * Internal extension that only delegates to the service's stopAnalyze.
 */
package com.weldadex.frog.accessibility

internal fun AccessTranslateService.stopAnalyzeTask() {
    stopAnalyze()
}
