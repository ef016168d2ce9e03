/*
 * Callback pair delivering a request's result or failure message as strings.
 */
package com.hh.csipsimple.utils.http;

import org.json.JSONException;

public interface StringMsgParser
{
	public void onSuccess(String strMsg) throws JSONException;
	public void onFailed(String strMsg);
}
