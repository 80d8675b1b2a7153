/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.weldadex.frog.api

interface FrogApi {
}
