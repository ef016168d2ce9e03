/*
 * Pairs a token value with a description string; both are private, reachable only through the
 * getters and setters, and null until set.
 */
package com.hh.csipsimple.bean;

public class TokenBean {
	
	private String tokenDesc;
	private String tokenValue;
	
	public String getTokenDesc() {
		return tokenDesc;
	}
	public String getTokenValue() {
		return tokenValue;
	}
	public void setTokenDesc(String tokenDesc) {
		this.tokenDesc = tokenDesc;
	}
	public void setTokenValue(String tokenValue) {
		this.tokenValue = tokenValue;
	}
}
