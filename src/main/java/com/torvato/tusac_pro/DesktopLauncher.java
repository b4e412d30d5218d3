/*
 * Desktop entry point: main hands a new TusacProEN to the LWJGL3 backend with a fixed window size.
 */
package com.torvato.tusac_pro;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

// Starts the game in a 1280 by 720 desktop window.
public class DesktopLauncher {
	public static void main(String[] args){
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		// This equals BaseScreen's design size, so scale and scaleY start at 1.
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new TusacProEN(), config);
	}
}
