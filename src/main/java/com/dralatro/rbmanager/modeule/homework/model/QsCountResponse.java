/*
 * Has no fields, so mapping a reply into it keeps no data at all.
 */
package com.dralatro.rbmanager.modeule.homework.model;

public class QsCountResponse {
}
