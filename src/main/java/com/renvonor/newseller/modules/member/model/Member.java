/*
 * Holds one member record as mutable fields, each with a plain getter and setter, so a JSON reader
 * can fill it by property name. Fields absent from the data keep Java defaults: null for the
 * strings, 0 for conNum and beTime.
 */
package com.renvonor.newseller.modules.member.model;

/**
 * 会员 (read by fastjson): nickName, openId, conNum, conMoney, beTime (epoch ms), portrait.
 */
public class Member {

	private String nickName;
	private String openId;
	private int conNum;
	/**
	 * Kept as text, so any arithmetic on it needs parsing first.
	 */
	private String conMoney;
	private long beTime;
	private String portrait;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public int getConNum() {
		return conNum;
	}

	public void setConNum(int conNum) {
		this.conNum = conNum;
	}

	public String getConMoney() {
		return conMoney;
	}

	public void setConMoney(String conMoney) {
		this.conMoney = conMoney;
	}

	public long getBeTime() {
		return beTime;
	}

	public void setBeTime(long beTime) {
		this.beTime = beTime;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}
}
