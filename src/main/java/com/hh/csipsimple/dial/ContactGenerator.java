/*
 * Builds the static contacts list from the phone book and the static records list from the system
 * call log, both shared by every caller. generateList normalizes each number and skips nameless
 * entries, the user's own number and two named service lines. It keeps only the first entry per
 * number and records each kept one in ProfileDo's contactMap, with any matching id from
 * zstUserMap. checkContact searches the list that generateList last built, so it finds nothing
 * before that runs.
 */
package com.hh.csipsimple.dial;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.dial.contact.model.ContactInfo;
import com.hh.csipsimple.dial.contact.model.RecordBean;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.utils.BaseUtil;
import com.hh.csipsimple.utils.PhoneUtile;

import java.util.ArrayList;
import java.util.List;

public class ContactGenerator {

	/**
	 * Cursor column positions; the first four match the PROJ projection queried in generateList.
	 */
	private static final int DISPLAY_NAME_INDEX = 0;
	private static final int PHONE_NUMBER_INDEX = 1;
	private static final int PHOTO_ID_INDEX = 2;
	private static final int CONTACT_ID_INDEX = 3;
	private static final int SORT_KEY_ALTERNATIVE = 4;
	private static final int SORT_KEY_PRIMARY = 5;

	private static final String[] PROJECTECTION = {
			ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
			ContactsContract.CommonDataKinds.Phone.NUMBER,
			ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
			ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
			ContactsContract.Contacts.SORT_KEY_ALTERNATIVE,
			ContactsContract.Contacts.SORT_KEY_PRIMARY };
	public static List<ChatNumberBean> contacts;
	public static List<RecordBean> records;

	public static void  generateList(Context context) {
		Cursor cursor = null;
		// The list is emptied before the permission check, so a denied permission leaves it empty
		// rather than holding an earlier result.
		if (contacts != null) {
			contacts.clear();
		} else {
			contacts = new ArrayList<ChatNumberBean>();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (verfypermision(context, Manifest.permission.READ_CONTACTS)
					== false)
				return;
		}
		if (context == null)
			return;
		try {

			ContentResolver cr = context.getContentResolver();
			String[] PROJ = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
			// Rows come sorted by the primary sort key, and contacts keeps that order because
			// items are only appended.
			cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJ,
					null, null, ContactsContract.Contacts.SORT_KEY_PRIMARY);
			ChatNumberBean item;
			if (cursor != null) {
				// Cleared only when the query returns a cursor, so a failed query keeps the
				// previous map while contacts is already empty.
				ProfileDo.getInstance().contactMap.clear();
				while (cursor.moveToNext()) {
					String name = cursor.getString(DISPLAY_NAME_INDEX);
					String phoneNumber = cursor.getString(PHONE_NUMBER_INDEX);
					// Removes spaces, parentheses and hyphens, e.g. "(010) 123-45" becomes
					// "01012345".
					if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber))
						phoneNumber = phoneNumber.replaceAll("[ \\(\\)-]+", "");
					long photoid = cursor.getLong(PHOTO_ID_INDEX);
					long contactId = cursor.getLong(CONTACT_ID_INDEX);
					Uri uri = null;
					if (photoid > 0) {
						uri = ContentUris.withAppendedId(
								ContactsContract.Contacts.CONTENT_URI, contactId);
					}

					if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {// 电话号码可用的情况
						item = new ChatNumberBean();
						// The normalized number is what gets stored on the item and used as the
						// contactMap key.
						String regularPhone = PhoneUtile.PhoneNumberule(phoneNumber);
						item.setPhoneContacts(regularPhone);
						item.setContactId(contactId);

						if (name != null) {
							item.setContactsName(name);
							String pinyin = BaseUtil.getPingYin(name);
							item.setPingyin(pinyin);
						} else {
							// A nameless entry still gets the number as its name, but the name
							// check below keeps it out of both contacts and contactMap.
							item.setContactsName(phoneNumber);
						}

						if (regularPhone != null
								&& name != null
								&& !name.equals("助商通专线")
								&& !name.equals("助商通会议专线")
								&& !regularPhone.equals(ProfileDo.getInstance().getPhone())) {
							if (item != null) {
								ContactInfo temp = new ContactInfo();
								temp.setContactName(item.getContactsName());
								temp.setPinYin(item.getPingyin());
								temp.setContactId(contactId);
								ChatNumberBean bean = ProfileDo.getInstance().zstUserMap
										.get(item.getPhoneContacts());
								if (bean != null) {
									temp.setId(bean.getId());
								}
								// The first entry per normalized number wins; later rows with the
								// same number are left out of both the map and the list.
								if (!ProfileDo.getInstance().contactMap.containsKey(item
										.getPhoneContacts())) {
									ProfileDo.getInstance().contactMap
											.put(regularPhone, temp);
									contacts.add(item);
								}
							}
						}
					}
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/** Only the first given permission is checked. */
	protected static boolean verfypermision(Context context, String... permissions) {
		// Below API 23 this returns false; generateList only calls it on API 23 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int i = 0;
			if (i < permissions.length) {
				int permission = ContextCompat.checkSelfPermission(context,
						permissions[i]);
				if (permission == PackageManager.PERMISSION_GRANTED) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the first contact whose stored number contains num anywhere, e.g. "12345" matches
	 * "13912345678". It returns null when the list was never built, when nothing matches, or when
	 * the search throws, as with a null num.
	 */
	public static ChatNumberBean checkContact(String num) {
		ChatNumberBean item = null;

		try {
			if (contacts == null) {
				return null;
			}
			for (ContactItemInterface contactItem : contacts) {
				item = (ChatNumberBean) contactItem;
				if (item.getPhoneContacts().indexOf(num) > -1) {
					break;
				}
				// Reset on each pass so a loop that ends without a match returns null instead of
				// the last contact.
				item = null;
			}
			return item;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Synchronized so two callers don't append to the shared list at once. Each successful query
	 * clears the list and then fills it with every call-log row.
	 */
	public static synchronized List<RecordBean> getRecords(Context context) {
		if (records == null) {
			records = new ArrayList<RecordBean>();
		}
		ContentResolver cr = context.getContentResolver();
		Cursor c = null;
		try {
			// Without call-log permission it returns null and leaves records unchanged.
			if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
				return null;
			}
			// A null projection fetches all columns; the default sort order lists the newest calls
			// first.
			c = cr.query(CallLog.Calls.CONTENT_URI, null, null, null,
					CallLog.Calls.DEFAULT_SORT_ORDER);

			if (c != null) {
				records.clear();
				while (c.moveToNext()) {
					RecordBean recordBean = new RecordBean();
					recordBean.setName(c.getString(c
							.getColumnIndex(CallLog.Calls.CACHED_NAME)));
					recordBean.setNumber(c
							.getString(c.getColumnIndex(CallLog.Calls.NUMBER)));
					recordBean.setType(c.getInt(c
							.getColumnIndex(CallLog.Calls.TYPE)));
					recordBean
							.setlDate(c.getLong(c
									.getColumnIndex(CallLog.Calls.DATE)));
					recordBean.setDuration(c.getLong(c
							.getColumnIndex(CallLog.Calls.DURATION)));
					recordBean.set_new(c.getInt(c
							.getColumnIndex(CallLog.Calls.NEW)));
					Log.e(ContactGenerator.class.getName(), recordBean.toString());
					records.add(recordBean);
				}

			} else {
				return null;
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return records;
	}

}
