/*
 * Plain data holder for six int counts, each with a getter and setter, and a toString that lists
 * all six. Nothing is derived or checked: totalUser is stored exactly as given rather than
 * computed from the other five, and every setter accepts any int, including negatives.
 */
package com.renvonor.newseller.modules.member.model;

public class MemberManager {

	/**
	 * Each count stays 0 until its setter is called.
	 */
	private int fourUser;
	private int thirdUser;
	private int totalUser;
	private int twiceUser;
	private int onceUser;
	private int newUser;

	public int getFourUser() {
		return fourUser;
	}

	public void setFourUser(int fourUser) {
		this.fourUser = fourUser;
	}

	public int getThirdUser() {
		return thirdUser;
	}

	public void setThirdUser(int thirdUser) {
		this.thirdUser = thirdUser;
	}

	public int getTotalUser() {
		return totalUser;
	}

	public void setTotalUser(int totalUser) {
		this.totalUser = totalUser;
	}

	public int getTwiceUser() {
		return twiceUser;
	}

	public void setTwiceUser(int twiceUser) {
		this.twiceUser = twiceUser;
	}

	public int getOnceUser() {
		return onceUser;
	}

	public void setOnceUser(int onceUser) {
		this.onceUser = onceUser;
	}

	public int getNewUser() {
		return newUser;
	}

	public void setNewUser(int newUser) {
		this.newUser = newUser;
	}

	/**
	 * Prints every field in declaration order, which is handy for logging a parsed response.
	 */
	@Override
	public String toString() {
		return "MemberManager{" +
				"fourUser=" + fourUser +
				", thirdUser=" + thirdUser +
				", totalUser=" + totalUser +
				", twiceUser=" + twiceUser +
				", onceUser=" + onceUser +
				", newUser=" + newUser +
				'}';
	}
}
