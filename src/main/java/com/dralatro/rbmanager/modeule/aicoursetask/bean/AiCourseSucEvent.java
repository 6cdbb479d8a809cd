/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.bean;

public class AiCourseSucEvent {
}
