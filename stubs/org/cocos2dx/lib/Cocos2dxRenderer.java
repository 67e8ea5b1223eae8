package org.cocos2dx.lib;

/**
 * Stand-in for Cocos2d-x's Cocos2dxRenderer (the engine is not rebuilt here): holds what the game
 * sets for the screenshot that the real renderer takes on its next frame. The capture itself is
 * the engine's.
 */
public class Cocos2dxRenderer {

	public static String imageName;
	public static int width;
	public static int height;
	public static boolean takeScreenshot = false;
}
