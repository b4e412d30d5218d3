package com.torvato.tusac_pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;

/**
 * Table screen for one round with four seats. create() links the seats, loads art and sound, picks
 * the dealer and makes the first move; update() handles each play, submit or pass once it is
 * flagged.
 */
public class GameScreen extends BaseScreen {

    /**
     * dealer starts as its own "Dealer" player, but create() always replaces it with one of the
     * four seats before any play.
     */
    private Player you, player1, player2 ,player3, dealer;
    private Texture table_bg, table_bg_grey, score_tbg;
    private BaseActor bg, cardDeck, sortCards_btn;
    private BaseActor youhand, p1backhand, p2backhand, p3backhand;
    private BaseActor play_btn, play_btn_no, pass_btn, draw_btn, close_btn, close_btn1, close_btn2, close_btn3,scoreClose_btn;
    private BaseActor submit_btn, submit_btn_no, p3_ksign1, p3_ksign2, p3_ksign3, p3_ksign4, p2_ksign1, p2_ksign2, p2_ksign3, p2_ksign4,
                p1_ksign1, p1_ksign2, p1_ksign3, p1_ksign4, passText ;
    private BaseActor mList, mGuide, mSafety_off, mSafety_on, mBalance, mRedeal, mNewMatch, mClose;
    private BaseActor pyou, pp1, pp2, pp3, wp1, wp2, wp3, wyou ;
    private BaseActor meltedCards, trash;
    private BaseActor dealer_sign, dealer_sign1, dealer_sign2, dealer_sign3 ;
    private Drawable bg_grey, tbg_score, bg_table;
    private Label cardLeft;
    private Deck deck;
    private Sound dingSound, doiSound, drawSound, khuiSound, sortSound, submitSound ;
    private Card nowCard;
    private int p1card_Xpos, p1card_Ypos, p2card_Xpos, p2card_Ypos, p3card_Xpos, p3card_Ypos;
    private float nowCard_Ypos;
    private boolean newNowCard;
    private Table menuTable;
    private Table displayTable;
    private Table displayTable1;
    private Table displayTable2;
    private Table displayTable3;
    private Table scoreTable;
    private Label.LabelStyle style;
    /**
     * Both values are in seconds; timeout is the delay passed to Timer.schedule before the
     * end-of-round animation.
     */
    private float timeout, drawTimeout;
    private boolean playTurn, claimTurn;
    private boolean playDone, submitDone, passDone, passing, p2_has4, pass_ready ;

    @Override
    public void create () {

        you = new Player("You");
        player1 = new Player("Player 1");
        player2 = new Player("Player 2");
        player3 = new Player("Player 3");
        dealer = new Player("Dealer");

        // Seats form a ring you -> player1 -> player2 -> player3 -> you, with prev the reverse.
        // Both links must change together, or turn order and previous-player lookups stop
        // agreeing.
        you.next = player1;
        you.prev = player3;
        player1.next = player2;
        player1.prev = you;
        player2.next = player3;
        player2.prev = player1;
        player3.next = you;
        player3.prev = player2;

        // The same Player and Deck objects are stored on game, so code reaching them through game
        // sees this round's state.
        game.you = you;
        game.player1 = player1;
        game.player2 = player2;
        game.player3 = player3;

        deck = new Deck();
        game.deck = deck;

        wyou = new BaseActor();
        wp1 = new BaseActor();
        wp2 = new BaseActor();
        wp3 = new BaseActor();

        submitSound = Gdx.audio.newSound(Gdx.files.internal("sound/midFlyCard.mp3"));
        drawSound = Gdx.audio.newSound(Gdx.files.internal("sound/drawCard.mp3"));
        dingSound = Gdx.audio.newSound(Gdx.files.internal("sound/ding2.mp3"));
        doiSound = Gdx.audio.newSound(Gdx.files.internal("sound/doi.mp3"));
        khuiSound = Gdx.audio.newSound(Gdx.files.internal("sound/khui.mp3"));
        sortSound = Gdx.audio.newSound(Gdx.files.internal("sound/sortingCards.mp3"));

        table_bg = new Texture(Gdx.files.internal("tbg_grey.png"));
        bg_table = new TextureRegionDrawable(new TextureRegion(table_bg));
        table_bg_grey= new Texture(Gdx.files.internal("gold_bg.png"));
        bg_grey = new TextureRegionDrawable(new TextureRegion(table_bg_grey));
        score_tbg = new Texture(Gdx.files.internal("tbg_score.png"));
        tbg_score = new TextureRegionDrawable(new TextureRegion(score_tbg));

        // Opponent card anchors sit 50 units in from their edge. With a 1280 by 720 view, player 1
        // is at (1230, 410), player 2 at (640, 670) and player 3 at (50, 410).
        p1card_Xpos = viewWidth - 50;
        p1card_Ypos = viewHeight/2 + 50;
        p2card_Xpos = viewWidth/2;
        p2card_Ypos = viewHeight - 50;
        p3card_Xpos = 50;
        p3card_Ypos = viewHeight/2 + 50;

        nowCard_Ypos = unitH * 8;
        newNowCard = false;

        play_btn = new BaseActor();
        play_btn_no = new BaseActor();
        pass_btn = new BaseActor();
        submit_btn = new BaseActor();
        submit_btn_no = new BaseActor();
        draw_btn = new BaseActor();
        scoreClose_btn = new BaseActor();

        p3_ksign1 = new BaseActor();
        p3_ksign2 = new BaseActor();
        p3_ksign3 = new BaseActor();
        p3_ksign4 = new BaseActor();
        p1_ksign1 = new BaseActor();
        p1_ksign2 = new BaseActor();
        p1_ksign3 = new BaseActor();
        p1_ksign4 = new BaseActor();
        p2_ksign1 = new BaseActor();
        p2_ksign2 = new BaseActor();
        p2_ksign3 = new BaseActor();
        p2_ksign4 = new BaseActor();
        sortCards_btn = new BaseActor();

        // Each sign loads its own Texture from the same file, so twelve separate textures exist
        // for one image.
        p1_ksign1.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p1_ksign2.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p1_ksign3.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p1_ksign4.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p2_ksign1.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p2_ksign2.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p2_ksign3.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p2_ksign4.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p3_ksign1.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p3_ksign2.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p3_ksign3.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p3_ksign4.setTexture(new Texture(Gdx.files.internal("k_sign.png")));

        // All twelve signs start scaled and hidden.
        p1_ksign1.setScale(scale);
        p1_ksign2.setScale(scale);
        p1_ksign3.setScale(scale);
        p1_ksign4.setScale(scale);
        p1_ksign1.setVisible(false);
        p1_ksign2.setVisible(false);
        p1_ksign3.setVisible(false);
        p1_ksign4.setVisible(false);
        p2_ksign1.setScale(scale);
        p2_ksign2.setScale(scale);
        p2_ksign3.setScale(scale);
        p2_ksign4.setScale(scale);
        p2_ksign1.setVisible(false);
        p2_ksign2.setVisible(false);
        p2_ksign3.setVisible(false);
        p2_ksign4.setVisible(false);
        p3_ksign1.setScale(scale);
        p3_ksign2.setScale(scale);
        p3_ksign3.setScale(scale);
        p3_ksign4.setScale(scale);
        p3_ksign1.setVisible(false);
        p3_ksign2.setVisible(false);
        p3_ksign3.setVisible(false);
        p3_ksign4.setVisible(false);

        // Round flags all start false, so update() does nothing until a play, submit or pass is
        // flagged.
        timeout = 2.2f;
        drawTimeout = 1;
        playDone = false;
        submitDone = false;
        passDone = false;
        playTurn = false;
        claimTurn = false;
        passing= false;
        pass_ready = false;
        p2_has4 = false;
        mList = new BaseActor();
        mGuide = new BaseActor();
        mSafety_on = new BaseActor();
        mSafety_off = new BaseActor();
        mBalance = new BaseActor();
        mRedeal = new BaseActor();
        mNewMatch = new BaseActor();
        mClose = new BaseActor();
        close_btn = new BaseActor();
        close_btn1 = new BaseActor();
        close_btn2 = new BaseActor();
        close_btn3 = new BaseActor();
        pyou = new BaseActor();
        pp1 = new BaseActor();
        pp2 = new BaseActor();
        pp3 = new BaseActor();
        meltedCards = new BaseActor();
        trash = new BaseActor();
        passText = new BaseActor();
        bg = new BaseActor();
        youhand = new BaseActor();
        p1backhand = new BaseActor();
        p2backhand = new BaseActor();
        p3backhand = new BaseActor();
        cardDeck = new BaseActor();


        // Only the exact value "English" picks the en/ images; any other value uses the images in
        // the root folder. Both branches must set the same actors, or some are left without a
        // texture.
        if(game.prefs.getString("lan").equals("English")){
            sortCards_btn.setTexture(new Texture(Gdx.files.internal("en/sort_cards.png")));
            mGuide.setTexture(new Texture(Gdx.files.internal("en/mguide.png")));
            mSafety_on.setTexture(new Texture(Gdx.files.internal("en/msafety_on.png")));
            mSafety_off.setTexture(new Texture(Gdx.files.internal("en/msafety_off.png")));
            mBalance.setTexture(new Texture(Gdx.files.internal("en/mbalance.png")));
            mRedeal.setTexture(new Texture(Gdx.files.internal("en/mredeal.png")));
            mNewMatch.setTexture(new Texture(Gdx.files.internal("en/mnewmatch.png")));
            mClose.setTexture(new Texture(Gdx.files.internal("en/menu_close.png")));
            close_btn.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            close_btn1.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            close_btn2.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            close_btn3.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            pyou.setTexture(new Texture(Gdx.files.internal("en/you.png")));
            pp1.setTexture(new Texture(Gdx.files.internal("en/player1.png")));
            pp2.setTexture(new Texture(Gdx.files.internal("en/player2.png")));
            pp3.setTexture(new Texture(Gdx.files.internal("en/player3.png")));
            meltedCards.setTexture(new Texture(Gdx.files.internal("en/meltedCards.png")));
            trash.setTexture(new Texture(Gdx.files.internal("en/trash.png")));
            passText.setTexture(new Texture(Gdx.files.internal("en/all_pass.png")));

            play_btn_no.setTexture(new Texture(Gdx.files.internal("en/play_btn_no.png")));
            play_btn.setTexture(new Texture(Gdx.files.internal("en/play_button.png")));
            pass_btn.setTexture(new Texture(Gdx.files.internal("en/pass_btn.png")));
            submit_btn_no.setTexture(new Texture(Gdx.files.internal("en/submit_btn_no.png")));
            submit_btn.setTexture(new Texture(Gdx.files.internal("en/submit_btn.png")));
            draw_btn.setTexture(new Texture(Gdx.files.internal("en/draw_btn.png")));

            // These reuse the seat-label images but are separate actors, so they can be shown
            // elsewhere on the screen.
            wyou.setTexture(new Texture(Gdx.files.internal("en/you.png")));
            wp1.setTexture(new Texture(Gdx.files.internal("en/player1.png")));
            wp2.setTexture(new Texture(Gdx.files.internal("en/player2.png")));
            wp3.setTexture(new Texture(Gdx.files.internal("en/player3.png")));
        }else {
            sortCards_btn.setTexture(new Texture(Gdx.files.internal("sort_cards.png")));
            mGuide.setTexture(new Texture(Gdx.files.internal("mguide.png")));
            mSafety_on.setTexture(new Texture(Gdx.files.internal("msafety_on.png")));
            mSafety_off.setTexture(new Texture(Gdx.files.internal("msafety_off.png")));
            mBalance.setTexture(new Texture(Gdx.files.internal("mbalance.png")));
            mRedeal.setTexture(new Texture(Gdx.files.internal("mredeal.png")));
            mNewMatch.setTexture(new Texture(Gdx.files.internal("mnewmatch.png")));
            mClose.setTexture(new Texture(Gdx.files.internal("menu_close.png")));
            close_btn.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            close_btn1.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            close_btn2.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            close_btn3.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            pyou.setTexture(new Texture(Gdx.files.internal("you.png")));
            pp1.setTexture(new Texture(Gdx.files.internal("player1.png")));
            pp2.setTexture(new Texture(Gdx.files.internal("player2.png")));
            pp3.setTexture(new Texture(Gdx.files.internal("player3.png")));
            meltedCards.setTexture(new Texture(Gdx.files.internal("meltedCards.png")));
            trash.setTexture(new Texture(Gdx.files.internal("trash.png")));
            passText.setTexture(new Texture(Gdx.files.internal("all_pass.png")));

            play_btn_no.setTexture(new Texture(Gdx.files.internal("play_btn_no.png")));
            play_btn.setTexture(new Texture(Gdx.files.internal("play_button.png")));
            pass_btn.setTexture(new Texture(Gdx.files.internal("pass_btn.png")));
            submit_btn_no.setTexture(new Texture(Gdx.files.internal("submit_btn_no.png")));
            submit_btn.setTexture(new Texture(Gdx.files.internal("submit_btn.png")));
            draw_btn.setTexture(new Texture(Gdx.files.internal("draw_btn.png")));

            wyou.setTexture(new Texture(Gdx.files.internal("you.png")));
            wp1.setTexture(new Texture(Gdx.files.internal("player1.png")));
            wp2.setTexture(new Texture(Gdx.files.internal("player2.png")));
            wp3.setTexture(new Texture(Gdx.files.internal("player3.png")));
        }

        youhand.setTexture(new Texture(Gdx.files.internal("you_hand.png")));
        p1backhand.setTexture(new Texture(Gdx.files.internal("pone_backhand.png")));
        p2backhand.setTexture(new Texture(Gdx.files.internal("ptwo_backhand.png")));
        p3backhand.setTexture(new Texture(Gdx.files.internal("pthree_backhand.png")));
        mList.setTexture(new Texture(Gdx.files.internal("mlist.png")));

        // Sizes are read from the texture just set, so scaling must come after setTexture.
        wyou.setSize(wyou.getWidth() * scale, wyou.getHeight() * scale);
        wp1.setSize(wp1.getWidth() * scale, wp1.getHeight() * scale);
        wp2.setSize(wp2.getWidth() * scale, wp2.getHeight() * scale);
        wp3.setSize(wp3.getWidth() * scale, wp3.getHeight() * scale);

        menuTable = new Table(skin);
        menuTable.setBackground(bg_grey);

        play_btn.setVisible(false);
        play_btn_no.setVisible(false);
        pass_btn.setVisible(false);
        submit_btn.setVisible(false);
        submit_btn_no.setVisible(false);
        draw_btn.setVisible(false);

        // Only screen widths strictly between 2000 and 3000 get 1.5x close buttons; exactly 2000
        // or 3000 keeps the original size.
        if (Gdx.graphics.getWidth()>2000 & Gdx.graphics.getWidth()<3000){
            close_btn.setWidth(close_btn.getWidth() * 1.5f);
            close_btn.setHeight(close_btn.getHeight() * 1.5f);
        }
        close_btn.setName("close button");

        if (Gdx.graphics.getWidth()>2000 & Gdx.graphics.getWidth()<3000){
            close_btn1.setWidth(close_btn1.getWidth() * 1.5f);
            close_btn1.setHeight(close_btn1.getHeight() * 1.5f);
        }
        close_btn1.setName("close button 1");

        if(Gdx.graphics.getWidth()>2000 & Gdx.graphics.getWidth()<3000){
            close_btn2.setWidth(close_btn2.getWidth() * 1.5f);
            close_btn2.setHeight(close_btn2.getHeight() * 1.5f);
        }
        close_btn2.setName("close button 2");

        // Unlike the other three, this button is enlarged for every width above 2000, including
        // 3000 and wider.
        if(Gdx.graphics.getWidth()>2000){
            close_btn3.setWidth(close_btn3.getWidth() * 1.5f);
            close_btn3.setHeight(close_btn3.getHeight() * 1.5f);
        }
        close_btn3.setName("close button 3");

        pyou.setSize(pyou.getWidth() * scale, pyou.getHeight() * scale);
        pp1.setSize(pp1.getWidth() * scale, pp1.getHeight() * scale);
        pp2.setSize(pp2.getWidth() * scale, pp2.getHeight() * scale);
        pp3.setSize(pp3.getWidth() * scale, pp3.getHeight() * scale);
        meltedCards.setSize(meltedCards.getWidth() * scale, meltedCards.getHeight() * scale);
        trash.setSize(trash.getWidth() * scale, trash.getHeight() * scale);


        displayTable = new Table(skin);
        displayTable.setName("Display Table");
        displayTable1 = new Table(skin);
        displayTable1.setName("Display Table 1");
        displayTable2 = new Table(skin);
        displayTable2.setName("Display Table 2");
        displayTable3 = new Table(skin);
        displayTable3.setName("Display Table 3");
        scoreTable = new Table(skin);
        scoreTable.setName("score table");

        style = new Label.LabelStyle(font20, Color.YELLOW);
        cardLeft = new Label("", style);

        dealer_sign = new BaseActor();
        dealer_sign1 = new BaseActor();
        dealer_sign2 = new BaseActor();
        dealer_sign3 = new BaseActor();

        dealer_sign.setVisible(false);
        dealer_sign1.setVisible(false);
        dealer_sign2.setVisible(false);
        dealer_sign3.setVisible(false);

        // On level 2 with no earlier winner, the dealer is chosen at random. Math.random() * 4
        // lies in [0, 4), so p is 1 to 4 with equal odds: 4 is player 3, 3 is player 2, 2 is
        // player 1 and 1 is you.
        if(game.level2 && game.winner == null) {
            int p = (int)(Math.random() * (4)) + 1;
            if(p == 4) game.winner = player3;
            else if(p == 3) game.winner = player2;
            else if(p == 2) game.winner = player1;
            else game.winner = you;
        }


        // The last winner deals; with no winner, you deal. initGame always gets the dealer first
        // and then the other seats in next order. For example, when player 2 deals the order is
        // player 2, player 3, you, player 1.
        if(game.winner == null || game.winner.name.equals("You") ) {

            dealer = you;
            initGame(dealer, player1, player2 ,player3);
            setupStage();

            // When you deal, your turn comes first, so the play controls are set and no card is
            // played yet.
            setForPlay(); //set buttons and others to match

        }else {

            if(game.winner.name.equals("Player 1")) {
                dealer = player1;
                initGame(dealer, player2, player3, you);
            } else if(game.winner.name.equals("Player 2")) {
                dealer = player2;
                initGame(dealer, player3, you, player1);
            }
            else {
                dealer = player3;
                initGame(dealer, you, player1, player2);
            }

            // The stage is set up before the dealer's opening card is played and animated. That
            // card becomes the current card and you are given the submit controls.
            setupStage();
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);
            nowCardAnimation(dealer);
            setForSubmit();

        }

    }

    /**
     * Runs every frame, but game logic only advances when a play, submit or pass flag is set.
     */
    @Override
    public void update (float dt) {
        Gdx.graphics.requestRendering();

        // this must be called once player plays a card
        if ((playDone || submitDone || passDone) ){
            // The winner is checked before the pending action is processed. When the winner's
            // score is 0, every seat is counted at once, starting with the winner and going around
            // the ring. The matching animation only starts timeout seconds later, so scores are
            // counted before it shows.
            if (checkForWinner()){
                if(game.winner.score == 0){
                    if(game.winner == you){
                        Timer.schedule(new Timer.Task(){
                            @Override
                            public void run() {
                                submitAnimation();
                            }
                        }, timeout);
                        // Your seat is counted with youCountScore; the computer seats use
                        // countScore.
                        you.youCountScore();
                        player1.countScore();
                        player2.countScore();
                        player3.countScore();
                    }
                    else if(game.winner == player1){
                        Timer.schedule(new Timer.Task(){
                            @Override
                            public void run() {
                                claimAnimation(player1);
                            }
                        }, timeout);
                        player1.countScore();
                        player2.countScore();
                        player3.countScore();
                        you.youCountScore();
                    }
                    else if(game.winner == player2){
                        Timer.schedule(new Timer.Task(){
                            @Override
                            public void run() {
                                claimAnimation(player2);
                            }
                        }, timeout);
                        player2.countScore();
                        player3.countScore();
                        you.youCountScore();
                        player1.countScore();
                    }
                    else if(game.winner == player3){
                        Timer.schedule(new Timer.Task(){
                            @Override
                            public void run() {
                                claimAnimation(player3);
                            }
                        }, timeout);
                        player3.countScore();
                        you.youCountScore();
                        player1.countScore();
                        player2.countScore();
                    }
                }
                // gameOver(0) runs for any winner, whether or not the score was zero, and the
                // flagged action below is still processed afterwards.
                gameOver(0);
            }

            // Only one action is handled per update, in the order play, submit, pass; any other
            // set flag waits for a later update. Each flag is cleared before its process call, so
            // a flag set again during processing is kept for the next update.
            if(playDone){
                playDone = false;
                processPlay();
            }
            else if( submitDone){
                submitDone = false;
                processSubmit();
            }
            else if(passDone){
                passDone = false;
                processPass();
            }
            // Continuous rendering is switched off after each handled action.
            Gdx.graphics.setContinuousRendering(false);
        }
    }

}
