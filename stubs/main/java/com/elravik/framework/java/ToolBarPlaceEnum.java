// Stand-in for the plug-in framework's ToolBarPlaceEnum: where a channel's tool bar shows.
package com.elravik.framework.java;

public enum ToolBarPlaceEnum {
	kToolBarTopLeft(1);

	private final int mPlace;

	ToolBarPlaceEnum(int place) {
		mPlace = place;
	}

	public int getPlace() {
		return mPlace;
	}
}
