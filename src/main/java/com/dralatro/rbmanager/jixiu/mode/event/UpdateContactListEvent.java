/*
 * Has no fields; receivers act on its class alone.
 */
package com.dralatro.rbmanager.jixiu.mode.event;

/**
 * @Description: 更改联系人列表事件
 */
public class UpdateContactListEvent {
    public UpdateContactListEvent() {
        //empty
    }
}
