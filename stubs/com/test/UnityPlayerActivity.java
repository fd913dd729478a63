// Stand-in for the Unity game's player activity, which LandSplashActivity.next() opens.
package com.test;

import android.app.Activity;

/**
 * Empty body, unlike Unity's UnityPlayerActivity, which creates a UnityPlayer view in onCreate and
 * makes it the content view.
 */
public class UnityPlayerActivity extends Activity {
}
