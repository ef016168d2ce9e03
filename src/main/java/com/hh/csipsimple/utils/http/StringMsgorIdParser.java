/*
 * Like StringMsgParser, but failure also reports an integer status code.
 */
package com.hh.csipsimple.utils.http;

import org.json.JSONException;

public interface StringMsgorIdParser
{
	public void onSuccess(String strMsg) throws JSONException;
	public void onFailed(int id,String strMsg);
}
