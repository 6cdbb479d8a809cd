/*
 * Serializable record of an area phone code with its names and locale, where ComparatorPY sorts
 * records by pinyin name, ignoring case.
 */
package com.dralatro.rbmanager.mode.entity;

import java.io.Serializable;

public class AreaPhoneBean implements Serializable {
    public String code;
    public String name;
    public String name_py;
    public String fisrtSpell;
    public String en_name;
    public String locale;

    public static class ComparatorPY implements java.util.Comparator<AreaPhoneBean>{
        @Override
        public int compare(AreaPhoneBean b1, AreaPhoneBean b2) {
            // Throws NullPointerException if either bean's name_py is null.
            return b1.name_py.compareToIgnoreCase(b2.name_py);
        }
    }
}
