/*
 * Callback pair reporting a request's outcome as an integer code.
 */
package com.hh.csipsimple.utils.http;

public interface CommonParser
{
	public void onSuccess(int code);
	public void onFailed(int failcode);
}
