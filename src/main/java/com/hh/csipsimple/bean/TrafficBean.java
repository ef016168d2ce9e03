/*
 * Holds three traffic amounts, exchanged, real and virtual, as strings with getters and setters.
 */
package com.hh.csipsimple.bean;

public class TrafficBean {
	/**
	 * Amounts are text, not numbers, so any sum or comparison needs parsing by the caller, and an
	 * unset value is null rather than zero.
	 */
	private String exchangedTraffic;
	private String realTraffic;
	private String virtualTraffic;
	public String getExchangedTraffic() {
		return exchangedTraffic;
	}
	public void setExchangedTraffic(String exchangedTraffic) {
		this.exchangedTraffic = exchangedTraffic;
	}
	public String getRealTraffic() {
		return realTraffic;
	}
	public void setRealTraffic(String realTraffic) {
		this.realTraffic = realTraffic;
	}
	public String getVirtualTraffic() {
		return virtualTraffic;
	}
	public void setVirtualTraffic(String virtualTraffic) {
		this.virtualTraffic = virtualTraffic;
	}
	
	
}
