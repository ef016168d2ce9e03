/*
 * Parcelable contact that supplies an index letter and a display name for sorting and display.
 */
package com.hh.csipsimple.dial.contact.widget;

import android.os.Parcelable;

/**
 * 联系人接口
 *
 */

public interface ContactItemInterface extends Parcelable {


	public abstract String getItemForIndex();
	// 取首字母

	public abstract String getDisplayInfo();
	// 取名字
}
