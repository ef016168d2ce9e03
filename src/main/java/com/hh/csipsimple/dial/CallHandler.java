/*
 * Keeps one shared CallHandler with a static call debounce flag, false when idle and true while a
 * call is being placed; a main-looper Handler clears the flag when it receives a TIME_PROGRESS
 * message.
 */
package com.hh.csipsimple.dial;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class CallHandler {


	private static Context mycontext;
	private static CallHandler instance;

	/*** 呼叫防抖动 /false:呼叫 ，true:呼叫中 */
	private static Boolean isCALLRate;

	private final int TIME_PROGRESS = 0;

	public OnAccountsUpdateListener mListen;

	public static final String CALL_TYPE = "call_type";
	public static final String CALL_TEXT = "call_txt";
	public static final String CALLID = "call_id";
	public static final String PHONE_NUM = "phone_num";
	public static final String CONTACT = "contact";
	public static final String CONFERENCE_NAME = "conference_name";


	public static CallHandler getInstance(Context context) {

		// Set on every call and before construction, because the handle field initializer reads
		// this context's main looper; a null context on the first call fails there.
		mycontext = context;
		if (instance == null) {
			instance = new CallHandler();
			isCALLRate = false;
		}
		return instance;
	}

	public void setAccountListen(OnAccountsUpdateListener listen) {
		this.mListen = listen;
	}

	Handler handle = new Handler(mycontext.getMainLooper()) {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TIME_PROGRESS:
				isCALLRate = false;
				break;
			default:
				break;
			}
		}
	};



	public interface OnAccountsUpdateListener {
		public void OnNoAccountListen();

	}
}
