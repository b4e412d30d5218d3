package com.torvato.tusac_pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class GameScreen extends BaseScreen {
    private Player player1, player2, player3;

    private BaseActor bg;

    private BaseActor cardDeck;
    private BaseActor dealer_sign, dealer_sign1, dealer_sign2, dealer_sign3;
    private BaseActor youhand;
    private BaseActor sortCards_btn;
    private BaseActor play_btn, play_btn_no;
    private BaseActor pass_btn;
    private BaseActor submit_btn, submit_btn_no;
    private BaseActor draw_btn;
    private BaseActor passText;
    private Table scoreTable;
    private Drawable tbg_score;
    private BaseActor p1backhand, p2backhand, p3backhand;
    private BaseActor p1_ksign1, p1_ksign2, p1_ksign3, p1_ksign4;
    private BaseActor p2_ksign1, p2_ksign2, p2_ksign3, p2_ksign4;
    private BaseActor p3_ksign1, p3_ksign2, p3_ksign3, p3_ksign4;

    private BaseActor mList;
    private BaseActor mSafety_on, mSafety_off;
    private BaseActor mGuide, mBalance, mNewMatch, mRedeal, mClose;

    private boolean p2_has4;

    private void setupStage() {
        int leftX_btn_position = 10,
                rightX_btn_position = (int)(Gdx.graphics.getWidth() - play_btn.getWidth()*scale - 10);

        // Set background color according to the chosen color
        if(game.bgColor == 1){
            // A bgColor outside 1 to 4 leaves bg's texture as it was. bg is added first, so the
            // stage draws it behind every later actor.
            bg.setTexture(new Texture(Gdx.files.internal("bg_red.png")));
        } else if(game.bgColor == 2) {
            bg.setTexture(new Texture(Gdx.files.internal("bg_blue.png")));
        } else if(game.bgColor == 3) {
            bg.setTexture(new Texture(Gdx.files.internal("bg_green.png")));
        } else if(game.bgColor == 4) {
            bg.setTexture(new Texture(Gdx.files.internal("bg_black.png")));
        }

        // Width follows scale but height follows scaleY, so the background can stretch unevenly to
        // fill the view.
        bg.setWidth(bg.getWidth() * scale);
        bg.setHeight(bg.getHeight() * scaleY);
        bg.setPosition(0, 0);
        bg.setName("bg");
        mainStage.addActor(bg);


        // mList is sized with setScale, so getWidth stays unscaled and the position applies scale
        // itself. It is inset from the top-right corner by an eighth of its scaled size. A width
        // of 80 at scale 0.5 gives 40 pixels wide with a 5-pixel margin, so x = viewWidth - 45.
        mList.setScale(scale);
        mList.setPosition(viewWidth - mList.getWidth() * scale - mList.getWidth()*scale/8,
                viewHeight - mList.getHeight()*scale - mList.getHeight()*scale/8);
        mainStage.addActor(mList);

        // The menu entries are sized and added hidden; their positions are not set here.
        mSafety_on.setWidth(mSafety_on.getWidth()*scale);
        mSafety_on.setHeight(mSafety_on.getHeight()*scale);
        mainStage.addActor(mSafety_on);
        mSafety_on.setVisible(false);

        mSafety_off.setWidth(mSafety_off.getWidth()*scale);
        mSafety_off.setHeight(mSafety_off.getHeight()*scale);
        mainStage.addActor(mSafety_off);
        mSafety_off.setVisible(false);

        mGuide.setWidth(mGuide.getWidth()*scale);
        mGuide.setHeight(mGuide.getHeight()*scale);
        mainStage.addActor(mGuide);
        mGuide.setVisible(false);

        mBalance.setWidth(mBalance.getWidth()*scale);
        mBalance.setHeight(mBalance.getHeight()*scale);
        mainStage.addActor(mBalance);
        mBalance.setVisible(false);

        mNewMatch.setWidth(mNewMatch.getWidth()*scale);
        mNewMatch.setHeight(mNewMatch.getHeight()*scale);
        mainStage.addActor(mNewMatch);
        mNewMatch.setVisible(false);

        mRedeal.setWidth(mRedeal.getWidth()*scale);
        mRedeal.setHeight(mRedeal.getHeight()*scale);
        mainStage.addActor(mRedeal);
        mRedeal.setVisible(false);

        mClose.setWidth(mClose.getWidth()*scale);
        mClose.setHeight(mClose.getHeight()*scale);
        mainStage.addActor(mClose);
        mClose.setVisible(false);


        sortCards_btn.setName("sortcards");
        // setScale rather than setWidth, so the height below is multiplied by scale by hand.
        sortCards_btn.setScale(scale);
        sortCards_btn.setPosition(0,viewHeight - sortCards_btn.getHeight()*scale);
        mainStage.addActor(sortCards_btn);

        passText.setWidth(passText.getWidth()*scale);
        passText.setHeight(passText.getHeight()*scale);
        // y = -50 places passText below the bottom edge of the screen.
        passText.setPosition(0, -50);
        passText.setName("allPass");
        mainStage.addActor(passText);

        youhand.setWidth(youhand.getWidth()*scale);
        youhand.setHeight(youhand.getHeight()*scale);
        // The width is scaled on the line above before this centring uses it; swapping the two
        // lines would centre the unscaled size.
        youhand.setPosition((Gdx.graphics.getWidth() - youhand.getWidth())/2, cardHeight + youhand.getHeight()/2);
        youhand.setName("youhand");
        mainStage.addActor(youhand);

        p1backhand.setWidth(p1backhand.getWidth()*scale);
        p1backhand.setHeight(p1backhand.getHeight()*scale);
        // The backhand's bottom edge sits at mid-screen on the right edge. The integer division
        // drops a half pixel on odd heights.
        p1backhand.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth(), Gdx.graphics.getHeight()/2);
        p1backhand.setName("p1hand");
        mainStage.addActor(p1backhand);

        p2backhand.setWidth(p2backhand.getWidth()*scale);
        p2backhand.setHeight(p2backhand.getHeight()*scale);
        // p2backhand is centred at the top edge.
        p2backhand.setPosition(Gdx.graphics.getWidth()/2 - p2backhand.getWidth()/2, Gdx.graphics.getHeight() - p2backhand.getHeight());
        p2backhand.setName("p2hand");
        mainStage.addActor(p2backhand);

        p3backhand.setWidth(p3backhand.getWidth()*scale);
        p3backhand.setHeight(p3backhand.getHeight()*scale);
        // p3backhand sits on the left edge with its bottom at mid-screen.
        p3backhand.setPosition(0, Gdx.graphics.getHeight()/2);
        p3backhand.setName("p3hand");
        mainStage.addActor(p3backhand);

        cardDeck.setTexture(new Texture(Gdx.files.internal("deck.png")));
        cardDeck.setWidth(cardDeck.getWidth()*scale);
        cardDeck.setHeight(cardDeck.getHeight()*scale);
        // getWidth() and getHeight() are ints, so the division truncates before the multiply. A
        // height of 1080 or 1081 both give 216 * 4 = 864.
        cardDeck.setPosition(Gdx.graphics.getWidth()/6, Gdx.graphics.getHeight()/5*4);
        cardDeck.setName("cardDeck");
        mainStage.addActor(cardDeck);

        int i,n;

        // Show player 1 cards
            if(!player1.displayBox.isEmpty()){
                n = player1.displayBox.size();
                // A non-empty displayBox is read at indexes 0 to 3 with no size check, so it must
                // hold at least four cards. Sizes 8 and 12 add a second and third column. Any
                // other size shows only the first four cards.
                for(i = 0; i < 4; i++) {
                    float x = Gdx.graphics.getWidth() - p1backhand.getWidth() - 5,
                            y;
                    Card c = player1.displayBox.get(i);
                    Image card = new Image(c.getRegion());
                    y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                    // Card scale follows the view width. Below 1300 gives 0.2, above 2500 gives
                    // 0.4, and 1300 to 2500 inclusive gives 0.3. The move runs 0.5 s at full size
                    // and the scale snaps in after it, so every position here is worked out from
                    // the unscaled card.
                    if(viewWidth < 1300) {
                        // The rows step by a quarter of the full card height. With a card 200
                        // tall, y is 50 and the four cards sit at viewHeight/2 - 60, -10, +40 and
                        // +90. Image's origin stays at its lower-left corner, so scaling keeps
                        // that corner in place. At 0.2 a card is 40 tall, leaving 10-pixel gaps;
                        // at 0.3 each card overlaps the next by 10; at 0.4 by 30.
                        card.addAction(Actions.sequence(Actions.moveTo(x - c.getWidth() * 0.5f, viewHeight / 2 - 10 - y + i * y, 0.5f), Actions.scaleTo(0.2f, 0.2f, 0)));
                    } else if(viewWidth > 2500) {
                        card.addAction(Actions.sequence(Actions.moveTo(x - c.getWidth() * 0.5f, viewHeight / 2 - 10 - y + i * y, 0.5f), Actions.scaleTo(0.4f, 0.4f, 0)));
                    } else {
                        card.addAction(Actions.sequence(Actions.moveTo(x - c.getWidth() * 0.5f, viewHeight / 2 - 10 - y + i * y, 0.5f), Actions.scaleTo(0.3f, 0.3f, 0)));
                    }
                    mainStage.addActor(card);
                }
                if(n == 8){ //有两个的情况
                    // The base x is 5 pixels further in and the card shifts by its width minus 5,
                    // so this column ends up exactly half a card width left of the first. With
                    // screen 1000, backhand 50 and card 100, the first column is at 895 and this
                    // one at 845.
                    for(i = 4; i < n; i++) {
                        float x = Gdx.graphics.getWidth() - p1backhand.getWidth() - 10,
                                y;
                        Card c = player1.displayBox.get(i);
                        Image card = new Image(c.getRegion());
                        y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                        if(viewWidth < 1300) {
                            card.addAction(Actions.sequence(Actions.moveTo(x - (c.getWidth() - 5), viewHeight / 2 - 10 - y + (i-4) * y, 0.5f), Actions.scaleTo(0.2f, 0.2f, 0)));
                        } else if(viewWidth > 2500) {
                            card.addAction(Actions.sequence(Actions.moveTo(x - (c.getWidth() - 5), viewHeight / 2 - 10 - y + (i-4) * y, 0.5f), Actions.scaleTo(0.4f, 0.4f, 0)));
                        } else {
                            card.addAction(Actions.sequence(Actions.moveTo(x - (c.getWidth() - 5), viewHeight / 2 - 10 - y + (i-4) * y, 0.5f), Actions.scaleTo(0.3f, 0.3f, 0)));
                        }

                        mainStage.addActor(card);
                    }
                }
                if(n == 12){
                    for(i = 4; i < 8; i++) {
                        float x = Gdx.graphics.getWidth() - p1backhand.getWidth() - 10,
                                y;
                        Card c = player1.displayBox.get(i);
                        Image card = new Image(c.getRegion());
                        y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                        if(viewWidth < 1300) {
                            card.addAction(Actions.sequence(Actions.moveTo(x - (c.getWidth() - 5), viewHeight / 2 - 10 - y + (i-4) * y, 0.5f), Actions.scaleTo(0.2f, 0.2f, 0)));
                        } else if(viewWidth > 2500) {
                            card.addAction(Actions.sequence(Actions.moveTo(x - (c.getWidth() - 5), viewHeight / 2 - 10 - y + (i-4) * y, 0.5f), Actions.scaleTo(0.4f, 0.4f, 0)));
                        } else {
                            card.addAction(Actions.sequence(Actions.moveTo(x - (c.getWidth() - 5), viewHeight / 2 - 10 - y + (i-4) * y, 0.5f), Actions.scaleTo(0.3f, 0.3f, 0)));
                        }
                        mainStage.addActor(card);
                    }
                    // This third column is half a card width plus 5 left of the second. With the
                    // same numbers it lands at 790.
                    for(i = 8; i < n; i++) {
                        float x = Gdx.graphics.getWidth() - p1backhand.getWidth() - 15,
                                y;
                        Card c = player1.displayBox.get(i);
                        Image card = new Image(c.getRegion());
                        y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                        if(viewWidth < 1300) {
                            card.addAction(Actions.sequence(Actions.moveTo(x - (c.getWidth() * 1.5f - 5), viewHeight / 2 - 10 - y + (i-8) * y, 0.5f), Actions.scaleTo(0.2f, 0.2f, 0)));
                        } else if(viewWidth > 2500) {
                            card.addAction(Actions.sequence(Actions.moveTo(x - (c.getWidth() * 1.5f - 5), viewHeight / 2 - 10 - y + (i-8) * y, 0.5f), Actions.scaleTo(0.4f, 0.4f, 0)));
                        } else {
                            card.addAction(Actions.sequence(Actions.moveTo(x - (c.getWidth() * 1.5f - 5), viewHeight / 2 - 10 - y + (i-8) * y, 0.5f), Actions.scaleTo(0.3f, 0.3f, 0)));
                        }
                        mainStage.addActor(card);
                    }
                }
            }

        // Show player 2 cards
        if(!player2.displayBox.isEmpty()){
            n = player2.displayBox.size();
            float x;

            // Despite its name, x holds a vertical position: the screen top minus the backhand
            // height minus 5. The cards are turned 90 degrees and laid out across the screen, so i
            // * y steps along the horizontal axis.
            x = Gdx.graphics.getHeight() - p2backhand.getHeight() - 5;
            for(i = 0; i < 4; i++) {
                float y;
                Card c = player2.displayBox.get(i);
                Image card = new Image(c.getRegion());

                y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                if(viewWidth < 1300) {
                    // moveTo has duration 0 here, so player 2's cards appear at their spot at once
                    // instead of sliding like those of players 1 and 3.
                    card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + i * y, x - (c.getWidth() * 0.5f), 0), Actions.scaleTo(0.2f, 0.2f, 0)));
                } else if(viewWidth > 2500) {
                    card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + i * y, x - (c.getWidth() * 0.5f), 0), Actions.scaleTo(0.4f, 0.4f, 0)));
                } else {
                    card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + i * y, x - (c.getWidth() * 0.5f), 0), Actions.scaleTo(0.3f, 0.3f, 0)));
                }
                mainStage.addActor(card);
            }

            if(n == 8){ //有两个的情况
                // p2_has4 is set for 8 or 12 cards and is never cleared in this method.
                p2_has4 = true;
                // The second row drops a further half card width (x - width instead of x - half
                // width). The third row, from index 8, drops half a width more.
                for (i = 4; i < n; i++) {
                    Card c = player2.displayBox.get(i);
                    Image card = new Image(c.getRegion());
                    float y;
                    y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                    if (viewWidth < 1300) {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 4) * y, x - (c.getWidth()), 0), Actions.scaleTo(0.2f, 0.2f, 0)));
                    } else if (viewWidth > 2500) {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 4) * y, x - (c.getWidth()), 0), Actions.scaleTo(0.4f, 0.4f, 0)));
                    } else {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 4) * y, x - (c.getWidth()), 0), Actions.scaleTo(0.3f, 0.3f, 0)));
                    }
                    mainStage.addActor(card);
                }
            }
            if(n == 12){
                p2_has4 = true;
                for(i = 4; i < 8; i++) {
                    Card c = player2.displayBox.get(i);
                    Image card = new Image(c.getRegion());
                    float y;
                    y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                    if(viewWidth < 1300) {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 4) * y, x - (c.getWidth()), 0), Actions.scaleTo(0.2f, 0.2f, 0)));
                    } else if(viewWidth > 2500) {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 4) * y, x - (c.getWidth()), 0), Actions.scaleTo(0.4f, 0.4f, 0)));
                    } else {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 4) * y, x - (c.getWidth()), 0), Actions.scaleTo(0.3f, 0.3f, 0)));
                    }
                    mainStage.addActor(card);
                }
                for(i = 8; i < n; i++) {
                    Card c = player2.displayBox.get(i);
                    Image card = new Image(c.getRegion());
                    float y;
                    y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                    if(viewWidth < 1300) {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 8) * y, x - (c.getWidth() * 1.5f), 0), Actions.scaleTo(0.2f, 0.2f, 0)));
                    } else if(viewWidth > 2500) {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 8) * y, x - (c.getWidth() * 1.5f), 0), Actions.scaleTo(0.4f, 0.4f, 0)));
                    } else {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 8) * y, x - (c.getWidth() * 1.5f), 0), Actions.scaleTo(0.3f, 0.3f, 0)));
                    }
                    mainStage.addActor(card);
                }
            }
        }

        // Show player 3 cards
        if(!player3.displayBox.isEmpty()){
            n = player3.displayBox.size();
            for(i = 0; i < 4; i++) {
                float x,
                        y;
                x = p3backhand.getWidth();
                Card c = player3.displayBox.get(i);
                Image card = new Image(c.getRegion());
                y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                if(viewWidth < 1300) {
                    card.addAction(Actions.sequence(Actions.moveTo(x, viewHeight / 2 - 10 - y + i * y, 0.5f), Actions.scaleTo(0.2f, 0.2f, 0)));
                } else if(viewWidth > 2500) {
                    card.addAction(Actions.sequence(Actions.moveTo(x, viewHeight / 2 - 10 - y + i * y, 0.5f), Actions.scaleTo(0.4f, 0.4f, 0)));
                } else {
                    card.addAction(Actions.sequence(Actions.moveTo(x, viewHeight / 2 - 10 - y + i * y, 0.5f), Actions.scaleTo(0.3f, 0.3f, 0)));
                }
                mainStage.addActor(card);
            }
            if(n == 8){ //有两个的情况
                // Player 3's columns grow toward the centre. With backhand 50 and card 100, the
                // three columns start at 50, 110 and 165.
                for(i = 4; i < n; i++) {
                    float x,
                            y;
                    x = p3backhand.getWidth() + 10;
                    Card c = player3.displayBox.get(i);
                    Image card = new Image(c.getRegion());
                    y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                    if(viewWidth < 1300) {
                        card.addAction(Actions.sequence(Actions.moveTo(c.getWidth() * 0.5f + x, viewHeight / 2 - 10 - y + (i-4) * y, 0.5f), Actions.scaleTo(0.2f, 0.2f, 0)));
                    } else if(viewWidth > 2500) {
                        card.addAction(Actions.sequence(Actions.moveTo(c.getWidth() * 0.5f + x, viewHeight / 2 - 10 - y + (i-4) * y, 0.5f), Actions.scaleTo(0.4f, 0.4f, 0)));
                    } else {
                        card.addAction(Actions.sequence(Actions.moveTo(c.getWidth() * 0.5f + x, viewHeight / 2 - 10 - y + (i-4) * y, 0.5f), Actions.scaleTo(0.3f, 0.3f, 0)));
                    }
                    mainStage.addActor(card);
                }
            }
            if(n == 12){
                for(i = 4; i < 8; i++) {
                    float x,
                            y;
                    x = p3backhand.getWidth() + 10;
                    Card c = player3.displayBox.get(i);
                    Image card = new Image(c.getRegion());
                    y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                    if(viewWidth < 1300) {
                        card.addAction(Actions.sequence(Actions.moveTo(c.getWidth() * 0.5f + x, viewHeight / 2 - 10 - y + (i-4) * y, 0.5f), Actions.scaleTo(0.2f, 0.2f, 0)));
                    } else if(viewWidth > 2500) {
                        card.addAction(Actions.sequence(Actions.moveTo(c.getWidth() * 0.5f + x, viewHeight / 2 - 10 - y + (i-4) * y, 0.5f), Actions.scaleTo(0.4f, 0.4f, 0)));
                    } else {
                        card.addAction(Actions.sequence(Actions.moveTo(c.getWidth() * 0.5f + x, viewHeight / 2 - 10 - y + (i-4) * y, 0.5f), Actions.scaleTo(0.3f, 0.3f, 0)));
                    }
                    mainStage.addActor(card);
                }
                for(i = 8; i < n; i++) {
                    float x,
                            y;
                    x = p3backhand.getWidth() + 15;
                    Card c = player3.displayBox.get(i);
                    Image card = new Image(c.getRegion());
                    y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                    if(viewWidth < 1300) {
                        card.addAction(Actions.sequence(Actions.moveTo(c.getWidth() + x, viewHeight / 2 - 10 - y + (i-8) * y, 0.5f), Actions.scaleTo(0.2f, 0.2f, 0)));
                    } else if(viewWidth > 2500) {
                        card.addAction(Actions.sequence(Actions.moveTo(c.getWidth() + x, viewHeight / 2 - 10 - y + (i-8) * y, 0.5f), Actions.scaleTo(0.4f, 0.4f, 0)));
                    } else {
                        card.addAction(Actions.sequence(Actions.moveTo(c.getWidth() + x, viewHeight / 2 - 10 - y + (i-8) * y, 0.5f), Actions.scaleTo(0.3f, 0.3f, 0)));
                    }
                    mainStage.addActor(card);
                }
            }
        }

        // Display player 1 kingkongsign
        mainStage.addActor(p1_ksign1);
        mainStage.addActor(p1_ksign2);
        mainStage.addActor(p1_ksign3);
        mainStage.addActor(p1_ksign4);


        // A card whose getComNum() is 3 is taken as the first of four cards in a row. i+=3 plus
        // the loop's own i++ skips the rest of that group. ksign is only ever added to here, so it
        // must be zero beforehand for the count to match this hand.
        for(i=0; i < player1.hand.size(); i++){
            if(player1.hand.get(i).getComNum()==3){
                player1.ksign++;
                i+=3;
            }
        }
        // A ksign outside 1 to 4 shows no sign, though all four signs are on the stage either way.
        // The signs' sizes are not set here, so scale is applied in the position math. Their width
        // times scale is also used as their height.
        if(player1.ksign == 1){
            // The signs stack around a centre line c at half the screen height plus half the
            // backhand height. With width 40 and scale 0.5 the step is 20. One sign sits at c -
            // 10; two at c and c - 20; three at c - 10, c + 10 and c - 30; four at c, c - 20, c +
            // 20 and c - 40.
            p1_ksign1.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth()-p1_ksign1.getWidth()*scale, Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2 - p1_ksign1.getWidth()*scale/2);
            p1_ksign1.setVisible(true);
        } else if(player1.ksign == 2){
            p1_ksign1.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth()-p1_ksign1.getWidth()*scale, Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2);
            p1_ksign2.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth()-p1_ksign2.getWidth()*scale, Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2 - p1_ksign2.getWidth()*scale);
            p1_ksign1.setVisible(true);
            p1_ksign2.setVisible(true);
        } else if(player1.ksign == 3){
            p1_ksign1.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth()-p1_ksign1.getWidth()*scale, Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2 - p1_ksign1.getWidth()*scale/2);
            p1_ksign2.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth()-p1_ksign2.getWidth()*scale, Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2 + p1_ksign2.getWidth()*scale/2);
            p1_ksign3.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth()-p1_ksign3.getWidth()*scale, Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2 - p1_ksign3.getWidth()*scale/2*3);
            p1_ksign1.setVisible(true);
            p1_ksign2.setVisible(true);
            p1_ksign3.setVisible(true);
        } else if(player1.ksign == 4){
            p1_ksign1.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth()-p1_ksign1.getWidth()*scale, Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2);
            p1_ksign2.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth()-p1_ksign2.getWidth()*scale, Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2 - p1_ksign2.getWidth()*scale);
            p1_ksign3.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth()-p1_ksign3.getWidth()*scale, Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2+ p1_ksign1.getWidth()*scale);
            p1_ksign4.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth()-p1_ksign4.getWidth()*scale, Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2 - p1_ksign4.getWidth()*scale*2);
            p1_ksign1.setVisible(true);
            p1_ksign2.setVisible(true);
            p1_ksign3.setVisible(true);
            p1_ksign4.setVisible(true);
        }

        // Display player 2 kingkongsign
        mainStage.addActor(p2_ksign1);
        mainStage.addActor(p2_ksign2);
        mainStage.addActor(p2_ksign3);
        mainStage.addActor(p2_ksign4);

        // Same group-of-four count as player 1; player2.ksign must also start at zero.
        for(i=0; i < player2.hand.size(); i++){
            if(player2.hand.get(i).getComNum()==3){
                player2.ksign++;
                i+=3;
            }
        }
        // Player 2's signs run in a row centred on the screen width, one sign-step below
        // p2backhand.
        if(player2.ksign == 1){
            p2_ksign1.setPosition(Gdx.graphics.getWidth() / 2 - p2_ksign1.getWidth()*scale/2, Gdx.graphics.getHeight() - p2backhand.getHeight() - p2_ksign1.getWidth()*scale);
            p2_ksign1.setVisible(true);
        } else if(player2.ksign == 2){
            p2_ksign1.setPosition(Gdx.graphics.getWidth() / 2 - p2_ksign1.getWidth()*scale, Gdx.graphics.getHeight() - p2backhand.getHeight() - p2_ksign1.getWidth()*scale);
            p2_ksign2.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() - p2backhand.getHeight() - p2_ksign1.getWidth()*scale);
            p2_ksign1.setVisible(true);
            p2_ksign2.setVisible(true);

        } else if(player2.ksign == 3){
            p2_ksign1.setPosition(Gdx.graphics.getWidth() / 2 - p2_ksign1.getWidth()*scale/2, Gdx.graphics.getHeight() - p2backhand.getHeight() - p2_ksign1.getWidth()*scale);
            p2_ksign2.setPosition(Gdx.graphics.getWidth() / 2 - p2_ksign2.getWidth()*scale/2*3, Gdx.graphics.getHeight() - p2backhand.getHeight() - p2_ksign2.getWidth()*scale);
            p2_ksign3.setPosition(Gdx.graphics.getWidth() / 2 + p2_ksign3.getWidth()*scale/2, Gdx.graphics.getHeight() - p2backhand.getHeight() - p2_ksign3.getWidth()*scale);
            p2_ksign1.setVisible(true);
            p2_ksign2.setVisible(true);
            p2_ksign3.setVisible(true);
        } else if(player2.ksign == 4){
            p2_ksign1.setPosition(Gdx.graphics.getWidth() / 2 - p2_ksign1.getWidth()*scale, Gdx.graphics.getHeight() - p2backhand.getHeight() - p2_ksign1.getWidth()*scale);
            p2_ksign2.setPosition(Gdx.graphics.getWidth() / 2 , Gdx.graphics.getHeight() - p2backhand.getHeight() - p2_ksign2.getWidth()*scale);
            p2_ksign3.setPosition(Gdx.graphics.getWidth() / 2 - p2_ksign1.getWidth()*scale*2, Gdx.graphics.getHeight() - p2backhand.getHeight() - p2_ksign3.getWidth()*scale);
            p2_ksign4.setPosition(Gdx.graphics.getWidth() / 2 + p2_ksign4.getWidth()*scale, Gdx.graphics.getHeight() - p2backhand.getHeight() - p2_ksign4.getWidth()*scale);
            p2_ksign1.setVisible(true);
            p2_ksign2.setVisible(true);
            p2_ksign3.setVisible(true);
            p2_ksign4.setVisible(true);
        }

        // Display player 3 kingkongsign
        mainStage.addActor(p3_ksign1);
        mainStage.addActor(p3_ksign2);
        mainStage.addActor(p3_ksign3);
        mainStage.addActor(p3_ksign4);

        // Same group-of-four count as player 1; player3.ksign must also start at zero.
        for(i=0; i < player3.hand.size(); i++){
            if(player3.hand.get(i).getComNum()==3){
                player3.ksign++;
                i+=3;
            }
        }
        if(player3.ksign == 1){
            // Player 3's signs stack the same way as player 1's, at the right edge of p3backhand.
            p3_ksign1.setPosition(p3backhand.getWidth(), Gdx.graphics.getHeight() / 2 + p3backhand.getHeight() / 2 - p3_ksign1.getWidth()*scale/2);
            p3_ksign1.setVisible(true);
        } else if(player3.ksign == 2){
            p3_ksign1.setPosition(p3backhand.getWidth(), Gdx.graphics.getHeight() / 2 + p3backhand.getHeight() / 2);
            p3_ksign2.setPosition(p3backhand.getWidth(), Gdx.graphics.getHeight() / 2 + p3backhand.getHeight() / 2 - p3_ksign2.getWidth()*scale);

            p3_ksign1.setVisible(true);
            p3_ksign2.setVisible(true);
        } else if(player3.ksign == 3){
            p3_ksign1.setPosition(p3backhand.getWidth(), Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2 - p1_ksign1.getWidth()*scale/2);
            p3_ksign2.setPosition(p3backhand.getWidth(), Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2 + p1_ksign2.getWidth()*scale/2);
            p3_ksign3.setPosition(p3backhand.getWidth(), Gdx.graphics.getHeight() / 2 + p1backhand.getHeight() / 2 - p1_ksign3.getWidth()*scale/2*3);
            p3_ksign1.setVisible(true);
            p3_ksign2.setVisible(true);
            p3_ksign3.setVisible(true);
        } else if(player3.ksign == 4){
            p3_ksign1.setPosition(p3backhand.getWidth(), Gdx.graphics.getHeight() / 2 + p3backhand.getHeight() / 2);
            p3_ksign2.setPosition(p3backhand.getWidth(), Gdx.graphics.getHeight() / 2 + p3backhand.getHeight() / 2 - p3_ksign2.getWidth()*scale);
            p3_ksign3.setPosition(p3backhand.getWidth(), Gdx.graphics.getHeight() / 2 + p3backhand.getHeight() / 2+ p3_ksign1.getWidth()*scale);
            p3_ksign4.setPosition(p3backhand.getWidth(), Gdx.graphics.getHeight() / 2 + p3backhand.getHeight() / 2 - p3_ksign4.getWidth()*scale*2);
            p3_ksign1.setVisible(true);
            p3_ksign2.setVisible(true);
            p3_ksign3.setVisible(true);
            p3_ksign4.setVisible(true);
        }

        // Display own dealer sign
        dealer_sign.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
        dealer_sign.setWidth(dealer_sign.getWidth()*scale);
        dealer_sign.setHeight(dealer_sign.getHeight()*scale);
        dealer_sign.setPosition((Gdx.graphics.getWidth() - dealer_sign.getWidth())/2, cardHeight + dealer_sign.getHeight()/2);
        dealer_sign.setName("d_sign");
        mainStage.addActor(dealer_sign);

        // Display dealer sign to player1
        dealer_sign1.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
        dealer_sign1.setWidth(dealer_sign1.getWidth()*scale);
        dealer_sign1.setHeight(dealer_sign1.getHeight()*scale);
        // The player 1 dealer sign is centred on the same line as player 1's signs.
        dealer_sign1.setPosition(Gdx.graphics.getWidth() - dealer_sign1.getWidth(), Gdx.graphics.getHeight()/2 + p1backhand.getHeight() / 2 - dealer_sign1.getHeight()/2);
        dealer_sign1.setName("d_sign1");
        mainStage.addActor(dealer_sign1);

        // Display dealer sign to player2
        dealer_sign2.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
        dealer_sign2.setWidth(dealer_sign2.getWidth()*scale);
        dealer_sign2.setHeight(dealer_sign2.getHeight()*scale);
        dealer_sign2.setPosition((Gdx.graphics.getWidth() - dealer_sign2.getWidth())/2, Gdx.graphics.getHeight() - dealer_sign2.getHeight());
        dealer_sign2.setName("d_sign2");
        mainStage.addActor(dealer_sign2);

        // Display dealer sign to player3
        dealer_sign3.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
        dealer_sign3.setWidth(dealer_sign3.getWidth()*scale);
        dealer_sign3.setHeight(dealer_sign3.getHeight()*scale);
        dealer_sign3.setPosition(0, Gdx.graphics.getHeight()/2 + p3backhand.getHeight()/2 - dealer_sign1.getHeight()/2);
        dealer_sign3.setName("d_sign3");
        mainStage.addActor(dealer_sign3);


        // The play, submit and draw buttons all share one spot. When several are visible, the
        // order added here puts draw_btn on top and play_btn_no at the bottom.
        play_btn_no.setWidth(play_btn_no.getWidth()*scale);
        play_btn_no.setHeight(play_btn_no.getHeight()*scale);
        play_btn_no.setPosition(leftX_btn_position, cardHeight + 50);
        play_btn_no.setName("play_no");
        mainStage.addActor(play_btn_no);

        play_btn.setWidth(play_btn.getWidth()*scale);
        play_btn.setHeight(play_btn.getHeight()*scale);
        play_btn.setPosition(leftX_btn_position, cardHeight+50);
        play_btn.setName("play");
        mainStage.addActor(play_btn);

        pass_btn.setWidth(pass_btn.getWidth()*scale);
        pass_btn.setHeight(pass_btn.getHeight()*scale);
        // Only pass_btn uses the right-hand position.
        pass_btn.setPosition(rightX_btn_position,cardHeight + 50);
        pass_btn.setName("pass");
        mainStage.addActor(pass_btn);

        submit_btn_no.setWidth(submit_btn_no.getWidth()*scale);
        submit_btn_no.setHeight(submit_btn_no.getHeight()*scale);
        submit_btn_no.setPosition(leftX_btn_position, cardHeight + 50);
        submit_btn_no.setName("submit_wait");
        mainStage.addActor(submit_btn_no);

        submit_btn.setWidth(submit_btn.getWidth()*scale);
        submit_btn.setHeight(submit_btn.getHeight()*scale);
        submit_btn.setPosition(leftX_btn_position, cardHeight + 50);
        submit_btn.setName("submit");
        mainStage.addActor(submit_btn);

        draw_btn.setWidth(draw_btn.getWidth()*scale);
        draw_btn.setHeight(draw_btn.getHeight()*scale);
        draw_btn.setPosition(leftX_btn_position, cardHeight + 50);
        draw_btn.setName("draw");
        mainStage.addActor(draw_btn);

        //Set score board
        scoreTable.setBackground(tbg_score);
        // The score table starts hidden.
        scoreTable.setPosition(viewWidth/4*3, viewHeight/4*3);
        mainStage.addActor(scoreTable);
        scoreTable.setVisible(false);

        // showYouHand runs last, so anything it adds to mainStage is drawn above every actor added
        // here.
        showYouHand();
    }
}
