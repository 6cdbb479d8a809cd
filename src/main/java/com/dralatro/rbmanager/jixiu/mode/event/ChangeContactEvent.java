/*
 * Has no fields, so its class is the whole message.
 */
package com.dralatro.rbmanager.jixiu.mode.event;

/**
 * @Description: 更改用户联系人完成事件
 */
public class ChangeContactEvent {
    public ChangeContactEvent() {
        //empty
    }
}
