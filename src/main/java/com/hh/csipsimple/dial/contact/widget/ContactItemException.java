/*
 * Checked exception for contact item errors, with or without a message.
 */
package com.hh.csipsimple.dial.contact.widget;

/**
 * 联系人异常
 *
 */
public class ContactItemException extends Exception {

	public ContactItemException() {
		super();
	}

	public ContactItemException(String detailMessage) {
		super(detailMessage);
	}

}
