/*
 * Holds an ID plus four image Strings: homeimage, vipimage, campaignimage and logo. Each has a
 * plain getter and setter and is null until set, and nothing is checked or derived.
 */
package com.bribetix.windows.domain;

public class Home {

	private String id;
	private String homeimage;
	private String vipimage;
	private String campaignimage;
	private String logo;

	public String getCampaignimage() {
		return campaignimage;
	}
	public String getHomeimage() {
		return homeimage;
	}
	public String getId() {
		return id;
	}
	public String getLogo() {
		return logo;
	}
	public String getVipimage() {
		return vipimage;
	}
	public void setCampaignimage(String campaignimage) {
		this.campaignimage = campaignimage;
	}
	public void setHomeimage(String homeimage) {
		this.homeimage = homeimage;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setVipimage(String vipimage) {
		this.vipimage = vipimage;
	}
}
