package com.vungle.publisher;

/**
 * Stand-in for Vungle's AdConfig (the Vungle SDK is not rebuilt here): keeps the incentivized
 * flag and the placement that VunglePub logs; the other settings have nothing to act on.
 */
public class AdConfig {

	boolean incentivized;
	String placement;

	public void setIncentivized(boolean incentivized) {
		this.incentivized = incentivized;
	}

	public void setPlacement(String placement) {
		this.placement = placement;
	}

	public void setImmersiveMode(boolean immersiveMode) {
	}

	public void setSoundEnabled(boolean soundEnabled) {
	}

	public void setBackButtonImmediatelyEnabled(boolean enabled) {
	}
}
