package com.hh.csipsimple.dial.contact.model;

/**
 * What the app keeps of a phone contact, keyed by number: its contact id in the phone's
 * address book, name and pinyin, and the row id of the matching platform user if any.
 */
public class ContactInfo {
    private Long id;
    private long contactId;
    private String contactName;
    private String pinYin;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}
