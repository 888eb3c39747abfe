// Stand-in for the Muzhiwan channel SDK's Order: what doPay charges.
package com.muzhiwan.sdk.pay.domain;

public class Order {

	private String mProductdesc;
	private String mProductid;
	private String mProductname;
	private String mExtern;
	private int mMoney;

	public void setProductdesc(String productdesc) {
		mProductdesc = productdesc;
	}

	public void setProductid(String productid) {
		mProductid = productid;
	}

	public void setProductname(String productname) {
		mProductname = productname;
	}

	public void setExtern(String extern) {
		mExtern = extern;
	}

	public void setMoney(int money) {
		mMoney = money;
	}

	@Override
	public String toString() {
		return "Order{productid=" + mProductid + ", productname=" + mProductname + ", productdesc=" + mProductdesc
				+ ", extern=" + mExtern + ", money=" + mMoney + "}";
	}
}
