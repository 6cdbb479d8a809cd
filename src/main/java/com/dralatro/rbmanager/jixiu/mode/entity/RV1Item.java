/*
 * Bare holder with public name, index and selected fields, which start as null, 0 and false until
 * they are assigned directly.
 */
package com.dralatro.rbmanager.jixiu.mode.entity;

public class RV1Item {
    public String name;
    public int index;
    public boolean isSelect;
}
