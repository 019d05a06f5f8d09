/*
 * Holds a device's OS name and version, model, manufacturer and push token. The five-argument
 * constructor is the only way to build one, and the setters can change each value afterwards.
 */
package com.bribetix.windows.domain;

public class DeviceInfo {

	private String os;  			//{iOS/Android}
	private String osv; 			//{系统版本}
	/**
	 * The spelling modle matches the key that DeviceInfoUtils.getDeviceInfo puts in its map.
	 */
	private String modle; 			//{手机型号}
	private String manufacturer;	//{制造商}
	private String pushtoken;   	//{设备注册推送服务返回的token}
	
	/**
	 * The parameter order is manufacturer, modle, os, osv, pushtoken, which differs from the field
	 * order, so positional callers must follow this list.
	 */
	public DeviceInfo(String manufacturer, String modle, String os, String osv,
			String pushtoken) {
		super();
		this.os = os;
		this.osv = osv;
		this.modle = modle;
		this.manufacturer = manufacturer;
		this.pushtoken = pushtoken;
	}
	public String getManufacturer() {
		return manufacturer;
	}
	public String getModle() {
		return modle;
	}
	public String getOs() {
		return os;
	}
	public String getOsv() {
		return osv;
	}
	public String getPushtoken() {
		return pushtoken;
	}
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	public void setModle(String modle) {
		this.modle = modle;
	}
	public void setOs(String os) {
		this.os = os;
	}
	public void setOsv(String osv) {
		this.osv = osv;
	}
	public void setPushtoken(String pushtoken) {
		this.pushtoken = pushtoken;
	}
	
}
