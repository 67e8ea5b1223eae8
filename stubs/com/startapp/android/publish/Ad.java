package com.startapp.android.publish;

/**
 * Stand-in for StartApp's Ad (the StartApp SDK is not rebuilt here): the ad that the listeners
 * are handed.
 */
public abstract class Ad {
}
