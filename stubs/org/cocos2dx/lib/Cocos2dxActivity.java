package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for Cocos2d-x's Cocos2dxActivity (the engine is not rebuilt here): a plain Activity,
 * without the engine's GL view.
 */
public class Cocos2dxActivity extends Activity {
}
