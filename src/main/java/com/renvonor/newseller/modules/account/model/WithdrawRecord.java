package com.renvonor.newseller.modules.account.model;

/**
 * One withdrawal record of WithdrawData's list; nothing reads its members.
 */
public class WithdrawRecord {
}
