// Stand-in for the plug-in framework's IActivityCallback: the activity's lifecycle, handed on by PluginWrapper.
package com.elravik.framework;

import android.content.Intent;

public interface IActivityCallback {

	void onPause();

	void onResume();

	void onStop();

	void onRestart();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);
}
