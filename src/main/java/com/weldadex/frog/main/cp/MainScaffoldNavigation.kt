/*
 * Switches the bottom-tab destination for a tab index: 1 goes to "pay", 2 to "mine", any other
 * value to "home". A null destination does nothing.
 */
package com.weldadex.frog.main.cp

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

internal suspend fun navigateToSelectedTab(
    currentDestination: NavDestination?,
    selectedIndex: Int,
    navController: NavHostController
) {
    if (currentDestination == null) {
        return
    }
    val targetRoute = when (selectedIndex) {
        1 -> "pay"
        2 -> "mine"
        else -> "home"
    }
    // The whole hierarchy is checked, so a route nested under the target tab also counts as
    // already being there.
    if (currentDestination.hierarchy.any { it.route == targetRoute }) {
        return
    }
    navController.navigate(targetRoute) {
        popUpTo(navController.graph.findStartDestination().id) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}
