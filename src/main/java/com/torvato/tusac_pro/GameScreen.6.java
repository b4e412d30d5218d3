package com.torvato.tusac_pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * The game table screen. Touches are routed by touchDown, which compares the hit actor with the
 * fields below one at a time.
 */
public class GameScreen extends BaseScreen
{

	/**
	 * During your play turn this is the card raised in your hand. After a draw it is the card
	 * taken from the deck, and claim checks use it as the card to claim. It can be null.
	 */
	private Card nowCard;  // Current card
	private Card selectingCard;
	private Deck deck;

	private Player you, player1, player2, player3;
	/**
	 * playTurn with playDone false allows choosing a card to play; claimTurn allows choosing cards
	 * for a claim.
	 */
	private boolean playTurn, claimTurn, passDone, passing, playDone, pass_ready, submitDone, newNowCard, showMenu;
	private Table displayTable, displayTable1, displayTable2, displayTable3, guideTable, menuTable, scoreTable;
	private Actor hitActor;
	private Label.LabelStyle style;
	private Label cardLeft;
	private ScrollPane scrollGuide;

	private BaseActor yhand, p1hand,  p2hand,   startGame, startMatch, playAgain,
			  p3hand, p1backhand, p2backhand, p3backhand, gclose, goback_btn,
			  play_btn, pass_btn, submit_btn, play_btn_no, submit_btn_no, sortCards_btn, draw_btn,
			  youhand, dealer_sign, dealer_sign1, dealer_sign2, dealer_sign3, menu, balance,
			  mSafety_off, mSafety_on, mClose, mNewMatch, mBalance, guide, mRedeal,
			  discard, draw, submit, pass, dsign, khapmark, scoreClose_btn,
			  redeal, safetyon, safetyoff, newmatch, khap, khui, quan, lastwin,
			  winner2x, mhowtoplay, playgen, playadv, playele, playwag, sort,
			  playcan, playhor, playsol, mGuide, mList, nmenu, ndiscard, ndraw,
			  nsubmit, npass, nanotherMatch, ncontMatch, nplayAgain, ndsign,
				nkhapmark, nbalance, nsafetyon, nsafetyoff, nredeal, nnewmatch,
				nkhap, nkhui, nquan, nlastwin, nwinner2x, yhandn, p1handn,  p2handn, claim_priority,
			  p3handn, nsort, nstartGame, nstartMatch, nguide, passText, mclaim_priority,
			  close_btn, close_btn1, close_btn2, close_btn3, anotherMatch, contMatch;
	private BaseActor mplaygen, mplayadv, mplayele, mplaywag, mplaycan, mplayhor, mplaysol;

	/**
	 * Hit-tests the main stage at the touch point and acts on the actor found. Returns true when a
	 * button, hand view or menu item handled the touch. Returns false for a card, for the pass
	 * button while not ready, for a miss, and for any actor not listed below.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		boolean gotHit = false;
		// screenToStageCoordinates turns screen coordinates, with y growing downward, into stage
		// coordinates, and writes the result into the same vector it returns.
		Vector2 vec = mainStage.screenToStageCoordinates(new Vector2(x, y));
		// Passing false makes the hit test ignore each actor's touchable setting, so actors set to
		// non-touchable can still be returned here.
		hitActor = mainStage.hit(vec.x, vec.y, false);

		if ( hitActor != null )
		{
			if (isACard(hitActor))
			{
				selectingCard = (Card) hitActor;
				// Cards marked with setNowCardOn(true), such as the card just drawn from the deck,
				// are skipped here, so the table card can never be picked up as if it were in the
				// hand.
				if (!selectingCard.getNowCardOn()){ //Nếu ko phải là card đang ở sân
					vec.set(x, y);
					// Card taps act only during your play turn before a card has been played, or
					// during a claim turn. At any other time they change nothing.
					if (playTurn && !playDone)// Nếu đến lượt bạn
					{
						if (selectingCard.getSelectedForPlay()) //Nếu chọn mà quay lại card đã chọn thì không chọn card đó nữa
						{
							selectingCard.setSelectedForPlay(false);
							// In the hand, y 0 is the resting height and y 40 marks a chosen card.
							// Play and claim selection use the same two heights.
							selectingCard.setPosition(selectingCard.getX(), 0);
							nowCard = null;
							play_btn.setVisible(false);
						} else {
							selectingCard.setPosition(selectingCard.getX(), 40);
							selectingCard.setSelectedForPlay(true);
							if (nowCard != null){
								// Only one card is raised for play at a time. The card chosen
								// before is lowered back to y 0 before nowCard is replaced.
								nowCard.setPosition(nowCard.getX(), 0);
							}
							nowCard = selectingCard;
							// The play button is shown only when checkYouPlayCard accepts the
							// chosen card.
							if (you.checkYouPlayCard(selectingCard)) {//kiểm tra xem lá có đánh được k
								play_btn.setVisible(true);
							}
                        }

                    }
                    else if(claimTurn) {//Nếu đến lượt mang
                        if (selectingCard.getSelectedForClaim()) //Nếu chọn mà quay lại card đã chọn thì không chọn card đó nữa
                        {
                            selectingCard.setSelectedForClaim(false);
                            selectingCard.setPosition(selectingCard.getX(), 0);
                            // tempHand collects the cards chosen for a claim. Deselecting takes
                            // the card out again, so it holds exactly the raised cards.
                            you.tempHand.remove(selectingCard);
                        } else {
                            selectingCard.setPosition(selectingCard.getX(), 40);
                            selectingCard.setSelectedForClaim(true);
                            you.tempHand.add(selectingCard);
                        }
						// The claim is re-checked against nowCard after every toggle, with
						// tempHand already updated. The buttons therefore follow the current set
						// of chosen cards, and exactly one of submit and pass is left visible.
						if (you.youCheckClaimCard(nowCard)) {//kiểm tra xem lá có mang được k
							submit_btn.setVisible(true);
							pass_btn.setVisible(false);
						}else
						{
							submit_btn.setVisible(false);
							pass_btn.setVisible(true);
						}

                    }

                }
				// A card tap always returns false, even when it changed the selection. The touch
				// is reported as unhandled and can still reach a later input processor.
				gotHit = false;
			}
			else if( hitActor.equals(play_btn) )
			{
				// Setting playDone stops the card-selection branch from acting until the flag is
				// cleared.
				playDone = true;
				playTurn = true;
				newNowCard = true;
				passing = false;
				youPlayAnimation();
				play_btn.setVisible(false);
				play_btn_no.setVisible(false);
				// youPlay receives nowCard, which at this point is the card raised in the hand.
				// showYouHand runs after it, so the hand is laid out once the play has been
				// applied.
				you.youPlay(nowCard);
				showYouHand();
				gotHit = true;
			}
			else if(hitActor.equals(pass_btn)){
				// Pass is accepted only while pass_ready is set. Clearing it makes a second tap do
				// nothing until the flag is raised again, and while it is unset the tap returns
				// false.
				if (pass_ready) {
					passDone = true;
					passing = true;
					playTurn = false;
                    submit_btn.setVisible(false);
                    submit_btn_no.setVisible(false);
                    pass_btn.setVisible(false);
                    // A zero-length fadeOut hides passText at once instead of fading it over time.
                    passText.addAction(Actions.fadeOut(0));
					pass_ready = false;
					gotHit = true;
				} else {
					gotHit = false;
				}
			}
			else if(hitActor.equals(submit_btn)){
				submitDone = true;
				claimTurn = false;
				playTurn = false;
				passing = false;
				submit_btn.setVisible(false);
				submit_btn_no.setVisible(false);
				pass_btn.setVisible(false);
				passText.addAction( Actions.fadeOut(0) );
				gotHit = true;
			}
			else if( hitActor.equals(draw_btn) )
			{
				// The drawn card becomes nowCard and is marked as the table card. Later taps on it
				// skip the selection branch, and claim checks run against it.
				nowCard = game.deck.drawCard();
				nowCard.setNowCardOn(true);
				drawAnimation();
				draw_btn.setVisible(false);
				setForSubmit();
				newNowCard = true;
				cardLeft.setVisible(false);
				// The count label is replaced rather than updated. The old one is hidden, and a
				// new Label showing deck.cardsLeft() is added to mainStage.
				cardLeft = new Label(String.valueOf(deck.cardsLeft()), style);
				// With an 1200 by 800 view the label sits at x 200, y 640: one sixth in from the
				// left and four fifths of the way up.
				cardLeft.setPosition(viewWidth / 6, viewHeight / 5 * 4);
				mainStage.addActor(cardLeft);
				cardLeft.setVisible(true);
				passText.addAction(Actions.fadeOut(0));
				gotHit = true;
			}
			else
			{
				// A tap on a player's hand or on that player's dealer sign opens the same hand
				// view.
				if ( hitActor.equals(youhand) || hitActor.equals(dealer_sign) )
				{
					// Opening any hand view pauses the game and hides nowCard and the card count,
					// so they do not show over the displayed cards.
					setPaused(true);
					if (nowCard != null) nowCard.setVisible(false);
					displayTable.setVisible(true);
					drawCards(you);
					cardLeft.setVisible(false);
					gotHit = true;
				}
				else if ( hitActor.equals(p1backhand) || hitActor.equals(dealer_sign1) )
				{
					setPaused(true);
					if (nowCard != null) nowCard.setVisible(false);
					displayTable1.setVisible(true);
					drawCards(player1);
					cardLeft.setVisible(false);
					gotHit = true;
				}
				else if ( hitActor.equals(p2backhand) || hitActor.equals(dealer_sign2) )
				{
					setPaused(true);
					if (nowCard != null) nowCard.setVisible(false);
					drawCards(player2);
					displayTable2.setVisible(true);
					cardLeft.setVisible(false);
					gotHit = true;
				}
				else if ( hitActor.equals(p3backhand) || hitActor.equals(dealer_sign3) )
				{
					setPaused(true);
					if (nowCard != null) nowCard.setVisible(false);
					drawCards(player3);
					displayTable3.setVisible(true);
					cardLeft.setVisible(false);
					gotHit = true;
				}
				else if ( hitActor.equals(close_btn) || hitActor.equals(close_btn1) ||
						hitActor.equals(close_btn2) || hitActor.equals(close_btn3))
				{
					// Any of the four close buttons hides all four hand views, so it does not
					// matter which view was open.
					displayTable.setVisible(false);
					displayTable1.setVisible(false);
					displayTable2.setVisible(false);
					displayTable3.setVisible(false);
					cardLeft.setVisible(true);
					// Unpausing and showing nowCard again undo what opening a hand view did.
					// nowCard is null-checked here, as it is in the branches that open the views.
					setPaused(false);
					if (nowCard != null)
						nowCard.setVisible(true);
					gotHit = true;
				}
				else if ( hitActor.equals(mNewMatch) )
				{
					// dispose runs before the new screen is set. Nothing on this screen should be
					// used after it; the following line only sets a local value.
					dispose();
					game.setScreen(new GameMenu(game));
					gotHit = true;
				}
				else if ( hitActor.equals(mBalance) )
				{
					menuTable.setVisible(false);
					// The menu is closed before the score table is shown.
					showScore();
					gotHit = true;
				}
				else if ( hitActor.equals(scoreClose_btn) )
				{
					scoreTable.setVisible(false);
					gotHit = true;
				}
				else if ( hitActor.equals(mRedeal) )
				{
					dispose();
					// Redeal replaces this screen with a brand-new GameScreen, so all of its state
					// starts over.
					game.setScreen(new GameScreen(game));
					gotHit = true;
				}
				else if ( hitActor.equals(sortCards_btn) )
				{
					// The sort button is hidden after one use.
					sortCards();
					sortCards_btn.setVisible(false);
					gotHit = true;
				}
				else if ( hitActor.equals(mSafety_on) )
				{
					mSafety_on.setVisible(false);
					mSafety_off.setVisible(true);
					// The player flag and the game-wide safetyOn flag are set together so they
					// stay in step. Tapping the on actor swaps it for the off actor, and the menu
					// is shown again.
					you.safety_on = true;
					game.safetyOn = true;
					showMenu();
					menuTable.setVisible(true);
					gotHit = true;
				}
				else if ( hitActor.equals(mSafety_off) )
				{
					mSafety_off.setVisible(false);
					mSafety_on.setVisible(true);
					you.safety_on = false;
					game.safetyOn = false;
					showMenu();
					menuTable.setVisible(true);
					gotHit = true;
				}
				else if ( hitActor.equals(mList) )
				{
					showMenu();
					gotHit = true;
				}
				else if ( hitActor.equals(mClose) )
				{
					menuTable.setVisible(false);
					gotHit = true;
				}
				else if ( hitActor.equals(mGuide) )
				{
					// Every tap on the guide item builds a new table, new actors and new textures,
					// and reassigns the fields below, including yhand and p1hand to p3hand.
					// Nothing from an earlier opening of the guide is reused.
					menuTable.setVisible(false);
					guideTable = new Table( skin );
					gclose = new BaseActor();
					goback_btn = new BaseActor();
					// Only the exact value "English" selects the en folder. Any other value of
					// "lan" uses the images in the asset root.
					if (game.prefs.getString("lan").equals("English")){
						gclose.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
						goback_btn.setTexture(new Texture(Gdx.files.internal("en/goback_btn.png")));
					} else {
						gclose.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
						goback_btn.setTexture(new Texture(Gdx.files.internal("goback_btn.png")));
					}
					// gclose is doubled only when the screen is wider than 2000 pixels. It is
					// never multiplied by scale, unlike goback_btn and the other guide images.
					if (Gdx.graphics.getWidth() > 2000){
						gclose.setWidth( gclose.getWidth() * 2 );
						gclose.setHeight( gclose.getHeight() * 2 );
					}
					goback_btn.setWidth( goback_btn.getWidth() * scale );
					goback_btn.setHeight( goback_btn.getHeight() * scale );
					// Both the close and go-back buttons only hide the scroll pane.
					gclose.addListener(new ActorGestureListener(){
						@Override
						public void tap(InputEvent event, float x, float y, int count, int button) {
							super.tap(event, x, y, count, button);
							scrollGuide.setVisible(false);
						}
					});
					goback_btn.addListener(new ActorGestureListener(){
						@Override
						public void tap(InputEvent event, float x, float y, int count, int button) {
							super.tap(event, x, y, count, button);
							scrollGuide.setVisible(false);
						}
					});
					// The four hand images have a single version and are loaded outside the
					// language check.
					yhand = new BaseActor();
					yhand.setTexture(new Texture(Gdx.files.internal("you_hand.png")));
					yhand.setWidth( yhand.getWidth() * scale );
					yhand.setHeight( yhand.getHeight() * scale );
					p1hand = new BaseActor();
					p1hand.setTexture(new Texture(Gdx.files.internal("pone_backhand.png")));
					p1hand.setWidth( p1hand.getWidth() * scale );
					p1hand.setHeight( p1hand.getHeight() * scale );
					p2hand = new BaseActor();
					p2hand.setTexture(new Texture(Gdx.files.internal("ptwo_backhand.png")));
					p2hand.setWidth( p2hand.getWidth() * scale );
					p2hand.setHeight( p2hand.getHeight() * scale );
					p3hand = new BaseActor();
					p3hand.setTexture(new Texture(Gdx.files.internal("pthree_backhand.png")));
					p3hand.setWidth( p3hand.getWidth() * scale );
					p3hand.setHeight( p3hand.getHeight() * scale );
					yhandn = new BaseActor();
					p1handn = new BaseActor();
					p2handn = new BaseActor();
					p3handn = new BaseActor();
					startGame = new BaseActor();
					nstartGame = new BaseActor();
					startMatch = new BaseActor();
					nstartMatch = new BaseActor();
					sort = new BaseActor();
					nsort = new BaseActor();
					menu = new BaseActor();
					nmenu = new BaseActor();
					discard = new BaseActor();
					ndiscard = new BaseActor();
					submit = new BaseActor();
					nsubmit = new BaseActor();
					draw = new BaseActor();
					ndraw = new BaseActor();
					pass = new BaseActor();
					npass = new BaseActor();
					anotherMatch = new BaseActor();
					nanotherMatch = new BaseActor();
					contMatch = new BaseActor();
					ncontMatch = new BaseActor();
					playAgain = new BaseActor();
					nplayAgain = new BaseActor();
					dsign = new BaseActor();
					ndsign = new BaseActor();
					khapmark = new BaseActor();
					nkhapmark = new BaseActor();
					balance = new BaseActor();
					nbalance = new BaseActor();
					guide = new BaseActor();
					nguide = new BaseActor();
					newmatch = new BaseActor();
					nnewmatch = new BaseActor();
					redeal = new BaseActor();
					nredeal = new BaseActor();
					safetyon = new BaseActor();
					nsafetyon = new BaseActor();
					safetyoff = new BaseActor();
					nsafetyoff = new BaseActor();
					khap = new BaseActor();
					nkhap = new BaseActor();
					khui = new BaseActor();
					nkhui = new BaseActor();
					quan = new BaseActor();
					nquan = new BaseActor();
					lastwin = new BaseActor();
					nlastwin = new BaseActor();
					winner2x = new BaseActor();
					nwinner2x = new BaseActor();
					mhowtoplay = new BaseActor();
					playgen = new BaseActor();
					mplaygen = new BaseActor();
					playadv = new BaseActor();
					mplayadv = new BaseActor();
					playele = new BaseActor();
					mplayele = new BaseActor();
					playwag = new BaseActor();
					mplaywag = new BaseActor();
					playcan = new BaseActor();
					mplaycan = new BaseActor();
					playhor = new BaseActor();
					mplayhor = new BaseActor();
					playsol = new BaseActor();
					mplaysol = new BaseActor();
					claim_priority = new BaseActor();
					mclaim_priority = new BaseActor();
					// Some images are shared by both languages: mlist, d_sign, k_sign and the
					// bonus images. safetyon loads msafety_off and safetyoff loads msafety_on in
					// both branches, so this pairing is the same whichever language is set.
					if (game.prefs.getString("lan").equals("English")){
						yhandn.setTexture(new Texture(Gdx.files.internal("en/nhand.png")));
						p1handn.setTexture(new Texture(Gdx.files.internal("en/nhandp1.png")));
						p2handn.setTexture(new Texture(Gdx.files.internal("en/nhandp2.png")));
						p3handn.setTexture(new Texture(Gdx.files.internal("en/nhandp3.png")));
						startGame.setTexture(new Texture(Gdx.files.internal("en/playgame.png")));
						nstartGame.setTexture(new Texture(Gdx.files.internal("en/nplaygame.png")));
						startMatch.setTexture(new Texture(Gdx.files.internal("en/playmatch.png")));
						nstartMatch.setTexture(new Texture(Gdx.files.internal("en/nplaymatch.png")));
						sort.setTexture(new Texture(Gdx.files.internal("en/sort_cards.png")));
						nsort.setTexture(new Texture(Gdx.files.internal("en/nsort.png")));
						menu.setTexture(new Texture(Gdx.files.internal("mlist.png")));
						nmenu.setTexture(new Texture(Gdx.files.internal("en/nmenu.png")));
						discard.setTexture(new Texture(Gdx.files.internal("en/play_button.png")));
						ndiscard.setTexture(new Texture(Gdx.files.internal("en/ndiscard.png")));
						submit.setTexture(new Texture(Gdx.files.internal("en/submit_btn.png")));
						nsubmit.setTexture(new Texture(Gdx.files.internal("en/nsubmit.png")));
						draw.setTexture(new Texture(Gdx.files.internal("en/draw_btn.png")));
						ndraw.setTexture(new Texture(Gdx.files.internal("en/ndraw.png")));
						pass.setTexture(new Texture(Gdx.files.internal("en/pass_btn.png")));
						npass.setTexture(new Texture(Gdx.files.internal("en/ncontinue.png")));
						anotherMatch.setTexture(new Texture(Gdx.files.internal("en/newgame_btn.png")));
						nanotherMatch.setTexture(new Texture(Gdx.files.internal("en/nnewmatch.png")));
						contMatch.setTexture(new Texture(Gdx.files.internal("en/continue_btn.png")));
						ncontMatch.setTexture(new Texture(Gdx.files.internal("en/ncont_match.png")));
						playAgain.setTexture(new Texture(Gdx.files.internal("en/playagain_btn.png")));
						nplayAgain.setTexture(new Texture(Gdx.files.internal("en/nplayagain.png")));
						dsign.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
						ndsign.setTexture(new Texture(Gdx.files.internal("en/ndsign.png")));
						khapmark.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
						nkhapmark.setTexture(new Texture(Gdx.files.internal("en/nkhapmark.png")));
						balance.setTexture(new Texture(Gdx.files.internal("en/mbalance.png")));
						nbalance.setTexture(new Texture(Gdx.files.internal("en/nbalance.png")));
						safetyon.setTexture(new Texture(Gdx.files.internal("en/msafety_off.png")));
						nsafetyon.setTexture(new Texture(Gdx.files.internal("en/nsafetyon.png")));
						safetyoff.setTexture(new Texture(Gdx.files.internal("en/msafety_on.png")));
						nsafetyoff.setTexture(new Texture(Gdx.files.internal("en/nsafetyoff.png")));
						redeal.setTexture(new Texture(Gdx.files.internal("en/mredeal.png")));
						nredeal.setTexture(new Texture(Gdx.files.internal("en/nredeal.png")));
						guide.setTexture(new Texture(Gdx.files.internal("en/mguide.png")));
						nguide.setTexture(new Texture(Gdx.files.internal("en/nguide.png")));
						newmatch.setTexture(new Texture(Gdx.files.internal("en/mnewmatch.png")));
						nnewmatch.setTexture(new Texture(Gdx.files.internal("en/nnewmatch.png")));
						khap.setTexture(new Texture(Gdx.files.internal("bonus3.png")));
						nkhap.setTexture(new Texture(Gdx.files.internal("en/nkhap.png")));
						khui.setTexture(new Texture(Gdx.files.internal("bonus6.png")));
						nkhui.setTexture(new Texture(Gdx.files.internal("en/nkhui.png")));
						quan.setTexture(new Texture(Gdx.files.internal("bonus8.png")));
						nquan.setTexture(new Texture(Gdx.files.internal("en/nquan.png")));
						lastwin.setTexture(new Texture(Gdx.files.internal("en/dealer.png")));
						nlastwin.setTexture(new Texture(Gdx.files.internal("en/nlastwin.png")));
						winner2x.setTexture(new Texture(Gdx.files.internal("en/gb_winner.png")));
						nwinner2x.setTexture(new Texture(Gdx.files.internal("en/nwinner2x.png")));
						mhowtoplay.setTexture(new Texture(Gdx.files.internal("en/mhowtoplay.png")));
						playgen.setTexture(new Texture(Gdx.files.internal("en/playgen.png")));
						mplaygen.setTexture(new Texture(Gdx.files.internal("en/mplaygen.png")));
						playadv.setTexture(new Texture(Gdx.files.internal("en/playadv.png")));
						mplayadv.setTexture(new Texture(Gdx.files.internal("en/mplayadv.png")));
						playele.setTexture(new Texture(Gdx.files.internal("en/playele.png")));
						mplayele.setTexture(new Texture(Gdx.files.internal("en/mplayele.png")));
						playwag.setTexture(new Texture(Gdx.files.internal("en/playwag.png")));
						mplaywag.setTexture(new Texture(Gdx.files.internal("en/mplaywag.png")));
						playcan.setTexture(new Texture(Gdx.files.internal("en/playcan.png")));
						mplaycan.setTexture(new Texture(Gdx.files.internal("en/mplaycan.png")));
						playhor.setTexture(new Texture(Gdx.files.internal("en/playhor.png")));
						mplayhor.setTexture(new Texture(Gdx.files.internal("en/mplayhor.png")));
						playsol.setTexture(new Texture(Gdx.files.internal("en/playsol.png")));
						mplaysol.setTexture(new Texture(Gdx.files.internal("en/mplaysol.png")));
						claim_priority.setTexture(new Texture(Gdx.files.internal("en/claim_priority.png")));
						mclaim_priority.setTexture(new Texture(Gdx.files.internal("en/mclaim_priority.png")));
					} else {
						yhandn.setTexture(new Texture(Gdx.files.internal("nhand.png")));
						p1handn.setTexture(new Texture(Gdx.files.internal("nhandp1.png")));
						p2handn.setTexture(new Texture(Gdx.files.internal("nhandp2.png")));
						p3handn.setTexture(new Texture(Gdx.files.internal("nhandp3.png")));
						startGame.setTexture(new Texture(Gdx.files.internal("playgame.png")));
						nstartGame.setTexture(new Texture(Gdx.files.internal("nplaygame.png")));
						startMatch.setTexture(new Texture(Gdx.files.internal("playmatch.png")));
						nstartMatch.setTexture(new Texture(Gdx.files.internal("nplaymatch.png")));
						sort.setTexture(new Texture(Gdx.files.internal("sort_cards.png")));
						nsort.setTexture(new Texture(Gdx.files.internal("nsort.png")));
						menu.setTexture(new Texture(Gdx.files.internal("mlist.png")));
						nmenu.setTexture(new Texture(Gdx.files.internal("nmenu.png")));
						discard.setTexture(new Texture(Gdx.files.internal("play_button.png")));
						ndiscard.setTexture(new Texture(Gdx.files.internal("ndiscard.png")));
						submit.setTexture(new Texture(Gdx.files.internal("submit_btn.png")));
						nsubmit.setTexture(new Texture(Gdx.files.internal("nsubmit.png")));
						draw.setTexture(new Texture(Gdx.files.internal("draw_btn.png")));
						ndraw.setTexture(new Texture(Gdx.files.internal("ndraw.png")));
						pass.setTexture(new Texture(Gdx.files.internal("pass_btn.png")));
						npass.setTexture(new Texture(Gdx.files.internal("ncontinue.png")));
						anotherMatch.setTexture(new Texture(Gdx.files.internal("newgame_btn.png")));
						nanotherMatch.setTexture(new Texture(Gdx.files.internal("nnewmatch.png")));
						contMatch.setTexture(new Texture(Gdx.files.internal("continue_btn.png")));
						ncontMatch.setTexture(new Texture(Gdx.files.internal("ncont_match.png")));
						playAgain.setTexture(new Texture(Gdx.files.internal("playagain_btn.png")));
						nplayAgain.setTexture(new Texture(Gdx.files.internal("nplayagain.png")));
						dsign.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
						ndsign.setTexture(new Texture(Gdx.files.internal("ndsign.png")));
						khapmark.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
						nkhapmark.setTexture(new Texture(Gdx.files.internal("nkhapmark.png")));
						balance.setTexture(new Texture(Gdx.files.internal("mbalance.png")));
						nbalance.setTexture(new Texture(Gdx.files.internal("nbalance.png")));
						safetyon.setTexture(new Texture(Gdx.files.internal("msafety_off.png")));
						nsafetyon.setTexture(new Texture(Gdx.files.internal("nsafetyon.png")));
						safetyoff.setTexture(new Texture(Gdx.files.internal("msafety_on.png")));
						nsafetyoff.setTexture(new Texture(Gdx.files.internal("nsafetyoff.png")));
						redeal.setTexture(new Texture(Gdx.files.internal("mredeal.png")));
						nredeal.setTexture(new Texture(Gdx.files.internal("nredeal.png")));
						guide.setTexture(new Texture(Gdx.files.internal("mguide.png")));
						nguide.setTexture(new Texture(Gdx.files.internal("nguide.png")));
						newmatch.setTexture(new Texture(Gdx.files.internal("mnewmatch.png")));
						nnewmatch.setTexture(new Texture(Gdx.files.internal("nnewmatch.png")));
						khap.setTexture(new Texture(Gdx.files.internal("bonus3.png")));
						nkhap.setTexture(new Texture(Gdx.files.internal("nkhap.png")));
						khui.setTexture(new Texture(Gdx.files.internal("bonus6.png")));
						nkhui.setTexture(new Texture(Gdx.files.internal("nkhui.png")));
						quan.setTexture(new Texture(Gdx.files.internal("bonus8.png")));
						nquan.setTexture(new Texture(Gdx.files.internal("nquan.png")));
						lastwin.setTexture(new Texture(Gdx.files.internal("dealer.png")));
						nlastwin.setTexture(new Texture(Gdx.files.internal("nlastwin.png")));
						winner2x.setTexture(new Texture(Gdx.files.internal("gb_winner.png")));
						nwinner2x.setTexture(new Texture(Gdx.files.internal("nwinner2x.png")));
						mhowtoplay.setTexture(new Texture(Gdx.files.internal("mhowtoplay.png")));
						playgen.setTexture(new Texture(Gdx.files.internal("playgen.png")));
						mplaygen.setTexture(new Texture(Gdx.files.internal("mplaygen.png")));
						playadv.setTexture(new Texture(Gdx.files.internal("playadv.png")));
						mplayadv.setTexture(new Texture(Gdx.files.internal("mplayadv.png")));
						playele.setTexture(new Texture(Gdx.files.internal("playele.png")));
						mplayele.setTexture(new Texture(Gdx.files.internal("mplayele.png")));
						playwag.setTexture(new Texture(Gdx.files.internal("playwag.png")));
						mplaywag.setTexture(new Texture(Gdx.files.internal("mplaywag.png")));
						playcan.setTexture(new Texture(Gdx.files.internal("playcan.png")));
						mplaycan.setTexture(new Texture(Gdx.files.internal("mplaycan.png")));
						playhor.setTexture(new Texture(Gdx.files.internal("playhor.png")));
						mplayhor.setTexture(new Texture(Gdx.files.internal("mplayhor.png")));
						playsol.setTexture(new Texture(Gdx.files.internal("playsol.png")));
						mplaysol.setTexture(new Texture(Gdx.files.internal("mplaysol.png")));
						claim_priority.setTexture(new Texture(Gdx.files.internal("claim_priority.png")));
						mclaim_priority.setTexture(new Texture(Gdx.files.internal("mclaim_priority.png")));
					}
					// Scaling comes after all textures are set, so each multiply starts from the
					// size the actor has once its texture is assigned.
					yhandn.setWidth( yhandn.getWidth() * scale );
					yhandn.setHeight( yhandn.getHeight() * scale );
					p1handn.setWidth( p1handn.getWidth() * scale );
					p1handn.setHeight( p1handn.getHeight() * scale );
					p2handn.setWidth( p2handn.getWidth() * scale );
					p2handn.setHeight( p2handn.getHeight() * scale );
					p3handn.setWidth( p3handn.getWidth() * scale );
					p3handn.setHeight( p3handn.getHeight() * scale );
					startGame.setWidth( startGame.getWidth() * scale );
					startGame.setHeight( startGame.getHeight() * scale );
					nstartGame.setWidth( nstartGame.getWidth() * scale );
					nstartGame.setHeight( nstartGame.getHeight() * scale );
					startMatch.setWidth( startMatch.getWidth() * scale );
					startMatch.setHeight( startMatch.getHeight() * scale );
					nstartMatch.setWidth( nstartMatch.getWidth() * scale );
					nstartMatch.setHeight( nstartMatch.getHeight() * scale );
					sort.setWidth( sort.getWidth() * scale );
					sort.setHeight( sort.getHeight() * scale );
					nsort.setWidth( nsort.getWidth() * scale );
					nsort.setHeight( nsort.getHeight() * scale );
					menu.setWidth( menu.getWidth() * scale );
					menu.setHeight( menu.getHeight() * scale );
					nmenu.setWidth( nmenu.getWidth() * scale );
					nmenu.setHeight( nmenu.getHeight() * scale );
					discard.setWidth( discard.getWidth() * scale );
					discard.setHeight( discard.getHeight() * scale );
					ndiscard.setWidth( ndiscard.getWidth() * scale );
					ndiscard.setHeight( ndiscard.getHeight() * scale );
					submit.setWidth( submit.getWidth() * scale );
					submit.setHeight( submit.getHeight() * scale );
					nsubmit.setWidth( nsubmit.getWidth() * scale );
					nsubmit.setHeight( nsubmit.getHeight() * scale );
					draw.setWidth( draw.getWidth() * scale );
					draw.setHeight( draw.getHeight() * scale );
					ndraw.setWidth( ndraw.getWidth() * scale );
					ndraw.setHeight( ndraw.getHeight() * scale );
					pass.setWidth( pass.getWidth() * scale );
					pass.setHeight( pass.getHeight() * scale );
					npass.setWidth( npass.getWidth() * scale );
					npass.setHeight( npass.getHeight() * scale );
					anotherMatch.setWidth( anotherMatch.getWidth() * scale );
					anotherMatch.setHeight( anotherMatch.getHeight() * scale );
					nanotherMatch.setWidth( nanotherMatch.getWidth() * scale );
					nanotherMatch.setHeight( nanotherMatch.getHeight() * scale );
					contMatch.setWidth( contMatch.getWidth() * scale );
					contMatch.setHeight( contMatch.getHeight() * scale );
					ncontMatch.setWidth( ncontMatch.getWidth() * scale );
					ncontMatch.setHeight( ncontMatch.getHeight() * scale );
					playAgain.setWidth( playAgain.getWidth() * scale );
					playAgain.setHeight( playAgain.getHeight() * scale );
					nplayAgain.setWidth( nplayAgain.getWidth() * scale );
					nplayAgain.setHeight( nplayAgain.getHeight() * scale );
					dsign.setWidth( dsign.getWidth() * scale );
					dsign.setHeight( dsign.getHeight() * scale );
					ndsign.setWidth( ndsign.getWidth() * scale );
					ndsign.setHeight( ndsign.getHeight() * scale );
					khapmark.setWidth( khapmark.getWidth() * scale );
					khapmark.setHeight( khapmark.getHeight() * scale );
					nkhapmark.setWidth( nkhapmark.getWidth() * scale );
					nkhapmark.setHeight( nkhapmark.getHeight() * scale );
					balance.setWidth( balance.getWidth() * scale );
					balance.setHeight( balance.getHeight() * scale );
					nbalance.setWidth( nbalance.getWidth() * scale );
					nbalance.setHeight( nbalance.getHeight() * scale );
					safetyon.setWidth( safetyon.getWidth() * scale );
					safetyon.setHeight( safetyon.getHeight() * scale );
					nsafetyon.setWidth( nsafetyon.getWidth() * scale );
					nsafetyon.setHeight( nsafetyon.getHeight() * scale );
					nsafetyoff.setWidth( nsafetyoff.getWidth() * scale );
					nsafetyoff.setHeight( nsafetyoff.getHeight() * scale );
					safetyoff.setWidth( safetyoff.getWidth() * scale );
					safetyoff.setHeight( safetyoff.getHeight() * scale );
					redeal.setWidth( redeal.getWidth() * scale );
					redeal.setHeight( redeal.getHeight() * scale );
					nredeal.setWidth( nredeal.getWidth() * scale );
					nredeal.setHeight( nredeal.getHeight() * scale );
					guide.setWidth( guide.getWidth() * scale );
					guide.setHeight( guide.getHeight() * scale );
					nguide.setWidth( nguide.getWidth() * scale );
					nguide.setHeight( nguide.getHeight() * scale );
					newmatch.setWidth( newmatch.getWidth() * scale );
					newmatch.setHeight( newmatch.getHeight() * scale );
					nnewmatch.setWidth( nnewmatch.getWidth() * scale );
					nnewmatch.setHeight( nnewmatch.getHeight() * scale );
					khap.setWidth( khap.getWidth() * scale );
					khap.setHeight( khap.getHeight() * scale );
					nkhap.setWidth( nkhap.getWidth() * scale );
					nkhap.setHeight( nkhap.getHeight() * scale );
					khui.setWidth( khui.getWidth() * scale );
					khui.setHeight( khui.getHeight() * scale );
					nkhui.setWidth( nkhui.getWidth() * scale );
					nkhui.setHeight( nkhui.getHeight() * scale );
					quan.setWidth( quan.getWidth() * scale );
					quan.setHeight( quan.getHeight() * scale );
					nquan.setWidth( nquan.getWidth() * scale );
					nquan.setHeight( nquan.getHeight() * scale );
					lastwin.setWidth( lastwin.getWidth() * scale );
					lastwin.setHeight( lastwin.getHeight() * scale );
					nlastwin.setWidth( nlastwin.getWidth() * scale );
					nlastwin.setHeight( nlastwin.getHeight() * scale );
					winner2x.setWidth( winner2x.getWidth() * scale );
					winner2x.setHeight( winner2x.getHeight() * scale );
					nwinner2x.setWidth( nwinner2x.getWidth() * scale );
					nwinner2x.setHeight( nwinner2x.getHeight() * scale );
					mhowtoplay.setWidth( mhowtoplay.getWidth() * scale );
					mhowtoplay.setHeight( mhowtoplay.getHeight() * scale );
					playgen.setWidth( playgen.getWidth() * scale );
					playgen.setHeight( playgen.getHeight() * scale );
					mplaygen.setWidth( mplaygen.getWidth() * scale );
					mplaygen.setHeight( mplaygen.getHeight() * scale );
					playadv.setWidth( playadv.getWidth() * scale );
					playadv.setHeight( playadv.getHeight() * scale );
					mplayadv.setWidth( mplayadv.getWidth() * scale );
					mplayadv.setHeight( mplayadv.getHeight() * scale );
					playele.setWidth( playele.getWidth() * scale );
					playele.setHeight( playele.getHeight() * scale );
					mplayele.setWidth( mplayele.getWidth() * scale );
					mplayele.setHeight( mplayele.getHeight() * scale );
					playwag.setWidth( playwag.getWidth() * scale );
					playwag.setHeight( playwag.getHeight() * scale );
					mplaywag.setWidth( mplaywag.getWidth() * scale );
					mplaywag.setHeight( mplaywag.getHeight() * scale );
					playcan.setWidth( playcan.getWidth() * scale );
					playcan.setHeight( playcan.getHeight() * scale );
					mplaycan.setWidth( mplaycan.getWidth() * scale );
					mplaycan.setHeight( mplaycan.getHeight() * scale );
					playhor.setWidth( playhor.getWidth() * scale );
					playhor.setHeight( playhor.getHeight() * scale );
					mplayhor.setWidth( mplayhor.getWidth() * scale );
					mplayhor.setHeight( mplayhor.getHeight() * scale );
					playsol.setWidth( playsol.getWidth() * scale );
					playsol.setHeight( playsol.getHeight() * scale );
					mplaysol.setWidth( mplaysol.getWidth() * scale );
					mplaysol.setHeight( mplaysol.getHeight() * scale );
					claim_priority.setWidth(claim_priority.getWidth() * scale);
					claim_priority.setHeight(claim_priority.getHeight() * scale);
					mclaim_priority.setWidth(mclaim_priority.getWidth() * scale);
					mclaim_priority.setHeight(mclaim_priority.getHeight() * scale);
					// Each row() call ends the current row, and padBottom(10) adds 10 units below
					// the new row. Every guide row pairs a picture in the first column with its n-
					// or m-prefixed partner in the second. The blank strings at the top and bottom
					// are spacer rows.
					guideTable.add("  ");
					guideTable.row().padBottom( 10 );
					guideTable.add( goback_btn );
					guideTable.row().padBottom(10);
					guideTable.add( startGame );
					guideTable.add( nstartGame );
					guideTable.row().padBottom(10);
					guideTable.add( startMatch );
					guideTable.add( nstartMatch );
					guideTable.row().padBottom(10);
					guideTable.add( sort );
					guideTable.add( nsort );
					guideTable.row().padBottom(10);
					guideTable.add( menu );
					guideTable.add( nmenu );
					guideTable.row().padBottom(10);
					guideTable.add( discard );
					guideTable.add( ndiscard );
					guideTable.row().padBottom(10);
					guideTable.add( submit );
					guideTable.add( nsubmit );
					guideTable.row().padBottom(10);
					guideTable.add( draw );
					guideTable.add( ndraw );
					guideTable.row().padBottom(10);
					guideTable.add( pass );
					guideTable.add( npass );
					guideTable.row().padBottom(10);
					guideTable.add( yhand );
					guideTable.add( yhandn );
					guideTable.row().padBottom(10);
					guideTable.add( p1hand );
					guideTable.add( p1handn );
					guideTable.row().padBottom(10);
					guideTable.add( p2hand );
					guideTable.add( p2handn );
					guideTable.row().padBottom(10);
					guideTable.add( p3hand );
					guideTable.add( p3handn );
					guideTable.row().padBottom(10);
					guideTable.add( anotherMatch );
					guideTable.add( nanotherMatch );
					guideTable.row().padBottom(10);
					guideTable.add( contMatch );
					guideTable.add( ncontMatch );
					guideTable.row().padBottom(10);
					guideTable.add( playAgain );
					guideTable.add( nplayAgain );
					guideTable.row().padBottom(10);
					guideTable.add( dsign );
					guideTable.add( ndsign );
					guideTable.row().padBottom(10);
					guideTable.add( khapmark );
					guideTable.add( nkhapmark );
					guideTable.row().padBottom(10);
					guideTable.add( balance );
					guideTable.add( nbalance );
					guideTable.row().padBottom(10);
					guideTable.add( safetyon );
					guideTable.add( nsafetyon );
					guideTable.row().padBottom(10);
					guideTable.add( safetyoff );
					guideTable.add( nsafetyoff );
					guideTable.row().padBottom(10);
					guideTable.add( redeal );
					guideTable.add( nredeal );
					guideTable.row().padBottom(10);
					guideTable.add( newmatch );
					guideTable.add( nnewmatch );
					guideTable.row().padBottom(10);
					guideTable.add( guide );
					guideTable.add( nguide );
					guideTable.row().padBottom(10);
					guideTable.add( khap );
					guideTable.add( nkhap );
					guideTable.row().padBottom(10);
					guideTable.add( khui );
					guideTable.add( nkhui );
					guideTable.row().padBottom(10);
					guideTable.add( quan );
					guideTable.add( nquan );
					guideTable.row().padBottom(10);
					guideTable.add( lastwin );
					guideTable.add( nlastwin );
					guideTable.row().padBottom(10);
					guideTable.add( winner2x );
					guideTable.add( nwinner2x );
					guideTable.row().padBottom(10);
					guideTable.add( playgen );
					guideTable.add( mplaygen );
					guideTable.row().padBottom(10);
					guideTable.add( playadv );
					guideTable.add( mplayadv );
					guideTable.row().padBottom(10);
					guideTable.add( playele );
					guideTable.add( mplayele );
					guideTable.row().padBottom(10);
					guideTable.add( playwag );
					guideTable.add( mplaywag );
					guideTable.row().padBottom(10);
					guideTable.add( playcan );
					guideTable.add( mplaycan );
					guideTable.row().padBottom(10);
					guideTable.add( playhor );
					guideTable.add( mplayhor );
					guideTable.row().padBottom(10);
					guideTable.add( playsol );
					guideTable.add( mplaysol );
					guideTable.row().padBottom(10);
					guideTable.add( claim_priority );
					guideTable.add( mclaim_priority );
					guideTable.row().padBottom(10);
					guideTable.add( );
					guideTable.row().padBottom(10);
					// The empty cell pushes gclose into the second column, under the explanations.
					guideTable.add( );
					guideTable.add( gclose );
					guideTable.row();
					guideTable.add("  ");
					guideTable.setVisible(true);
					scrollGuide = new ScrollPane(guideTable, skin);
					// The pane sits between the side hands. Its x starts at the width of
					// p3backhand, and its width loses that amount on each side. For example, a
					// 1280 view with a 140-wide p3backhand gives x 140 and width 1000, over the
					// full view height.
					scrollGuide.setBounds(p3backhand.getWidth(), 0,
							viewWidth - p3backhand.getWidth() * 2,
							viewHeight );
					scrollGuide.setFadeScrollBars(true);
					// The guide is added to uiStage, while touchDown hit-tests only mainStage.
					// Taps on the guide therefore never reach the branches in this method; its
					// close and go-back buttons work only through their own gesture listeners.
					uiStage.addActor(scrollGuide);
					gotHit = true;
				}
			}
		}
		return gotHit;
	}
}
