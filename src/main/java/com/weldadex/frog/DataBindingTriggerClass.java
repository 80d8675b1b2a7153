package com.weldadex.frog;

/**
 * Declares no members, so referencing it runs no code.
 */
public class DataBindingTriggerClass {
}
