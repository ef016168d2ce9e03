/*
 * Null-tolerant helpers for Uri values and for text looked up by name in the application's string
 * resources. getErrorMessage builds on getStringResByName: it tries a per-code resource first,
 * then a generic formatted one.
 */
package com.hh.csipsimple.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.hh.csipsimple.CsipApp;

public class UriUtils {
	private UriUtils() {
	}

	/**
	 * Two nulls count as equal, but one null against a value does not.
	 */
	public static boolean areEqual(Uri uri1, Uri uri2) {
		if (uri1 == null && uri2 == null) {
			return true;
		}
		if ((uri1 == null || uri2 == null)) {
			return false;
		}
		return uri1.equals(uri2);
	}

	public static Uri parseUriOrNull(String uri) {
		if (uri == null) {
			return null;
		}
		return Uri.parse(uri);
	}

	public static String uriToString(Uri uri) {

		if (uri == null) {
			return null;
		}
		return uri.toString();
	}

	/**
	 * An at sign, raw or percent-encoded as %40, marks the text as an address; null gives false.
	 */
	public static boolean isUriNumber(String number) {
		return (number != null && (number.contains("@") || number
				.contains("%40")));
	}

	public static String getStringResByName(String key) {
		String content = "";
		try {
			Application app = CsipApp.getInstance();
			ApplicationInfo applicationInfo = app.getApplicationInfo();
			// An unknown key makes getIdentifier return 0, so getString throws and the catch
			// returns an empty string.
			int strId = app.getResources().getIdentifier(key, "string",
					applicationInfo.packageName);
			content = app.getString(strId);
			if (content == null) {
				content = "服务器异常，请重试";
			}
		} catch (Exception e) {
			content = "";
		}
		return content;
	}

	public static String getErrorMessage(int errorNumber) {
		String message;

		// For code 404 this reads error_404. If that is missing or empty, the generic error
		// resource is used as a format string with 404 filled in.
		message = UriUtils.getStringResByName("error_" + errorNumber);
		if (TextUtils.isEmpty(message))
			message = String.format(UriUtils.getStringResByName("error"),
					errorNumber);
		return message;
	}
}
