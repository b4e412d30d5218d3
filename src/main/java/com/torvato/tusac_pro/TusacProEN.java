/*
 * Acts as the application's root game object. create() zeroes scores and money and sets the round
 * flags, then loads settings from the "userPrefs" store, writing defaults the first time. It then
 * shows the menu. Its public fields hold shared state for screens that receive this object, as
 * GameMenu does.
 */
package com.torvato.tusac_pro;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class TusacProEN extends Game {
	public Preferences prefs;

	public GameScreen gameScreen;
	public GameMenu gameMenu;

	public boolean isDraw;

	public int level;
	public boolean level1, level2, level3;

	public Player winner;

	public boolean safetyOn;
	public boolean shuffle;

	public boolean sortCards;

	public boolean versionPro;
	public int maxScore;
	public int matchLimit;

	public int player3Point, player2Point, player1Point, youPoint;
	public int player3Money, player2Money, player1Money, youMoney;

	public Player player1;
	public Player player2;
	public Player player3;
	public Player you;
	public int player3Level, player2Level, player1Level;

	public Deck deck;
	public int bgColor;
	public int lang;
	public int dealer_wins;

	@Override
	public void create(){
		// An existing preferences object is kept; it is only fetched when still null.
		if(this.prefs == null) this.prefs = Gdx.app.getPreferences("userPrefs");

		this.winner = null;

		this.maxScore = 0;
		this.player3Point = 0;
		this.player2Point = 0;
		this.player1Point = 0;
		this.youPoint = 0;
		this.player3Money = 0;
		this.player2Money = 0;
		this.player1Money = 0;
		this.youMoney = 0;

		this.isDraw = false;
		this.shuffle = true;
		this.sortCards = true;
		this.safetyOn = false;

		this.versionPro = true;

		// Each missing key is written and flushed at once, so the read below gets the default and
		// it persists for later runs.
		if(!this.prefs.contains("level")){
			this.prefs.putInteger("level", 1);
			this.prefs.flush();
		}
		// Any stored level other than 2 gives level 1; a stored 3 becomes 1.
		if(this.prefs.getInteger("level") == 2) this.level = 2;
		else this.level = 1;

		if(!this.prefs.contains("bg_color")){
			this.prefs.putInteger("bg_color", 1);
			this.prefs.flush();
		}
		this.bgColor = this.prefs.getInteger("bg_color");

		if(!this.prefs.contains("dealer_wins")){
			this.prefs.putInteger("dealer_wins", 30);
			this.prefs.flush();
		}
		this.dealer_wins = this.prefs.getInteger("dealer_wins");

		if(!this.prefs.contains("maxScore")){
			this.prefs.putInteger("maxScore", 200);
			this.prefs.flush();
		}
		this.maxScore = this.prefs.getInteger("maxScore");

		// The menu is built last, after every setting above is loaded.
		this.gameMenu = new GameMenu(this);
		setScreen(this.gameMenu);
	}

	@Override
	public void dispose(){}
}
