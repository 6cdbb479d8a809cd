/*
 * Holds one shared string constant whose value spells its own name.
 */
package com.dralatro.rbmanager.modeule.daka.constans;

public class DakaConstant {
    public static final String TODAY_IS_MARKED = "TODAY_IS_MARKED";
}
