/*
 * Sorts contacts by index letter, placing "#" after every other letter, and by display name within
 * the same letter; any exception during a comparison leaves the pair equal.
 */
package com.hh.csipsimple.dial.contact.widget;

import java.util.Comparator;

public class ContactItemComparator implements Comparator<ContactItemInterface> {

	@Override
	public int compare(ContactItemInterface lhs, ContactItemInterface rhs) {
		int result =0;
		try{
		if (lhs.getItemForIndex().equals(rhs.getItemForIndex())) {
			result = lhs.getDisplayInfo().compareTo(rhs.getDisplayInfo());
		} else {
			if ("#".equals(lhs.getItemForIndex())) {
				result = 1;
			} else if ("#".equals(rhs.getItemForIndex())) {
				result = -1;
			} else {
				result = lhs.getItemForIndex().compareTo(rhs.getItemForIndex());
			}
		}
		}catch(Exception e){
		
		}
		return result;
	}
}
