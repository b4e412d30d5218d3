/*
 * Drives the whole game through GameDriver. Each test launches on a fresh preferences folder, taps
 * named private fields of the current screen, and waits on the application thread for the state
 * that should follow. Rigged tests first reach your play turn. Then, inside one d.call so no frame
 * runs in between, they take cards with take and freeSuit and place them in seats or the deck,
 * where index 0 is the top and add appends at the bottom. They redraw your hand with
 * layOutYourHand. playToTheEnd and youFeedPlayer1AWin are shared ways to finish a round, as a draw
 * or as player 1's win.
 */
package com.torvato.tusac_pro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Each part of the game, from the launch on, as a user taps through it. */
class GameFlowTest {
	/**
	 * The nanosecond suffix gives each test instance its own folder, so settings saved by one test
	 * don't reach another.
	 */
	private final String prefsDir = ".prefs/tusac-test-" + System.nanoTime() + "/";
	private GameDriver d;

	@AfterEach
	void exit(){
		// The folder is removed through d.run, which needs the application thread, so this must
		// come before d.exit.
		if(d != null){
			d.run(() -> Gdx.files.external(prefsDir).deleteDirectory());
			d.exit();
		}
	}

	/**
	 * Ending the running driver first lets a relaunch read what the previous launch wrote to the
	 * same prefsDir; tests use this to check what survives a restart.
	 */
	private GameDriver launch(){
		if(d != null) d.exit();
		d = new GameDriver(prefsDir);
		return d;
	}

	private GameDriver launchInEnglish(){
		launch();
		d.tap(d.field("langEN_btn"));
		// Until a language is chosen, the menu's playGame actor has width 0, so a positive width
		// shows the menu is built.
		d.waitFor(() -> d.<BaseActor>field("playGame").getWidth() > 0, 5);
		return d;
	}

	private void start(String button){
		d.tap(d.field(button));
		d.waitFor(() -> d.game.getScreen() instanceof GameScreen, 10);
	}

	private boolean visible(String name){
		return d.call(() -> d.<com.badlogic.gdx.scenes.scene2d.Actor>field(name).isVisible());
	}

	private void tapWhenVisible(String name){
		d.waitFor(() -> d.<BaseActor>field(name).isVisible(), 10);
		d.tap(d.field(name));
	}

	/** On your play turn: raises the last card you may play and plays it. */
	private Card playACard(){
		d.waitFor(() -> d.<Boolean>field("playTurn") && !d.<Boolean>field("playDone"), 10);
		// Scans from the end of your hand for the first card checkYouPlayCard accepts, so a
		// General, or a card in a meld while safety is on, is skipped. For example, a hand ending
		// in a General plays the card before it.
		Card c = d.call(() -> {
			for(int i = d.game.you.hand.size() - 1; i >= 0; i--)
				if(d.game.you.checkYouPlayCard(d.game.you.hand.get(i))) return d.game.you.hand.get(i);
			return null;
		});
		// The first tap raises the card, which makes play_btn appear; tapping that button plays
		// it.
		d.tap(c);
		tapWhenVisible("play_btn");
		return c;
	}

	/** Passes every offer, draws on your turn and plays when a card falls to you, to the round's end. */
	private int playToTheEnd(){
		int draws = 0;
		// A ten-minute bound (600,000 ms) turns a stuck round into a failed assertion instead of a
		// hung build.
		long end = System.currentTimeMillis() + 600_000;
		while(d.call(() -> d.game.getScreen() instanceof GameScreen)){
			assertTrue(System.currentTimeMillis() < end, "the round never ended");
			// The step is chosen in one call so all fields are read in the same frame. The screen
			// is checked again here because it can change after the loop test. Passing comes
			// first, then drawing, then playing.
			String step = d.call(() -> {
				if(!(d.game.getScreen() instanceof GameScreen)) return "";
				if(d.<BaseActor>field("pass_btn").isVisible() && d.<Boolean>field("pass_ready")) return "pass";
				if(d.<BaseActor>field("draw_btn").isVisible()) return "draw";
				if(d.<Boolean>field("playTurn") && !d.<Boolean>field("playDone")) return "play";
				return "";
			});
			if(step.equals("pass")) d.tap(d.field("pass_btn"));
			else if(step.equals("draw")){
				d.tap(d.field("draw_btn"));
				draws++;
			}
			else if(step.equals("play")) playACard();
			// Gives the computer seats frames to act before the next look.
			GameDriver.sleep(100);
		}
		return draws;
	}

	/** Lays your changed hand out on the table again, with no sorted copy left for the sort button. */
	private static void layOutYourHand(TusacProEN game) throws Exception{
		// Player.youClaimCard refreshes copyHand only when it is not empty, so a cleared copy
		// stays cleared.
		game.you.copyHand.clear();
		// showYouHand is private to GameScreen, so it is reached by reflection; callers run this
		// on the application thread, inside d.call.
		java.lang.reflect.Method show = GameScreen.class.getDeclaredMethod("showYouHand");
		show.setAccessible(true);
		show.invoke(game.getScreen());
	}

	/** A suit with no card of these values shown in a seat's displayBox (a dealt quad). */
	private static int freeSuit(TusacProEN game, int... values){
		// take never looks in displayBox, so a suit with none of these values shown still has all
		// four of each for take to find. For example, freeSuit(g, 4) gives the lowest suit,
		// counting from 0, with no shown Wagon.
		for(int suit = 0; suit < 4; suit++){
			boolean free = true;
			for(Player p : new Player[]{game.you, game.player1, game.player2, game.player3})
				for(Card c : p.displayBox)
					for(int v : values) free &= c.getValue() != v || c.getSuit() != suit;
			if(free) return suit;
		}
		throw new AssertionError("every suit is shown");
	}

	/** A card of that value and suit not in alreadyTaken, taken out of a seat's held cards or the deck, and off the table. */
	private static Card take(TusacProEN game, int value, int suit, List<Card> alreadyTaken){
		List<List<Card>> places = new ArrayList<>();
		for(Player p : new Player[]{game.you, game.player1, game.player2, game.player3}){
			places.add(p.hand);
			places.add(p.trash);
		}
		// Seats are searched before the deck. A card taken from a hand or trash is also removed
		// from its parent, so it no longer draws where it lay.
		for(List<Card> place : places)
			for(Card c : place)
				if(c.getValue() == value && c.getSuit() == suit && !alreadyTaken.contains(c)){
					place.remove(c);
					c.remove();
					return c;
				}
		// alreadyTaken keeps a card that was already put back into a hand or the deck from being
		// taken a second time.
		for(int i = 0; i < game.deck.cardsLeft(); i++){
			Card c = game.deck.get(i);
			if(c.getValue() == value && c.getSuit() == suit && !alreadyTaken.contains(c)){
				game.deck.remove(i);
				return c;
			}
		}
		throw new AssertionError("no free card " + value + "/" + suit);
	}

	/**
	 * While you deal: player 1 is left a General and a Horse, and you play an identical Horse,
	 * which player 1 wins on.
	 */
	private void youFeedPlayer1AWin(){
		// Waits for your play turn, so the deal is done before any card is moved.
		d.waitFor(() -> d.<Boolean>field("playTurn"), 10);
		Card horse = d.call(() -> {
			TusacProEN g = d.game;
			List<Card> set = new ArrayList<>();
			// The set is a General and two identical Horses of a suit with none of them shown.
			int suit = freeSuit(g, 1, 6);
			set.add(take(g, 1, suit, set));
			set.add(take(g, 6, suit, set));
			set.add(take(g, 6, suit, set));
			// Player 1's other cards go to the bottom of the deck, so no card leaves the game.
			for(Card c : g.player1.hand) g.deck.add(c);
			for(Card c : g.player1.trash) g.deck.add(c);
			g.player1.hand.clear();
			g.player1.trash.clear();
			g.player1.hand.add(set.get(0));
			g.player1.hand.add(set.get(1));
			// sortAll sets the comNum codes that player 1's claim checks read.
			g.player1.sortAll();
			g.you.hand.add(0, set.get(2));
			layOutYourHand(g);
			return set.get(2);
		});
		// With your Horse, player 1's held cards split into a lone General, a meld on its own, and
		// a pair of Horses, with nothing left over, which is what Player.win needs.
		d.tap(horse);
		tapWhenVisible("play_btn");
		d.waitFor(() -> d.game.getScreen() instanceof GameOverScreen, 20);
		assertSame(d.game.player1, d.game.winner);
	}

	@Test
	void firstLaunchAsksForALanguageThenOpensTheMenu(){
		launch();
		assertTrue(d.game.getScreen() instanceof GameMenu);
		// Before a language is chosen, the play button has no size yet.
		assertEquals(0, d.call(() -> d.<BaseActor>field("playGame").getWidth()));
		launchInEnglish();
		assertEquals("English", d.game.prefs.getString("lan"));
		launch();
		// On a relaunch with a saved language, the language buttons are not created, so the field
		// stays null.
		assertNull(d.field("langEN_btn"));
		assertTrue(d.call(() -> d.<BaseActor>field("playMatch").getWidth() > 0));
	}

	@Test
	void settingsAreKeptAcrossLaunches(){
		launchInEnglish();
		Object menu = d.game.getScreen();
		// Opened a second time, settings still close once: one listener on the close button.
		d.tap(d.field("settings"));
		d.tap(d.field("close_btn"));
		d.tap(d.field("settings"));
		d.waitFor(() -> d.<Table>field("setup").isVisible(), 5);
		assertEquals(1, d.call(() -> d.<BaseActor>field("close_btn").getListeners().size));
		GameDriver.sleep(200);
		// Each button sets one value that the relaunch checks: Vietnamese text, level 2, 10 dealer
		// wins, the blue background (bgColor 2) and a 300 score limit.
		for(String option : new String[]{"setVN_btn", "level2_btn", "plus10_btn", "bgBlue_btn", "set300_btn"}) d.tap(d.field(option));
		d.tap(d.field("close_btn"));
		// Closing settings after these changes replaces the menu screen, so the wait is for a new
		// screen object.
		d.waitFor(() -> d.game.getScreen() != menu, 5);
		launch();
		assertEquals(2, d.game.level);
		assertEquals(10, d.game.dealer_wins);
		assertEquals(2, d.game.bgColor);
		assertEquals(300, d.game.maxScore);
		assertEquals("Vietnamese", d.game.prefs.getString("lan"));
	}

	@Test
	void playMatchStartsEverySeatWithTheLimitAndTheMenuShowsTheBalance(){
		launchInEnglish();
		start("playMatch");
		// At the start of a match each seat holds 200; you and player 3 are checked.
		assertEquals(200, d.game.youMoney);
		assertEquals(200, d.game.player3Money);
		d.tap(d.field("mList"));
		// A match menu has six entries, one more than the five a single game shows in
		// theInGameMenu.
		assertTrue(d.call(() -> d.<Table>field("menuTable").getCells().size == 6));
		d.tap(d.field("mBalance"));
		assertTrue(visible("scoreTable"));
		d.tap(d.field("scoreClose_btn"));
		assertFalse(visible("scoreTable"));
	}

	@Test
	void theDealGivesTheDealerTwentyOneCardsAndShowsDealtQuads(){
		launchInEnglish();
		start("playGame");
		// A single game keeps no money, and with fresh settings you deal.
		assertEquals(0, d.game.youMoney);
		assertSame(d.game.you, d.field("dealer"));
		assertEquals(21, d.game.you.hand.size());
		d.run(() -> {
			for(Player p : new Player[]{d.game.player1, d.game.player2, d.game.player3}){
				// Each other seat holds 20 cards across hand, trash and shown quads. Dealt quads
				// are shown whole, so displayBox holds a multiple of four.
				assertEquals(20, p.hand.size() + p.trash.size() + p.displayBox.size());
				assertEquals(0, p.displayBox.size() % 4);
				// Computers keep their meld cards in hand, so cards coded 3 (KHAP) count three per
				// khap: six such cards make ksign 2, and ksign stops at 4.
				int khaps = 0;
				for(Card c : p.hand) if(c.getComNum() == 3) khaps++;
				assertEquals(Math.min(khaps / 3, 4), p.ksign);
			}
		});
		// Your dealer sign is animated by actions, while player 1's sign stays hidden.
		assertTrue(d.call(() -> d.<BaseActor>field("dealer_sign").getActions().size > 0));
		assertFalse(visible("dealer_sign1"));
	}

	@Test
	void atLevelTwoARandomSeatDealsAndLaterTheLastWinnerDeals(){
		launchInEnglish();
		// Level 2 is written to this test's prefs and read by the relaunch below.
		d.game.prefs.putInteger("level", 2);
		d.game.prefs.flush();
		launch();
		start("playGame");
		// At level 2, the seat picked to deal is already held in game.winner before any round is
		// won.
		assertTrue(d.game.winner != null);
		Player dealer = d.field("dealer");
		assertEquals(d.game.winner.name, dealer.name);
		// A computer dealer is expected to have played one of its 21 cards by now, so one is added
		// back for it.
		assertEquals(21, dealer.hand.size() + dealer.trash.size() + dealer.displayBox.size() + (dealer == d.game.you ? 0 : 1));
	}

	@Test
	void youPlayACardThenClaimTheDrawnCardWithTwoIdentical(){
		launchInEnglish();
		start("playGame");
		d.waitFor(() -> d.<Boolean>field("playTurn"), 10);
		// Two identical Wagons go to your hand and a third on top of the deck, drawn after your play.
		// A General goes to your hand too.
		List<Card> wagons = d.call(() -> {
			TusacProEN g = d.game;
			List<Card> set = new ArrayList<>();
			// freeSuit makes sure three Wagons of that suit can still be taken.
			int suit = freeSuit(g, 4);
			for(int i = 0; i < 3; i++) set.add(take(g, 4, suit, set));
			g.you.hand.add(0, set.get(0));
			g.you.hand.add(0, set.get(1));
			g.deck.add(0, set.get(2));
			// The General goes to the end of your hand, which the line reading the last card
			// relies on.
			g.you.hand.add(take(g, 1, freeSuit(g, 1), set));
			layOutYourHand(g);
			return set;
		});
		// A General is never played: raised after a card you may play, it leaves no play button.
		Card general = d.game.you.hand.get(d.game.you.hand.size() - 1);
		d.tap(wagons.get(0));
		assertTrue(visible("play_btn"));
		d.tap(general);
		assertFalse(visible("play_btn"));
		// A second tap on the General lowers it again before the play turn goes on.
		d.tap(general);
		Card played = playACard();
		assertFalse(d.game.you.hand.contains(played));
		// You draw on your turns and pass on offers until the rigged Wagon is the card on offer.
		// Each tap is followed by 300 ms so the seats can move.
		while(d.<Card>field("nowCard") != wagons.get(2)){
			d.waitFor(() -> visible("draw_btn") || (visible("pass_btn") && d.<Boolean>field("pass_ready")), 30);
			d.tap(d.field(visible("draw_btn") ? "draw_btn" : "pass_btn"));
			GameDriver.sleep(300);
		}
		// Once the offer can be answered, raising your two Wagons and submitting claims the third
		// into your displayBox.
		d.waitFor(() -> d.<Boolean>field("pass_ready"), 10);
		d.tap(wagons.get(0));
		d.tap(wagons.get(1));
		tapWhenVisible("submit_btn");
		d.waitFor(() -> d.game.you.displayBox.containsAll(wagons), 10);
		// The test expects the dealer field to stay on you after your claim.
		assertSame(d.game.you, d.field("dealer"));
	}

	@Test
	void aSeatPastTheNextOneMayNotTakeACardIntoAField(){
		launchInEnglish();
		start("playGame");
		d.waitFor(() -> d.<Boolean>field("playTurn"), 10);
		// Player 2 holds a Wagon and a Canon of one suit; every other Wagon, Canon and Horse of
		// that suit but the Horse you play goes to the bottom of the deck.
		Card horse = d.call(() -> {
			TusacProEN g = d.game;
			List<Card> set = new ArrayList<>();
			// All twelve Wagons, Canons and Horses of one suit are taken: indexes 0 to 3 are
			// Wagons, 4 to 7 Canons and 8 to 11 Horses.
			int suit = freeSuit(g, 4, 5, 6);
			for(int value = 4; value <= 6; value++)
				for(int i = 0; i < 4; i++) set.add(take(g, value, suit, set));
			// Player 2 gets one Wagon and one Canon. After sortAll, two kinds of one suit's Field
			// lie in its trash, the case Player.pending treats as waiting for one card.
			g.player2.hand.add(set.get(0));
			g.player2.hand.add(set.get(4));
			g.player2.sortAll();
			g.you.hand.add(set.get(8));
			for(Card c : set.subList(9, 12)) g.deck.add(c);
			for(int i = 1; i < 4; i++) g.deck.add(set.get(i));
			for(int i = 5; i < 8; i++) g.deck.add(set.get(i));
			layOutYourHand(g);
			return set.get(8);
		});
		d.tap(horse);
		tapWhenVisible("play_btn");
		// Both outcomes are waited for, so if player 2 takes the Horse the assertion below fails
		// clearly instead of timing out.
		d.waitFor(() -> d.game.you.unwantedCards.contains(horse) || d.game.player2.displayBox.contains(horse), 10);
		assertTrue(d.game.you.unwantedCards.contains(horse));
		// With the Horse passed over, the test expects player 1 in the dealer field.
		assertSame(d.game.player1, d.field("dealer"));
	}

	@Test
	void aWinEndsTheRoundAndContinueCarriesTheMoneyOver(){
		launchInEnglish();
		start("playMatch");
		youFeedPlayer1AWin();
		assertFalse(d.game.isDraw);
		int money = d.game.youMoney;
		d.tap(d.field("continue_btn"));
		d.waitFor(() -> d.game.getScreen() instanceof GameScreen, 10);
		// Continue keeps the money from the round that ended, and player 1, the winner, deals
		// next.
		assertEquals(money, d.game.youMoney);
		assertEquals("Player 1", d.<Player>field("dealer").name);
		// The new round reaches an offer to you.
		d.waitFor(() -> visible("pass_btn"), 10);
	}

	@Test
	void youWinAsMessiAndEachLoserCollectsItsBonus(){
		launchInEnglish();
		start("playMatch");
		d.waitFor(() -> d.<Boolean>field("playTurn"), 10);
		// You hold two identical Wagons and three identical Horses, whose fourths go to the bottom
		// of the deck and the third Wagon to its top. Player 2 is dealt four identical Elephants.
		List<Card> cards = d.call(() -> {
			TusacProEN g = d.game;
			List<Card> set = new ArrayList<>();
			// Indexes 0 to 3 are Wagons, 4 to 7 Horses and 8 to 11 Elephants, all of one suit with
			// none of these values shown.
			int suit = freeSuit(g, 3, 4, 6);
			for(int value : new int[]{4, 6, 3})
				for(int i = 0; i < 4; i++) set.add(take(g, value, suit, set));
			for(Card c : g.you.hand){
				c.remove();
				g.deck.add(c);
			}
			g.you.hand.clear();
			g.you.hand.addAll(set.subList(0, 2));
			g.you.hand.addAll(set.subList(4, 7));
			g.deck.add(0, set.get(2));
			g.deck.add(set.get(3));
			g.deck.add(set.get(7));
			g.player2.hand.addAll(set.subList(8, 12));
			// showFourKind moves the four Elephants to displayBox as a quan, which countScore
			// turns into bonus8 = 8 for player 2.
			g.player2.showFourKind();
			layOutYourHand(g);
			return set;
		});
		// Playing a Horse of the three makes you messi; the drawn Wagon then makes your hand whole.
		d.tap(cards.get(4));
		tapWhenVisible("play_btn");
		// With two Wagons and three Horses, 0 cards are left over. Without one Horse, the two
		// pairs still leave 0, and 0 >= 0 marks the card as in a meld, so youPlay sets messi.
		assertTrue(d.game.you.messi);
		d.waitFor(() -> visible("pass_btn") && d.<Boolean>field("pass_ready"), 20);
		assertSame(cards.get(2), d.field("nowCard"));
		// Your two Wagons claim the drawn third as a khap, and the two Horses left make a pair, so
		// nothing is left over.
		d.tap(cards.get(0));
		d.tap(cards.get(1));
		tapWhenVisible("submit_btn");
		d.waitFor(() -> d.game.getScreen() instanceof GameOverScreen, 20);
		assertSame(d.game.you, d.game.winner);
		TusacProEN g = d.game;
		assertTrue(g.player2.bonus >= 8);
		// Money only moves between seats: four seats at 200 still sum to 800.
		assertEquals(800, g.youMoney + g.player1Money + g.player2Money + g.player3Money);
	}

	@Test
	void aDrawnGameWhenSevenCardsAreLeftThenTheNextWinIsNoDraw(){
		launchInEnglish();
		start("playGame");
		// Removing at index 0 takes cards off the top until seven are left.
		d.run(() -> {
			while(d.game.deck.cardsLeft() > 7) d.game.deck.remove(0);
		});
		playToTheEnd();
		// The round ends as a draw with the deck still holding those seven cards.
		assertTrue(d.game.isDraw);
		assertEquals(7, d.game.deck.cardsLeft());
		// A non-null stage shows the button has been added to the result screen.
		d.waitFor(() -> d.<BaseActor>field("playagain_btn").getStage() != null, 5);
		d.tap(d.field("playagain_btn"));
		d.waitFor(() -> d.game.getScreen() instanceof GameMenu, 10);
		// Going back to the menu clears the winner.
		assertNull(d.game.winner);
		start("playGame");
		youFeedPlayer1AWin();
		assertFalse(d.game.isDraw);
		d.tap(d.field("playagain_btn"));
		d.waitFor(() -> d.game.getScreen() instanceof GameMenu, 10);
		// A drawn first round of a match at level 2 pays nobody, and the seat picked at random deals again.
		d.game.prefs.putInteger("level", 2);
		d.game.prefs.flush();
		launch();
		start("playMatch");
		// Recorded so the checks after the draw can tell that the same seat was kept.
		String picked = d.game.winner.name;
		d.run(() -> {
			while(d.game.deck.cardsLeft() > 7) d.game.deck.remove(0);
		});
		playToTheEnd();
		assertTrue(d.game.isDraw);
		TusacProEN g = d.game;
		assertEquals(List.of(200, 200, 200, 200), List.of(g.youMoney, g.player1Money, g.player2Money, g.player3Money));
		assertEquals(List.of(0, 0, 0, 0), List.of(g.youPoint, g.player1Point, g.player2Point, g.player3Point));
		assertEquals(picked, g.winner.name);
		d.tap(d.field("continue_btn"));
		d.waitFor(() -> d.game.getScreen() instanceof GameScreen, 10);
		assertEquals(picked, d.<Player>field("dealer").name);
	}

	@Test
	void newGameOnTheResultScreenGoesBackToTheMenu(){
		launchInEnglish();
		start("playMatch");
		youFeedPlayer1AWin();
		d.tap(d.field("newgame_btn"));
		d.waitFor(() -> d.game.getScreen() instanceof GameMenu, 10);
		assertNull(d.game.winner);
		// New game resets maxScore to 0 as well as the winner.
		assertEquals(0, d.game.maxScore);
	}

	@Test
	void aWholeRoundOfPassesEndsInAWinOrADraw(){
		launchInEnglish();
		start("playGame");
		int draws = playToTheEnd();
		assertTrue(d.game.getScreen() instanceof GameOverScreen);
		// The test accepts a draw only with seven cards left; otherwise a winner must be set.
		assertTrue(d.game.isDraw ? d.game.deck.cardsLeft() == 7 : d.game.winner != null);
		int offered = 0;
		for(Player p : new Player[]{d.game.player1, d.game.player2, d.game.player3}) offered += p.unwantedCards.size();
		// The computer seats passed over at least one card, and you drew at least once.
		assertTrue(offered > 0);
		assertTrue(draws > 0);
	}

	@Test
	void dragReordersYourHandAndTheSortButtonSortsIt(){
		launchInEnglish();
		start("playGame");
		Card first = d.game.you.hand.get(0);
		d.run(() -> {
			InputProcessor in = Gdx.input.getInputProcessor();
			// y = HEIGHT - 100 is in screen coordinates, which grow downward, so the touch lands
			// 100 pixels above the bottom edge of the stage.
			int x = (int)(first.getX() + first.getWidth() / 2), y = GameDriver.HEIGHT - 100;
			in.touchDown(x, y, 0, 0);
			// Thirty 10-pixel steps drag 300 pixels, five widths of a 60-pixel card at 1280 wide;
			// the card must end at least four places along.
			for(int dx = 10; dx <= 300; dx += 10) in.touchDragged(x + dx, y, 0);
			in.touchUp(x + 300, y, 0, 0);
		});
		assertTrue(d.game.you.hand.indexOf(first) >= 4);
		assertTrue(visible("sortCards_btn"));
		d.tap(d.field("sortCards_btn"));
		// The sort button puts the sorted copy back as your hand and hides itself.
		assertEquals(d.game.you.copyHand, d.game.you.hand);
		assertFalse(visible("sortCards_btn"));
	}

	/** Taps each seat's hand, sees its cards' view open, then closes it with its close button. */
	private void openAndClose(String[][] seats){
		for(String[] seat : seats){
			d.tap(d.field(seat[0]));
			assertTrue(visible(seat[1]));
			// A short pause between opening a view and tapping its close button.
			GameDriver.sleep(100);
			d.tap(d.field(seat[2]));
			assertFalse(visible(seat[1]));
		}
	}

	@Test
	void eachSeatsCardsOpenAndCloseAtTheTableAndOnTheResultScreen(){
		launchInEnglish();
		start("playMatch");
		// Each row names the actor tapped, the view it opens and the button that closes it.
		String[][] seats = {{"youhand", "displayTable", "close_btn"}, {"p1backhand", "displayTable1", "close_btn1"},
				{"p2backhand", "displayTable2", "close_btn2"}, {"p3backhand", "displayTable3", "close_btn3"}};
		openAndClose(seats);
		youFeedPlayer1AWin();
		// On the result screen, the same taps open each seat's card view.
		String[][] result = {{"youhand", "ycard", "close_btn"}, {"p1backhand", "p1card", "close_btn1"},
				{"p2backhand", "p2card", "close_btn2"}, {"p3backhand", "p3card", "close_btn3"}};
		openAndClose(result);
	}

	@Test
	void theInGameMenu(){
		launchInEnglish();
		start("playGame");
		d.tap(d.field("mList"));
		assertTrue(visible("menuTable"));
		// A single game shows five entries; a match adds one.
		assertEquals(5, d.call(() -> d.<Table>field("menuTable").getCells().size));
		d.tap(d.field("mSafety_on"));
		assertTrue(d.game.you.safety_on);
		d.tap(d.field("mSafety_off"));
		assertFalse(d.game.you.safety_on);
		d.tap(d.field("mGuide"));
		ScrollPane guide = d.field("scrollGuide");
		assertTrue(d.call(guide::isVisible));
		// Swipes up scroll the guide down to its close button at the bottom.
		for(int swipe = 0; swipe < 5; swipe++){
			d.run(() -> {
				InputProcessor in = Gdx.input.getInputProcessor();
				// Each swipe starts at screen y 690 and drags up 600 pixels, which scrolls the
				// pane down.
				int x = 400, y = GameDriver.HEIGHT - 30;
				in.touchDown(x, y, 0, 0);
				for(int dy = 10; dy <= 600; dy += 10) in.touchDragged(x, y - dy, 0);
				in.touchUp(x, y - 600, 0, 0);
			});
			GameDriver.sleep(300);
		}
		// Waits for the bottom edge and for the visual scroll to reach its target, so gclose is in
		// its final place before the tap.
		d.waitFor(() -> guide.isBottomEdge() && guide.getVisualScrollY() == guide.getScrollY(), 10);
		d.tap(d.field("gclose"));
		assertFalse(d.call(guide::isVisible));
		// Opened again, the guide shows the pane built the first time.
		d.tap(d.field("mList"));
		// Closing the guide may leave the menu open or shut, so mList is tapped again only when
		// the menu is hidden.
		if(!visible("menuTable")) d.tap(d.field("mList"));
		d.tap(d.field("mGuide"));
		assertSame(guide, d.field("scrollGuide"));
		assertTrue(d.call(guide::isVisible));
		d.tap(d.field("gclose"));
		d.tap(d.field("mList"));
		d.tap(d.field("mClose"));
		assertFalse(visible("menuTable"));
		Object table = d.game.getScreen();
		// These are captured before the redeal, since the new table has its own fields.
		List<Texture> backgrounds = List.of(d.field("table_bg"), d.field("table_bg_gold"), d.field("score_tbg"));
		d.tap(d.field("mList"));
		d.tap(d.field("mSafety_on"));
		d.tap(d.field("mRedeal"));
		assertTrue(d.game.getScreen() instanceof GameScreen);
		// Redeal builds a new GameScreen rather than reusing the one that was left.
		assertNotSame(table, d.game.getScreen());
		// The table that was left gave its background textures back.
		for(Texture t : backgrounds) assertEquals(0, t.getTextureObjectHandle());
		// Safety turned on stays on at the new table, and the menu offers to turn it off.
		assertTrue(d.game.you.safety_on);
		d.tap(d.field("mList"));
		assertTrue(visible("mSafety_off"));
		d.tap(d.field("mSafety_off"));
		assertFalse(d.game.you.safety_on);
		d.tap(d.field("mNewMatch"));
		assertTrue(d.game.getScreen() instanceof GameMenu);
	}
}
