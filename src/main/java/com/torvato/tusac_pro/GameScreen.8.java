package com.torvato.tusac_pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Timer;

public class GameScreen extends BaseScreen {
	private BaseActor bg;
	private Player you;
	private Player dealer;
	private Deck deck;
	private Card nowCard;
	private float drawTimeout;
	private BaseActor cardDeck;
	private BaseActor level;
	private BaseActor nlevel;
	private BaseActor guide;
	private BaseActor nguide;
	private BaseActor sort;
	private BaseActor nsort;
	private BaseActor gclose;
	private BaseActor play_btn;
	private BaseActor play_btn_no;
	private BaseActor submit_btn;
	private BaseActor submit_btn_no;
	private BaseActor pass_btn;
	private BaseActor draw_btn;
	private BaseActor close_btn;
	private BaseActor close_btn1;
	private BaseActor close_btn2;
	private BaseActor close_btn3;
	private BaseActor balance;
	private BaseActor nbalance;
	private BaseActor safetyon;
	private BaseActor nsafetyon;
	private BaseActor safetyoff;
	private BaseActor nsafetyoff;
	private BaseActor redeal;
	private BaseActor nredeal;
	private BaseActor newmatch;
	private BaseActor nnewmatch;
	private BaseActor goback_btn;
	private BaseActor startGame;
	private BaseActor nstartGame;
	private BaseActor startMatch;
	private BaseActor nstartMatch;
	private BaseActor menu;
	private BaseActor nmenu;
	private BaseActor discard;
	private BaseActor ndiscard;
	private BaseActor submit;
	private BaseActor nsubmit;
	private BaseActor draw;
	private BaseActor ndraw;
	private BaseActor pass;
	private BaseActor npass;
	private BaseActor contMatch;
	private BaseActor ncontMatch;
	private BaseActor playAgain;
	private BaseActor nplayAgain;
	private BaseActor anotherMatch;
	private BaseActor nanotherMatch;
	private BaseActor playgen;
	private BaseActor playadv;
	private BaseActor playele;
	private BaseActor playwag;
	private BaseActor playcan;
	private BaseActor playhor;
	private BaseActor playsol;
	private BaseActor claim_priority;
	private BaseActor mGuide;
	private BaseActor mList;
	private BaseActor mNewMatch;
	private BaseActor mSafety_on;
	private BaseActor mSafety_off;
	private BaseActor mBalance;
	private BaseActor mRedeal;
	private BaseActor mClose;
	private BaseActor khui;
	private BaseActor nkhui;
	private BaseActor khap;
	private BaseActor nkhap;
	private BaseActor quan;
	private BaseActor nquan;
	private BaseActor lastwin;
	private BaseActor nlastwin;
	private BaseActor winner2x;
	private BaseActor nwinner2x;
	private BaseActor mplaygen;
	private BaseActor mplayadv;
	private BaseActor mplayele;
	private BaseActor mplaywag;
	private BaseActor mplaycan;
	private BaseActor mplayhor;
	private BaseActor mplaysol;
	private BaseActor mclaim_priority;
	private Sound submitSound;
	private Sound drawSound;
	private Sound dingSound;
	private Sound doiSound;
	private Sound khuiSound;
	private Sound sortSound;
	private BaseActor mhowtoplay;

	// Dealer signs and pass text
	private BaseActor dealer_sign;
	private BaseActor dealer_sign1;
	private BaseActor dealer_sign2;
	private BaseActor dealer_sign3;
	private BaseActor passText;

	// Player BackHand
	private BaseActor p1backhand, p2backhand, p3backhand;

	private boolean p2_has4;
	private BaseActor dsign, ndsign;
	private BaseActor khapmark, nkhapmark;

	// Player Display
	private Table displayTable, displayTable1, displayTable2, displayTable3;

	private BaseActor p1_ksign1;
	private BaseActor p1_ksign2;
	private BaseActor p1_ksign3;
	private BaseActor p1_ksign4;
	private BaseActor p2_ksign1;
	private BaseActor p2_ksign2;
	private BaseActor p2_ksign3;
	private BaseActor p2_ksign4;
	private BaseActor p3_ksign1;
	private BaseActor p3_ksign2;
	private BaseActor p3_ksign3;
	private BaseActor p3_ksign4;
	private BaseActor pyou;
	private BaseActor pp1;
	private BaseActor pp2;
	private BaseActor pp3;
	private BaseActor meltedCards;
	private BaseActor trash;
	private BaseActor youhand;

	// Number of Cards each player holds
	private BaseActor yhandn;
	private BaseActor p1handn;
	private BaseActor p2handn;
	private BaseActor p3handn;
	private Label.LabelStyle style;
	private Label cardLeft;
	private BaseActor yhand;
	private BaseActor p1hand;
	private BaseActor p2hand;
	private BaseActor p3hand;

	/**
	 * Discards the current card for the current dealer and passes the turn to the next player. If
	 * the deck still holds more than 7 cards, that player draws next.
	 */
	private void drawNowCard() {
		// The card goes into the outgoing dealer's unwanted list before dealer moves on, so the
		// discard is credited to the player who passed it up.
		dealer.unwantedCards.add(nowCard);
		nowCard.addAction(Actions.sequence(Actions.delay(1), Actions.fadeOut(1)));
		dealer = dealer.next;
		// passText has two fade-in positions. When p2_has4 is set it goes low, just above the
		// local hand; otherwise it goes high, under the top player's back hand. Both are lowered
		// by one ksign height.
		if (p2_has4) {
			passText.addAction(Actions.sequence(Actions.fadeOut(0), Actions.moveTo(
					(Gdx.graphics.getWidth() - passText.getWidth()) / 2, cardHeight + youhand.getHeight() * (1.5f) + passText.getHeight() + 5 - p2_ksign1.getHeight()),
					Actions.fadeIn(1)));
		} else {
			passText.addAction(Actions.sequence(Actions.fadeOut(0),
					Actions.moveTo((Gdx.graphics.getWidth() - passText.getWidth()) / 2,
							viewHeight - p2backhand.getHeight() - passText.getHeight() * (1.5f) - p2_ksign1.getHeight()),
					Actions.fadeIn(1)));
		}
		if (game.deck.cardsLeft() == 7) {// The game ends when 7 cards remain in the deck
			gameOver(1);
		} else {
			// When the turn reaches the local player, the next card waits for their draw. For any
			// other player, the card is drawn and animated automatically.
			if (dealer == you) {
				setForDraw();
			} else {
				// setNowCardOn marks the drawn card as the one now open for claiming.
				nowCard = game.deck.drawCard();
				nowCard.setNowCardOn(true);
				// The draw animation runs only after drawTimeout seconds, but setForSubmit below
				// runs at once. The submit controls are therefore live before the card has visibly
				// arrived.
				Timer.schedule(new Timer.Task() {
					@Override
					public void run() {
						drawAnimation();
					}
				}, drawTimeout);
				setForSubmit();
				cardLeft.setVisible(false);
				// A new label replaces the count each turn; the previous one is only hidden, not
				// removed from the stage.
				cardLeft = new Label(String.valueOf(deck.getSize()), style);
				cardLeft.setPosition(viewWidth / 6, viewHeight / 5 * 4);
				mainStage.addActor(cardLeft);
				cardLeft.setVisible(true);
			}

		}

	}

	/**
	 * The checks run in a fixed priority: three, king, two, single. Only the first one that
	 * returns true takes effect, because Java does not evaluate the later else-if branches. If
	 * none matches, the card is discarded and play moves on.
	 */
	private void processPlay() {
		if (hasThree()) {
			dealer.showAllCards();
		} else if (claimKing()) {
			dealer.showAllCards();
		} else if (hasTwo()) {
			dealer.showAllCards();
		} else if (hasSingle()) {
			dealer.showAllCards();
		} else {
			drawNowCard();
		}
	}

	/**
	 * Uses the same priority chain as processPlay, so a pass and a play lead to identical
	 * follow-up.
	 */
	private void processPass() {
		// Check to see if dealer holds 3
		if (hasThree()) {
			dealer.showAllCards();
		} else if (claimKing()) {
			dealer.showAllCards();
		} else if (hasTwo()) {
			dealer.showAllCards();
		} else if (hasSingle()) {
			dealer.showAllCards();
		} else {
			drawNowCard();
		}
	}

	/**
	 * Tries to let the local player claim nowCard with the cards selected in tempHand. If the
	 * claim fails, it falls back to the same priority chain as play and pass.
	 */
	private void processSubmit() {

		// Cards of value 1 follow a different claim rule, handled separately below.
		if (nowCard.getValue() != 1) {
			int v = nowCard.getValue();
			int s = nowCard.getSuit();
			// Since && binds tighter than ||, this accepts exactly 3 or exactly 2 selected cards,
			// each matching nowCard in both value and suit. Example: nowCard is value 5, suit 2; a
			// selection of two cards that are both value 5, suit 2 qualifies. A selection of one
			// card, or of four cards, does not.
			if (you.tempHand.size() == 3 && you.tempHand.get(0).getValue() == v && you.tempHand.get(0).getSuit() == s
					&& you.tempHand.get(1).getValue() == v && you.tempHand.get(1).getSuit() == s
					&& you.tempHand.get(2).getValue() == v && you.tempHand.get(2).getSuit() == s
					|| (you.tempHand.size() == 2 && you.tempHand.get(0).getValue() == v
							&& you.tempHand.get(0).getSuit() == s && you.tempHand.get(1).getValue() == v
							&& you.tempHand.get(1).getSuit() == s)) {
				submitAnimation();
				// After a successful claim the local player becomes dealer, and the return skips
				// the fallback chain.
				you.youClaimCard(nowCard, 2);
				dealer = you;
				showYouHand();
				setForPlay();
				return;
			}
		}
		// For value 1, only the first selected card is examined. It must have comNum 3, value 1
		// and nowCard's suit. tempHand must therefore hold at least one card here, because get(0)
		// is called without a size check.
		if (nowCard.getValue() == 1 && you.tempHand.get(0).getComNum() == 3 && you.tempHand.get(0).getValue() == 1
				&& you.tempHand.get(0).getSuit() == nowCard.getSuit()) {
			submitAnimation();
			you.youClaimCard(nowCard, 2);
			dealer = you;
			showYouHand();
			setForPlay();
			return;
		}

		if (hasThree()) {
			dealer.showAllCards();
		} else if (claimKing()) {
			dealer.showAllCards();
		} else if (hasTwo()) {
			dealer.showAllCards();
		} else if (hasSingle()) {
			dealer.showAllCards();
		} else {
			drawNowCard();
		}

	}

	@Override
	public void dispose() {
		submitSound.dispose();
		drawSound.dispose();
		dingSound.dispose();
		doiSound.dispose();
		khuiSound.dispose();
		sortSound.dispose();
		dealer_sign.dispose();
		dealer_sign1.dispose();
		dealer_sign2.dispose();
		dealer_sign3.dispose();
		p1backhand.dispose();
		p2backhand.dispose();
		p3backhand.dispose();
		cardDeck.dispose();
		play_btn.dispose();
		play_btn_no.dispose();
		submit_btn.dispose();
		submit_btn_no.dispose();
		pass_btn.dispose();
		draw_btn.dispose();
		close_btn.dispose();
		close_btn1.dispose();
		close_btn2.dispose();
		close_btn3.dispose();
		passText.dispose();
		// The tables are only emptied of children, not disposed.
		displayTable.clearChildren();
		displayTable1.clearChildren();
		displayTable2.clearChildren();
		displayTable3.clearChildren();
		p1_ksign1.dispose();
		p1_ksign2.dispose();
		p1_ksign3.dispose();
		p1_ksign4.dispose();
		p2_ksign1.dispose();
		p2_ksign2.dispose();
		p2_ksign3.dispose();
		p2_ksign4.dispose();
		p3_ksign1.dispose();
		p3_ksign2.dispose();
		p3_ksign3.dispose();
		p3_ksign4.dispose();
		pyou.dispose();
		pp1.dispose();
		pp2.dispose();
		pp3.dispose();
		meltedCards.dispose();
		trash.dispose();

		// Player Hand and Number of Cards Display
		if (yhand != null)
			yhand.dispose();
		if (yhandn != null)
			yhandn.dispose();
		if (p1hand != null)
			p1hand.dispose();
		if (p2hand != null)
			p2hand.dispose();
		if (p3hand != null)
			p3hand.dispose();
		if (p1handn != null)
			p1handn.dispose();
		if (p2handn != null)
			p2handn.dispose();
		if (p3handn != null)
			p3handn.dispose();

		// Menu Display
		if (level != null)
			level.dispose();
		if (nlevel != null)
			nlevel.dispose();
		if (guide != null)
			guide.dispose();
		if (nguide != null)
			nguide.dispose();
		if (balance != null)
			balance.dispose();
		if (nbalance != null)
			nbalance.dispose();
		if (safetyon != null)
			safetyon.dispose();
		if (nsafetyon != null)
			nsafetyon.dispose();
		if (safetyoff != null)
			safetyoff.dispose();
		if (nsafetyoff != null)
			nsafetyoff.dispose();
		if (nsafetyon != null)
			nsafetyon.dispose();
		if (safetyon != null)
			safetyon.dispose();
		if (redeal != null)
			redeal.dispose();
		if (nredeal != null)
			nredeal.dispose();
		if (newmatch != null)
			newmatch.dispose();
		if (nnewmatch != null)
			nnewmatch.dispose();
		if (goback_btn != null)
			goback_btn.dispose();
		if (sort != null)
			sort.dispose();
		if (nsort != null)
			nsort.dispose();
		if (gclose != null)
			gclose.dispose();
		if (startGame != null)
			startGame.dispose();
		if (nstartGame != null)
			nstartGame.dispose();
		if (startMatch != null)
			startMatch.dispose();
		if (nstartMatch != null)
			nstartMatch.dispose();
		if (menu != null)
			menu.dispose();
		if (nmenu != null)
			nmenu.dispose();
		if (discard != null)
			discard.dispose();
		if (ndiscard != null)
			ndiscard.dispose();
		if (submit != null)
			submit.dispose();
		if (nsubmit != null)
			nsubmit.dispose();
		if (draw != null)
			draw.dispose();
		if (ndraw != null)
			ndraw.dispose();
		if (pass != null)
			pass.dispose();
		if (npass != null)
			npass.dispose();
		if (contMatch != null)
			contMatch.dispose();
		if (ncontMatch != null)
			ncontMatch.dispose();
		if (playAgain != null)
			playAgain.dispose();
		if (nplayAgain != null)
			nplayAgain.dispose();
		if (anotherMatch != null)
			anotherMatch.dispose();
		if (nanotherMatch != null)
			nanotherMatch.dispose();
		if (dsign != null)
			dsign.dispose();
		if (ndsign != null)
			ndsign.dispose();
		if (khapmark != null)
			khapmark.dispose();
		if (nkhapmark != null)
			nkhapmark.dispose();

		if (mList != null)
			mList.dispose();
		if (mGuide != null)
			mGuide.dispose();
		if (mSafety_on != null)
			mSafety_on.dispose();
		if (mSafety_off != null)
			mSafety_off.dispose();
		if (mBalance != null)
			mBalance.dispose();
		if (mRedeal != null)
			mRedeal.dispose();
		if (mNewMatch != null)
			mNewMatch.dispose();
		if (mClose != null)
			mClose.dispose();
		if (khap != null)
			khap.dispose();
		if (nkhap != null)
			nkhap.dispose();
		if (khui != null)
			khui.dispose();
		if (nkhui != null)
			nkhui.dispose();
		if (quan != null)
			quan.dispose();
		if (nquan != null)
			nquan.dispose();
		if (lastwin != null)
			lastwin.dispose();
		if (nlastwin != null)
			nlastwin.dispose();
		if (winner2x != null)
			winner2x.dispose();
		if (nwinner2x != null)
			nwinner2x.dispose();

		if (goback_btn != null)
			goback_btn.dispose();

		if (mhowtoplay != null)
			mhowtoplay.dispose();
		if (playgen != null)
			playgen.dispose();
		if (mplaygen != null)
			mplaygen.dispose();
		if (playadv != null)
			playadv.dispose();
		if (mplayadv != null)
			mplayadv.dispose();
		if (playele != null)
			playele.dispose();
		if (mplayele != null)
			mplayele.dispose();
		if (playwag != null)
			playwag.dispose();
		if (mplaywag != null)
			mplaywag.dispose();
		if (playcan != null)
			playcan.dispose();
		if (mplaycan != null)
			mplaycan.dispose();
		if (playhor != null)
			playhor.dispose();
		if (mplayhor != null)
			mplayhor.dispose();
		if (playsol != null)
			playsol.dispose();
		if (mplaysol != null)
			mplaysol.dispose();
		if (claim_priority != null)
			claim_priority.dispose();
		if (mclaim_priority != null)
			mclaim_priority.dispose();
		// The stage is disposed last, after every actor on it has released its own resources.
		bg.dispose();
		mainStage.dispose();
	}

}
