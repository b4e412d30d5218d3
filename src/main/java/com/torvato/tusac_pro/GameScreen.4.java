package com.torvato.tusac_pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.ArrayList;

public class GameScreen extends BaseScreen {
    private Player you, player1, player2, player3;
    private Deck deck;

    private Player dealer;
    private Card nowCard;
    private float nowCard_Ypos;
    private boolean pass_ready;

    private Table displayTable, displayTable1, displayTable2, displayTable3;
    private Drawable bg_table;

    private Label cardLeft;
    private Label.LabelStyle style;

    private BaseActor pp1, pp2, pp3;
    private BaseActor trash, close_btn, close_btn1, close_btn2, close_btn3;
    private BaseActor meltedCards;
    private BaseActor level;

    private BaseActor pyou;
    private BaseActor p1backhand, p2backhand, p3backhand;
    private int p1card_Xpos, p1card_Ypos;
    private int p2card_Xpos, p2card_Ypos;
    private int p3card_Xpos, p3card_Ypos;

    //Draw a player's card area
    private void drawCards(Player p) {
        if (p == you) {
            int a = 1;
            int b = 1;

            // The table is rebuilt from scratch on every call, so old cells are removed first to
            // avoid duplicates.
            if (displayTable.hasChildren()) {
                displayTable.clearChildren();
            }

            displayTable.setBackground(bg_table);
            displayTable.left().top();
            // The panel covers 80% of the view. With a width of 800, it is 640 wide and starts at
            // x = 80. player1's panel starts at 160 and player3's at 0.
            displayTable.setWidth(viewWidth * 0.8f);
            displayTable.setHeight(viewHeight - cardHeight - 20);
            displayTable.setPosition(viewWidth / 10, cardHeight + 20);

            //Display player header
            displayTable.add(pyou).center().padTop(20).padBottom(meltedCards.getHeight()).colspan(20);
            displayTable.row();

            //Display melted cards
            displayTable.add(meltedCards).left().colspan(20).padBottom(5).padLeft(20);
            displayTable.row().setActorHeight(cardHeight);

            for (Card c : you.displayBox) {
                // These cards may still be shrunk or faded from a play or claim animation. Their
                // origin is centred and their scale and alpha are reset so they show at full size.
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(Actions.parallel(Actions.alpha(1f), Actions.scaleTo(1, 1, 0)));
                // Only the first card in a row is padded, which lines it up with the section
                // label's padLeft(20).
                if (a == 1) {
                    displayTable.add(c).padLeft(20);
                    a++;
                } else {
                    displayTable.add(c);
                }
            }

            //Display trash
            displayTable.row();
            displayTable.add(trash).colspan(20).left().padTop(20).padBottom(5).padLeft(20);
            displayTable.row().setActorHeight(cardHeight);
            for (Card c : you.unwantedCards) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(Actions.parallel(Actions.alpha(1f), Actions.scaleTo(1, 1, 0)));
                if (b == 1) {
                    displayTable.add(c).padLeft(20);
                    b++;
                } else {
                    displayTable.add(c);
                }
            }

            //Display close btn
            displayTable.add("           ").colspan(3);
            displayTable.add(close_btn).colspan(3);
            mainStage.addActor(displayTable);
            // Runs the zero-duration alpha and scale actions at once, so the panel does not show
            // stale card states for a frame.
            mainStage.act();

        } else if (p == player1) {
            int a = 1;
            int b = 1;

            if (displayTable1.hasChildren()) {
                displayTable1.clearChildren();
            }

            displayTable1.setBackground(bg_table);
            displayTable1.left().top();
            displayTable1.setWidth(viewWidth * 0.8f);
            displayTable1.setHeight(viewHeight - cardHeight - 20);
            displayTable1.setPosition(viewWidth / 10 * 2, p2backhand.getHeight() * 1.5f);
            //Display player header
            displayTable1.add(pp1).center().padTop(20).padBottom(meltedCards.getHeight()).colspan(20);

            displayTable1.row();
            displayTable1.add(meltedCards).left().colspan(20).padBottom(5).padLeft(20);
            displayTable1.row().setActorHeight(cardHeight);

            for (Card c : player1.displayBox) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(Actions.parallel(Actions.alpha(1f), Actions.scaleTo(1, 1, 0)));
                if (a == 1) {
                    displayTable1.add(c).padLeft(20);
                    a++;
                } else {
                    displayTable1.add(c);
                }
            }


            displayTable1.row();
            displayTable1.add(trash).colspan(20).left().padTop(20).padBottom(5).padLeft(20);
            displayTable1.row().setActorHeight(cardHeight);
            for (Card c : player1.unwantedCards) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(Actions.parallel(Actions.alpha(1f), Actions.scaleTo(1, 1, 0)));
                if (b == 1) {
                    displayTable1.add(c).padLeft(20);
                    b++;
                } else {
                    displayTable1.add(c);
                }
            }

            displayTable1.add("           ").colspan(3);
            displayTable1.add(close_btn1).colspan(3);

            mainStage.addActor(displayTable1);
            mainStage.act();

        } else if (p == player2) {
            int a = 1;
            int b = 1;

            if (displayTable2.hasChildren()) {
                displayTable2.clearChildren();
            }

            displayTable2.setBackground(bg_table);
            displayTable2.left().top();
            displayTable2.setWidth(viewWidth * 0.8f);
            displayTable2.setHeight(viewHeight - cardHeight - 20);
            displayTable2.setPosition(viewWidth / 10, cardHeight + 20);

            //Display player header
            displayTable2.add(pp2).padTop(20).center().padBottom(meltedCards.getHeight()).colspan(20);
            displayTable2.row();

            //Display melted cards
            displayTable2.add(meltedCards).left().colspan(20).padBottom(5).padLeft(20);
            displayTable2.row().setActorHeight(cardHeight);

            for (Card c : player2.displayBox) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(Actions.parallel(Actions.alpha(1f), Actions.scaleTo(1, 1, 0)));
                if (a == 1) {
                    displayTable2.add(c).padLeft(20);
                    a++;
                } else {
                    displayTable2.add(c);
                }
            }
            displayTable2.row();
            displayTable2.add(trash).colspan(20).left().padTop(20).padBottom(5).padLeft(20);
            displayTable2.row().setActorHeight(cardHeight);
            for (Card c : player2.unwantedCards) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(Actions.parallel(Actions.alpha(1f), Actions.scaleTo(1, 1, 0)));
                if (b == 1) {
                    displayTable2.add(c).padLeft(20);
                    b++;
                } else {
                    displayTable2.add(c);
                }
            }

            displayTable2.add("           ").colspan(3);
            displayTable2.add(close_btn2).colspan(3);

            mainStage.addActor(displayTable2);
            mainStage.act();

        } else if (p == player3) {
            int a = 1;
            int b = 1;

            if (displayTable3.hasChildren()) {
                displayTable3.clearChildren();
            }

            displayTable3.setBackground(bg_table);
            displayTable3.left().top();
            displayTable3.setWidth(viewWidth * 0.8f);
            displayTable3.setHeight(viewHeight - cardHeight - 20);
            displayTable3.setPosition(0, p2backhand.getHeight() * 1.5f);

            //Display player header
            displayTable3.add(pp3).padTop(20).center().padBottom(meltedCards.getHeight()).colspan(20);
            displayTable3.row();

            //Display melted cards
            displayTable3.add(meltedCards).left().colspan(20).padBottom(5).padLeft(20);
            displayTable3.row().setActorHeight(cardHeight);

            for (Card c : player3.displayBox) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(Actions.parallel(Actions.alpha(1f), Actions.scaleTo(1, 1, 0)));
                if (a == 1) {
                    displayTable3.add(c).padLeft(20);
                    a++;
                } else {
                    displayTable3.add(c);
                }
            }

            displayTable3.row();
            displayTable3.add(trash).colspan(20).left().padTop(20).padBottom(5).padLeft(20);
            displayTable3.row().setActorHeight(cardHeight);
            for (Card c : player3.unwantedCards) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(Actions.parallel(Actions.alpha(1f), Actions.scaleTo(1, 1, 0)));
                if (b == 1) {
                    displayTable3.add(c).padLeft(20);
                    b++;
                } else {
                    displayTable3.add(c);
                }
            }

            displayTable3.add("           ").colspan(3);
            displayTable3.add(close_btn3).colspan(3);

            mainStage.addActor(displayTable3);
            mainStage.act();

        }
    }

    /**
     * Centres the hand along the bottom edge. For example, a view 800 wide with 10 cards 60 wide
     * gives handsize_x = 600 and x = 100, so card i sits at 100 + 60*i. A hand wider than the view
     * gives a negative x.
     */
    private void showYouHand() {
        int ownedcards = you.hand.size();
        int handsize_x = (int) (ownedcards * cardWidth);
        int x = (viewWidth - handsize_x) / 2;

        for (int i = 0; i < ownedcards; i++) {
            you.hand.get(i).setPos(i);
            // xPos is the slot position that dragStop compares against, so it must be set again
            // whenever the order changes.
            you.hand.get(i).xPos = you.hand.get(i).getWidth() * i + x;
            you.hand.get(i).yPos = 0;
            you.hand.get(i).setPosition(you.hand.get(i).xPos, 0);
            you.hand.get(i).setBounds(you.hand.get(i).xPos, 0, you.hand.get(i).getWidth(), you.hand.get(i).getHeight());
            mainStage.addActor(you.hand.get(i));
        }
    }

    //Initialize the game and deal cards
    private void initGame(Player dealer, Player owned1, Player owned2, Player owned3) {
        // Runs from 0 to 49 extra shuffles, so the deck may not be reshuffled at all here.
        int times = (int) ((Math.random() * 50));

        for (int i = 0; i < times; i++) {
            game.deck.shuffle();
        }

        dealer.dealer = true;
        owned1.dealer = false;
        owned2.dealer = false;
        owned3.dealer = false;

        // The dealer gets one extra card before the rounds. Four rounds of five cards each then
        // give the dealer 21 cards and every other player 20, which takes 81 cards from the deck.
        dealer.hand.add(game.deck.dealCard());
        for (int x = 0; x < 4; x++) {
            for (int i = 0; i < 5; i++) {
                dealer.hand.add(game.deck.dealCard());
            }

            for (int i = 0; i < 5; i++) {
                owned1.hand.add(game.deck.dealCard());
            }

            for (int i = 0; i < 5; i++) {
                owned2.hand.add(game.deck.dealCard());
            }

            for (int i = 0; i < 5; i++) {
                owned3.hand.add(game.deck.dealCard());
            }
        }

        you.youSortAll();

        // Level 1 turns on only level_1_on. Any other level turns on both level_2_on and
        // level_3_on for every computer player.
        if (game.level == 1) {
            player1.level_1_on = true;
            player1.level_2_on = false;
            player1.level_3_on = false;
            player2.level_1_on = true;
            player2.level_2_on = false;
            player2.level_3_on = false;
            player3.level_1_on = true;
            player3.level_2_on = false;
            player3.level_3_on = false;
        } else {
            player1.level_1_on = false;
            player1.level_2_on = true;
            player1.level_3_on = true;
            player2.level_1_on = false;
            player2.level_2_on = true;
            player2.level_3_on = true;
            player3.level_1_on = false;
            player3.level_2_on = true;
            player3.level_3_on = true;
        }

        //Other players sort and show four of a kind
        player1.sortAll();
        player1.showFourKind();
        player2.sortAll();
        player2.showFourKind();
        player3.sortAll();
        player3.showFourKind();

        // Shows the deck size at the moment dealing ends.
        cardLeft = new Label(String.valueOf(deck.getSize()), style);
        cardLeft.setVisible(true);

        //Add drag function to every card
        for (final Card c : you.hand) {
            c.addListener(new DragListener() {
                @Override
                public void drag(InputEvent event, float x, float y, int point) {
                    // A z-index past the number of siblings puts the dragged card on top of the
                    // rest of the hand while it moves.
                    c.setZIndex(1000);
                    c.index = you.hand.indexOf(c);
                    // x is local to the card, so this keeps the card centred under the pointer.
                    // Only horizontal movement is allowed.
                    c.moveBy(x - c.getWidth() / 2, 0);
                }

                @Override
                public void dragStop(InputEvent event, float x, float y, int point) {
                    Card temp = c;
                    int insertPos = c.getPos();

                    // Finds the new slot from where the card was dropped, using the cached xPos of
                    // every card. Dragged right, it takes the last card whose slot starts at or
                    // left of the drop point, stopping one before the first slot to its right.
                    // Dragged left, it takes the first slot that starts right of the drop point. A
                    // result of -1 is clamped to 0 below.
                    for (int i = 0; i < you.hand.size(); i++) {
                        if (c.getX() > c.xPos) {
                            if (c.getX() < you.hand.get(i).xPos) {
                                insertPos = i - 1;
                                break;
                            } else if (c.getX() >= you.hand.get(i).xPos) {
                                insertPos = i;
                            }
                        } else {
                            if (you.hand.get(i).xPos > c.getX()) {
                                insertPos = i;
                                break;
                            } else if (c.getX() <= you.hand.get(i).xPos) {
                                insertPos = i;
                            }
                        }
                    }

                    // c.index was recorded in drag(), so a drop back into the card's own slot
                    // leaves the hand unchanged. Reordering also clears tempHand and lays the hand
                    // out again, which refreshes every xPos for the next drag.
                    if (insertPos != c.index) {
                        you.hand.remove(c);
                        if (insertPos < 0) {
                            insertPos = 0;
                        }
                        you.hand.add(insertPos, temp);
                        you.tempHand.clear();
                        showYouHand();
                    }
                }
            });
        }
        //For shuffle cards
        if (game.shuffle) {
            // copyHand keeps the sorted order from youSortAll before the hand is randomly
            // permuted. sortCards restores the hand from it.
            you.copyHand.addAll(you.hand);
            ArrayList<Card> temp = new ArrayList<Card>();
            while (!you.hand.isEmpty()) {
                int loc = (int) (Math.random() * (you.hand.size()));
                temp.add(you.hand.get(loc));
                you.hand.remove(loc);
            }

            you.hand.addAll(temp);
        }
    }

    private void sortCards() {
        // copyHand is filled only when game.shuffle was set, so this does nothing otherwise.
        if (!you.copyHand.isEmpty()) {
            you.hand.clear();
            you.hand.addAll(you.copyHand);
            showYouHand();
        }
    }

    //Card draw animation
    private void drawAnimation() {
        // Asks for a frame in case continuous rendering is off.
        Gdx.graphics.requestRendering();

        // The drawn card starts small near the top left. Over 0.5 seconds it grows to full size
        // and turns over as it moves to the play position.
        nowCard.setScale(0.4f, 0.4f);
        nowCard.setPosition(viewWidth / 6, (viewHeight / 5) * 4);
        float x = halfWidth + (nowCard.getWidth() / 2);
        nowCard.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f), Actions.rotateTo(180, 0.5f), Actions.moveTo(x, nowCard_Ypos, 0.5f)));
        mainStage.addActor(nowCard);
        // pass_ready is true after a draw or another player's play and false after your own play.
        pass_ready = true;
    }

    // As you play cards animation
    private void youPlayAnimation() {
        float x = halfWidth + (nowCard.getWidth() / 2);
        nowCard.addAction(Actions.parallel(Actions.rotateTo(180, 0.7f), Actions.moveTo(x, nowCard_Ypos, 0.7f)));
        mainStage.addActor(nowCard);
        pass_ready = false;
    }

    // play cards animation
    private void submitAnimation() {
        // Lays out the played cards in a row just below nowCard. After 1.5 seconds, they and
        // nowCard shrink into the hand area and fade out. The first move ends before the delay
        // does, so the two actions on a card do not overlap.
        for (int i = 0; i < you.tempHand.size(); i++) {
            Card c = you.tempHand.get(i);
            c.setPosition(halfWidth, c.getHeight());
            float x = halfWidth + (nowCard.getWidth() / 2);

            c.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f), Actions.moveTo(x + i * c.getWidth(), nowCard_Ypos - nowCard.getHeight(), 0.5f)));
            c.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(halfWidth, c.getHeight(), 0.5f), Actions.scaleTo(0.2f, 0.2f, 0.2f), Actions.fadeOut(0.2f)));
            nowCard.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(halfWidth, c.getHeight(), 0.5f), Actions.scaleTo(0.2f, 0.2f, 0.2f), Actions.fadeOut(0.2f)));

            mainStage.addActor(c);
        }
    }

    // For other players to play cards animation
    private void nowCardAnimation(Player p) {
        float x = Gdx.graphics.getWidth() / 2 + nowCard.getWidth() / 2;

        if (p == player1) {
            nowCard.setPosition(p1card_Xpos, p1card_Ypos);
            nowCard.addAction(Actions.sequence(Actions.scaleTo(0.2f, 0.2f), Actions.delay(1), Actions.scaleTo(1, 1)));
            nowCard.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f), Actions.rotateTo(180, 0.5f), Actions.moveTo(x, nowCard_Ypos, 0.5f)));
            mainStage.addActor(nowCard);
            pass_ready = true;
        } else if (p == player2) {
            nowCard.setPosition(p2card_Xpos, p2card_Ypos);
            nowCard.addAction(Actions.sequence(Actions.scaleTo(0.2f, 0.2f), Actions.delay(1), Actions.scaleTo(1, 1)));
            nowCard.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f), Actions.rotateTo(180, 0.5f), Actions.moveTo(x, nowCard_Ypos, 0.5f)));
            mainStage.addActor(nowCard);
            pass_ready = true;
        } else if (p == player3) {
            nowCard.setPosition(p3card_Xpos, p3card_Ypos);
            nowCard.addAction(Actions.sequence(Actions.scaleTo(0.2f, 0.2f), Actions.delay(1), Actions.scaleTo(1, 1)));
            nowCard.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f), Actions.rotateTo(180, 0.5f), Actions.moveTo(x, nowCard_Ypos, 0.5f)));
            mainStage.addActor(nowCard);
            pass_ready = true;
        }
    }

    //Animation of a player claiming cards
    private void claimAnimation(Player p) {
        for (int i = 0; i < p.cardBucket.size(); i++) {
            Card c = p.cardBucket.get(i);
            float x = halfWidth + (nowCard.getWidth() / 2);
            if (p == player1) {
                // Only player1's cards start 50 units above the seat position.
                c.setPosition(p1card_Xpos, p1card_Ypos + 50);
                c.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.7f), Actions.moveTo(x + i * c.getWidth(), nowCard_Ypos - nowCard.getHeight(), 0.7f)));
                c.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(viewWidth - 50, viewHeight / 2 + p1backhand.getHeight() / 2, 0.7f), Actions.scaleTo(0.2f, 0.2f, 0.7f), Actions.fadeOut(0.2f), Actions.moveTo(viewWidth, viewHeight / 2)));
                nowCard.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(viewWidth - 50, viewHeight / 2 + p1backhand.getHeight() / 2, 0.7f), Actions.scaleTo(0.2f, 0.2f, 0.7f), Actions.fadeOut(0.2f), Actions.moveTo(viewWidth, viewHeight / 2)));
            } else if (p == player2) {
                c.setPosition(p2card_Xpos, p2card_Ypos);
                c.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.7f), Actions.moveTo(x + i * c.getWidth(), nowCard_Ypos - nowCard.getHeight(), 0.7f)));
                c.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(viewWidth / 2, viewHeight - 50, 0.7f), Actions.scaleTo(0.2f, 0.2f, 0.7f), Actions.fadeOut(0.2f), Actions.moveTo(viewWidth / 2, viewHeight)));
                nowCard.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(viewWidth / 2, viewHeight - 50, 0.7f), Actions.scaleTo(0.2f, 0.2f, 0.7f), Actions.fadeOut(0.2f), Actions.moveTo(viewWidth / 2, viewHeight)));
            } else if (p == player3) {
                c.setPosition(p3card_Xpos, p3card_Ypos);
                c.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.7f), Actions.moveTo(x + i * c.getWidth(), nowCard_Ypos - nowCard.getHeight(), 0.7f)));
                c.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(50, viewHeight / 2 + p3backhand.getHeight() / 2, 0.7f), Actions.scaleTo(0.2f, 0.2f, 0.7f), Actions.fadeOut(0.2f), Actions.moveTo(0, viewHeight / 2)));
                nowCard.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(50, viewHeight / 2 + p3backhand.getHeight() / 2, 0.7f), Actions.scaleTo(0.2f, 0.2f, 0.7f), Actions.fadeOut(0.2f), Actions.moveTo(0, viewHeight / 2)));
            }

            mainStage.addActor(c);
        }
    }

}
