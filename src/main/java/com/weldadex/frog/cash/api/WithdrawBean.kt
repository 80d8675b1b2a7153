/*
 * Reply to a withdrawal, carrying one params string from the server.
 */
package com.weldadex.frog.cash.api

class WithdrawBean(val params: String)
