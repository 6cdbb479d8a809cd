/*
 * An empty class that declares no fields and no methods.
 */
package com.dralatro.rbmanager.modeule.homework.model;

public class HwItemModel {
}
