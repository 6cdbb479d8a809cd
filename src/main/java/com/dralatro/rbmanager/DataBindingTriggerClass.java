/*
 * Declares no members and adds no behaviour at runtime.
 */
package com.dralatro.rbmanager;

public class DataBindingTriggerClass {
}
