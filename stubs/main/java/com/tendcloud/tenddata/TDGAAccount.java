// Stand-in for TalkingData's TDGAAccount: the player's account, logged as it is set.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {

	private static final String LOG_TAG = "TDGAAccount";

	private final String mAccountId;
	private int mLevel;
	private String mGameServer;
	private String mAccountName;

	private TDGAAccount(String accountId) {
		mAccountId = accountId;
	}

	/** The current account, which the setters below fill in. */
	public static TDGAAccount setAccount(String accountId) {
		TDGAAccount account = new TDGAAccount(accountId);
		account.log();
		return account;
	}

	public void setLevel(int level) {
		mLevel = level;
		log();
	}

	public void setGameServer(String gameServer) {
		mGameServer = gameServer;
		log();
	}

	public void setAccountName(String accountName) {
		mAccountName = accountName;
		log();
	}

	/**
	 * Only logs here; TalkingData's SDK sends the account data to its service.
	 */
	private void log() {
		Log.i(LOG_TAG, "account " + mAccountId + ": level " + mLevel + ", server " + mGameServer + ", name "
				+ mAccountName);
	}
}
