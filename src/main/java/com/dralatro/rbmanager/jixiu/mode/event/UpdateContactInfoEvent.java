/*
 * Carries one contact list item to its receivers. The constructor takes the item without checking
 * it, so a null item passes through, and setContactListItem can replace it after creation.
 */
package com.dralatro.rbmanager.jixiu.mode.event;

import com.dralatro.rbmanager.jixiu.mode.entity.ContactListItem;

public class UpdateContactInfoEvent {
    private ContactListItem contactListItem;

    public UpdateContactInfoEvent(ContactListItem contactListItem) {
        this.contactListItem = contactListItem;
    }

    public void setContactListItem(ContactListItem contactListItem) {
        this.contactListItem = contactListItem;
    }

    public ContactListItem getContactListItem() {
        return contactListItem;
    }
}
