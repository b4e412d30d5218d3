/*
 * Runs one round of a four-seat card game on a scene2d stage, with one human seat and three
 * computer seats linked as a closed next/prev ring. create() loads art and sound, picks the first
 * dealer, deals in initGame and lays out the table in setupStage, then gives you the lead or has
 * the computer dealer lead. touchDown turns taps into UI changes and the one-shot flags playDone,
 * submitDone and passDone. update() consumes those flags after asking checkForWinner about
 * nowCard. The process methods try hasThree, claimKing, hasTwo and hasSingle in order, each claim
 * moving dealer and nowCard, else drawNowCard discards and passes the turn.
 */
package com.torvato.tusac_pro;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;

/**
 * Holds the actors, tables, textures, sounds and players of one game screen as fields, layered on
 * top of BaseScreen; the constructor sets none of them.
 *
 * Table screen for one round with four seats. create() links the seats, loads art and sound, picks
 * the dealer and makes the first move; update() handles each play, submit or pass once it is
 * flagged.
 *
 * The game table screen. Touches are routed by touchDown, which compares the hit actor with the
 * fields below one at a time.
 */
public class GameScreen extends BaseScreen {
    /**
     * Background image. setupStage gives it one of four textures according to game.bgColor and
     * stretches it by scale and scaleY.
     */
    private BaseActor bg;

    // btnPapa section
    private BaseActor nlevel;
    private BaseActor level;
    private BaseActor lastwin;
    private BaseActor nlastwin;
    private BaseActor balance; // my balance -left bottom
    private BaseActor nbalance;
    private BaseActor nquan;
    private BaseActor quan; // quit left bottom

    private BaseActor menu; //left bottom
    private BaseActor nmenu;
    // my table top,center
    private BaseActor youhand;
    private BaseActor yhand;
    // Number of Cards each player holds
    private BaseActor yhandn; // my hand num  top right
    /**
     * The card actor most recently tapped in touchDown. It becomes nowCard when raised for play,
     * or joins you.tempHand when raised for a claim.
     */
    private Card selectingCard;

    private BaseActor p1hand; //card num left
    private BaseActor p1handn; // card num left
    private BaseActor p2hand; //card num  center top
    private BaseActor p2handn; // card num top center
    private BaseActor p3hand; // card num right
    private BaseActor p3handn; // card  num right

    // draw cards stuff
    private BaseActor draw;
    private BaseActor ndraw;
    private BaseActor draw_btn;
    private BaseActor discard;
    private BaseActor ndiscard;
    private BaseActor trash;
    private BaseActor meltedCards; // show melted cards at the center

    /**
     * Topmost mainStage actor under the last touch, found in touchDown. Every branch there
     * compares it against a field with equals.
     */
    private Actor hitActor;
    /**
     * Start points, set once in create, for cards that fly in from the computer seats: player1
     * from the right edge, player2 from the top centre and player3 from the left edge.
     * nowCardAnimation and claimAnimation begin their moves here.
     */
    private int p1card_Xpos;
    private int p1card_Ypos;
    private int p2card_Xpos;
    private int p2card_Ypos;
    private int p3card_Xpos;
    private int p3card_Ypos;
    /**
     * Card in the middle of the table that every claim and winner check compares against. It is
     * replaced by dealer.playCard() after a computer claim, by deck.drawCard() on a draw, and by
     * the tapped card while you choose a card to play. It may be null during that choice.
     */
    private Card nowCard;  // Current card
    /**
     * Set true whenever a fresh card enters play (play button, draw button, setForSubmit). Outside
     * create the shown code never sets it back to false.
     */
    private boolean newNowCard;


   // cards remaining stuff
    private Label cardLeft;
    /**
     * Style for the cardLeft label above it, which shows how many cards remain in the deck. After
     * each draw that label is replaced by a new Label in this style instead of having its text
     * changed.
     */
    private Label.LabelStyle style;
    private BaseActor cardDeck;
    /**
     * The same Deck object is stored in game.deck. Dealing and drawing go through game.deck while
     * the remaining-count labels read this field, so both must refer to one instance.
     */
    private Deck deck;


    //deal button stuff
    private BaseActor startGame;
    private BaseActor nstartGame;

    // showing mask on target player
    // Player BackHand
    private BaseActor  p1backhand;
    private BaseActor p2backhand;
    private BaseActor p3backhand;

    //clapping
    private BaseActor khap;
    private BaseActor nkhap;
    private BaseActor khapmark;
    private BaseActor nkhapmark;

    // winner and loser
    private BaseActor dsign;
    private BaseActor ndsign;
    // Dealer signs and pass text
    private BaseActor dealer_sign;
    private BaseActor dealer_sign1;
    private BaseActor dealer_sign2;
    private BaseActor dealer_sign3;

    // who has 4 clap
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

    //btnPapa bottom section
    private BaseActor startMatch;
    private BaseActor nstartMatch;
    private BaseActor contMatch;
    private BaseActor ncontMatch;
    private BaseActor anotherMatch;
    private BaseActor nanotherMatch;

    private BaseActor newmatch;
    private BaseActor nnewmatch;

    private BaseActor submit_btn_no;
    private BaseActor submit_btn;
    private BaseActor submit;
    private BaseActor nsubmit;
    private BaseActor pass_btn;
    private BaseActor pass;
    private BaseActor npass;
    private BaseActor play_btn;
    private BaseActor play_btn_no;

    private BaseActor sort;
    private BaseActor nsort;

    private BaseActor mNewMatch ;

    private BaseActor  mRedeal;
    private BaseActor redeal;
    private BaseActor nredeal;
    private BaseActor mBalance;
    private BaseActor mClose;


    // auto logic flag  and timer
    private boolean playTurn;
    /**
     * playDone, submitDone and passDone are one-shot requests. touchDown sets one, update() clears
     * it and runs the matching process method on the next frame, and gameOver clears all three.
     * playTurn above marks your play phase: card taps select for play only while it is true and
     * playDone is false.
     */
    private boolean submitDone;
    private boolean passDone;
    private boolean playDone;
    /**
     * True after you press pass. checkForWinner then ignores your winning hand unless nowCard has
     * value 1, and hasSingle refuses your single claim. setForSubmit, the play button and the
     * submit button reset it to false.
     */
    private boolean passing; // auto games
    /**
     * Both values are in seconds; timeout is the delay passed to Timer.schedule before the
     * end-of-round animation.
     *
     * Delay in seconds before the new current card is animated after a computer claim.
     */
    private float timeout;
    /**
     * Gate for the pass button. drawAnimation and nowCardAnimation set it when a card reaches the
     * table, and youPlayAnimation and an accepted pass clear it. A pass tap while it is false does
     * nothing.
     */
    private boolean pass_ready;


    // Player Display
    private Table displayTable;
    /**
     * displayTable to displayTable3 are the seat overlays that drawCards fills for you and for
     * player1 to player3. Any of the four close buttons hides all of them.
     */
    private Table displayTable1; // claiming info
    private BaseActor mclaim_priority;
    private BaseActor claim_priority;

    private BaseActor close_btn1;
    private Table displayTable2; // debug mode
    private BaseActor close_btn2;

    /**
     * Your claim phase. setForSubmit sets it, and setForPlay and the submit button clear it. While
     * it is true and playTurn is false, card taps toggle cards in and out of you.tempHand.
     */
    private boolean claimTurn;
    private Texture table_bg;
    private Texture table_bg_gold;
    private Drawable bg_gold;
    private Drawable bg_table;

    /**
     * Vertical position, unitH * 8, where nowCard rests in the middle of the table. Claimed cards
     * are laid in a row one card height below it.
     */
    private float nowCard_Ypos;

    private BaseActor pyou;
    private BaseActor pp1;
    private BaseActor pp2;
    private BaseActor pp3;

    // players
    private Player you;
    /**
     * Tracks the seat currently acting, not only the round's first dealer. hasThree, hasTwo,
     * hasSingle, drawNowCard and processSubmit reassign it to the seat that claimed or must draw
     * next, and changeDealerSign marks that seat.
     */
    private Player dealer;
    private Player player1;
    private Player player2;
    private Player player3;

    // lastwinner
    private BaseActor wyou;
    private BaseActor wp1;
    private BaseActor wp2;
    private BaseActor wp3;
    // sort button
    private BaseActor sortCards_btn;
    // mute btnPapa
    private BaseActor mSafety_off;
    private BaseActor mSafety_on;
    private BaseActor safetyoff;
    private BaseActor safetyon;
    private BaseActor nsafetyoff;
    private BaseActor nsafetyon;

    /**
     * Open flag flipped by each call to showMenu(), which then shows or hides menuTable to match
     * it.
     */
    private boolean showMenu;
    private Table menuTable;

    private BaseActor guide;
    private BaseActor nguide;
    private BaseActor mGuide;
    private Table guideTable;
    private BaseActor gclose;
    private Texture score_tbg;

    private Sound dingSound;
    private Sound khuiSound;
    private Sound sortSound;
    private Sound drawSound;
    private Sound submitSound;
    /**
     * Delay in seconds before a computer seat's automatic draw is animated in drawNowCard.
     */
    private float drawTimeout;
    private Sound doiSound;

    // help guide
    private ScrollPane scrollGuide;
    /**
     * mList is the menu icon in the top-right corner, and tapping it calls showMenu(). scrollGuide
     * above stays null until the guide is first opened, and touchDown tests that null to choose
     * between building the guide and showing it again.
     */
    private BaseActor mList;

    // play options
    private BaseActor playadv;
    private BaseActor playcan;
    private BaseActor playele;
    private BaseActor playgen;
    private BaseActor playhor;
    private BaseActor playsol;
    private BaseActor playwag;
    private BaseActor mplayadv;
    private BaseActor mplaycan;
    private BaseActor mplayele;
    private BaseActor mplaygen;
    private BaseActor mplayhor;
    private BaseActor mplaysol;
    private BaseActor mplaywag;

    // score
    private Drawable tbg_score;
    private Table scoreTable;
    private Table displayTable3;
    private BaseActor close_btn3;
    private BaseActor scoreClose_btn;
    private BaseActor khui;
    private BaseActor nkhui;
    /**
     * Set in setupStage when player2 shows 8 or 12 cards. drawNowCard then places the pass text
     * low on the screen, away from player2's extra rows under the top backhand.
     */
    private  boolean p2_has4;

    private BaseActor passText;
    private BaseActor close_btn;
    private BaseActor goback_btn;
    private BaseActor playAgain;
    private BaseActor nplayAgain;

    private BaseActor winner2x;
    private BaseActor nwinner2x;
    private  BaseActor mhowtoplay;

    /**
     * Only hands the game object to BaseScreen. Every field is assigned later, in create(),
     * setupStage() or touchDown.
     */
    public GameScreen(TusacProEN g) {

        super(g);
    }

    @Override
    public void create () {

        // The four seats plus a placeholder dealer Player. Both branches at the end of create()
        // replace the dealer field with one of the four seats before any play happens.
        you = new Player("You");
        player1 = new Player("Player 1");
        player2 = new Player("Player 2");
        player3 = new Player("Player 3");
        dealer = new Player("Dealer");
        you.safety_on = game.safetyOn;

        // The seats form a closed ring: you, player1, player2, player3, then back to you.
        // checkForWinner, hasThree and hasTwo walk dealer.next up to three steps, which reaches
        // every other seat only because the ring is closed.
        you.next = player1;
        you.prev = player3;
        player1.next = player2;
        player1.prev = you;
        player2.next = player3;
        player2.prev = player1;
        player3.next = you;
        player3.prev = player2;

        // The same Player and Deck objects are published on game, so code outside this screen
        // works on this round's seats and deck.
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

        // Sounds are created here and released in dispose(). hasThree plays khuiSound and hasTwo
        // plays doiSound when a computer seat claims.
        submitSound = Gdx.audio.newSound(Gdx.files.internal("sound/midFlyCard.mp3"));
        drawSound = Gdx.audio.newSound(Gdx.files.internal("sound/drawCard.mp3"));
        dingSound = Gdx.audio.newSound(Gdx.files.internal("sound/ding2.mp3"));
        doiSound = Gdx.audio.newSound(Gdx.files.internal("sound/doi.mp3"));
        khuiSound = Gdx.audio.newSound(Gdx.files.internal("sound/khui.mp3"));
        sortSound = Gdx.audio.newSound(Gdx.files.internal("sound/sortingCards.mp3"));

        // Raw textures are kept in fields so dispose() can free them, while the drawables wrap
        // them as table backgrounds. Grey goes to the seat overlays, gold to the menu and the
        // score art to the balance table.
        table_bg = new Texture(Gdx.files.internal("tbg_grey.png"));
        bg_table = new TextureRegionDrawable(new TextureRegion(table_bg));
        table_bg_gold= new Texture(Gdx.files.internal("gold_bg.png"));
        bg_gold = new TextureRegionDrawable(new TextureRegion(table_bg_gold));
        score_tbg = new Texture(Gdx.files.internal("tbg_score.png"));
        tbg_score = new TextureRegionDrawable(new TextureRegion(score_tbg));

        // Example with a 1280 by 720 view: player1's cards start at (1230, 410), player2's at
        // (640, 670) and player3's at (50, 410).
        p1card_Xpos = viewWidth - 50;
        p1card_Ypos = viewHeight/2 + 50;
        p2card_Xpos = viewWidth/2;
        p2card_Ypos = viewHeight - 50;
        p3card_Xpos = 50;
        p3card_Ypos = viewHeight/2 + 50;

        nowCard_Ypos = unitH * 8;
        newNowCard = false;

        // Action buttons are created bare here. Their textures come from the language branch
        // below, and setupStage sizes, places and names them.
        play_btn = new BaseActor();
        play_btn_no = new BaseActor();
        pass_btn = new BaseActor();
        submit_btn = new BaseActor();
        submit_btn_no = new BaseActor();
        draw_btn = new BaseActor();
        scoreClose_btn = new BaseActor();

        // Four marker actors per computer seat, sharing the same art and hidden until setupStage
        // counts that seat's groups and shows one marker per group.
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

        // Markers are resized with setScale rather than a new width, so setupStage multiplies
        // getWidth() by scale again whenever it offsets them.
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

        // Nothing is pending at start: no play, claim or pass, and you have neither a play nor a
        // claim turn until the dealer branch at the end of create() sets one.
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
        // Menu items, overlay headers and labels are created before the language branch so each
        // gets the matching localized texture.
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


        // When the "lan" preference equals "English", art loads from the en folder. Any other
        // value loads the same file names from the asset root.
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

        // These textures have a single version for both languages.
        youhand.setTexture(new Texture(Gdx.files.internal("you_hand.png")));
        p1backhand.setTexture(new Texture(Gdx.files.internal("pone_backhand.png")));
        p2backhand.setTexture(new Texture(Gdx.files.internal("ptwo_backhand.png")));
        p3backhand.setTexture(new Texture(Gdx.files.internal("pthree_backhand.png")));
        mList.setTexture(new Texture(Gdx.files.internal("mlist.png")));

        // Seat names used as row headers in the balance table, scaled like the other art.
        wyou.setSize(wyou.getWidth() * scale, wyou.getHeight() * scale);
        wp1.setSize(wp1.getWidth() * scale, wp1.getHeight() * scale);
        wp2.setSize(wp2.getWidth() * scale, wp2.getHeight() * scale);
        wp3.setSize(wp3.getWidth() * scale, wp3.getHeight() * scale);

        // The menu table gets its gold background once here. showMenu() refills its rows on every
        // call.
        menuTable = new Table(skin);
        menuTable.setBackground(bg_gold);

        // All action buttons start hidden. setForPlay, setForSubmit, setForDraw and touchDown
        // decide which ones appear.
        play_btn.setVisible(false);
        play_btn_no.setVisible(false);
        pass_btn.setVisible(false);
        submit_btn.setVisible(false);
        submit_btn_no.setVisible(false);
        draw_btn.setVisible(false);

        // On screens wider than 2000 and narrower than 3000 pixels the close buttons grow by half.
        // close_btn3 below checks only the lower bound, so it also grows on screens 3000 pixels or
        // wider. touchDown compares these actors by identity, not by the names set here.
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

        if(Gdx.graphics.getWidth()>2000){
            close_btn3.setWidth(close_btn3.getWidth() * 1.5f);
            close_btn3.setHeight(close_btn3.getHeight() * 1.5f);
        }
        close_btn3.setName("close button 3");

        // Headers of the four seat overlays and the two section labels that drawCards puts into
        // each overlay.
        pyou.setSize(pyou.getWidth() * scale, pyou.getHeight() * scale);
        pp1.setSize(pp1.getWidth() * scale, pp1.getHeight() * scale);
        pp2.setSize(pp2.getWidth() * scale, pp2.getHeight() * scale);
        pp3.setSize(pp3.getWidth() * scale, pp3.getHeight() * scale);
        meltedCards.setSize(meltedCards.getWidth() * scale, meltedCards.getHeight() * scale);
        trash.setSize(trash.getWidth() * scale, trash.getHeight() * scale);


        // The four seat overlays and the balance table. drawCards fills an overlay each time it is
        // opened, and showScore fills the balance table on first use.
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

        // Yellow font20 style used by every remaining-card label.
        style = new Label.LabelStyle(font20, Color.YELLOW);
        cardLeft = new Label("", style);

        // One dealer marker per seat, all hidden. changeDealerSign later shows only the current
        // dealer's.
        dealer_sign = new BaseActor();
        dealer_sign1 = new BaseActor();
        dealer_sign2 = new BaseActor();
        dealer_sign3 = new BaseActor();

        dealer_sign.setVisible(false);
        dealer_sign1.setVisible(false);
        dealer_sign2.setVisible(false);
        dealer_sign3.setVisible(false);

        // At level 2 with no previous round winner, a random seat deals first. (int)(Math.random()
        // * 4) + 1 yields 1 to 4 with equal chance, mapped 4 to player3, 3 to player2, 2 to
        // player1 and 1 to you. At other levels a missing winner makes you the dealer in the
        // branch below.
        if(game.level == 2 && game.winner == null) {
            int p = (int)(Math.random() * 4) + 1;
            if(p == 4) game.winner = player3;
            else if(p == 3) game.winner = player2;
            else if(p == 2) game.winner = player1;
            else game.winner = you;
        }


        // The previous round's winner deals. When you deal, hands are dealt and laid out and you
        // lead by choosing a card, so no card is played here. initGame must run before setupStage
        // because setupStage reads the dealt hands when it places the markers and the shown cards.
        if(game.winner == null || game.winner.name.equals("You") ) {

            dealer = you;
            initGame(dealer, player1, player2 ,player3);
            setupStage();

            setForPlay(); //set buttons and others to match

        }else {

            // Seat arguments to initGame follow ring order from the new dealer, so owned1 to
            // owned3 are the next three seats. With player1 dealing that is player2, player3, then
            // you.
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

            setupStage();
            // A computer dealer leads at once. Its first card becomes nowCard and flies in from
            // its seat, then setForSubmit gives you the chance to claim it or pass.
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);
            nowCardAnimation(dealer);
            setForSubmit();

        }

    }

    @Override
    public void update (float dt) {
        // Requests another render pass. The end of this method turns continuous rendering off once
        // a flag has been handled.
        Gdx.graphics.requestRendering();

        // this must be called once player plays a card
        if ((playDone || submitDone || passDone) ){
            // The round can end on any handled play, submit or pass. checkForWinner stores the
            // first winning seat in game.winner. When that winner's score is 0, its cards are
            // animated after timeout seconds and every seat counts its score, winner first; you
            // use youCountScore and the computer seats use countScore.
            if (checkForWinner()){
                if(game.winner.score == 0){
                    if(game.winner == you){
                        Timer.schedule(new Timer.Task(){
                            @Override
                            public void run() {
                                submitAnimation();
                            }
                        }, timeout);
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
                // gameOver(0) clears all three flags and switches screens, so none of the branches
                // below runs after a win.
                gameOver(0);
            }

            // At most one request is handled per frame, in the order play, submit, pass. Its flag
            // is cleared before the process method runs.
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
            // Rendering goes back to on-demand mode after each handled request.
            Gdx.graphics.setContinuousRendering(false);
        }
    }

    private void setupStage() {
        // Left action buttons sit 10 pixels from the left edge. The pass button's x leaves its
        // scaled width plus 10 pixels at the right: for example 1280 - 200 * 1 - 10 = 1070 for a
        // 200-pixel button at scale 1.
        int leftX_btn_position = 10,
                rightX_btn_position = (int)(Gdx.graphics.getWidth() - play_btn.getWidth()*scale - 10);

        // Set background color according to the chosen color
        if(game.bgColor == 1){
            // Values 1 to 4 of game.bgColor pick red, blue, green or black. Any other value leaves
            // bg without a texture from this method.
            bg.setTexture(new Texture(Gdx.files.internal("bg_red.png")));
        } else if(game.bgColor == 2) {
            bg.setTexture(new Texture(Gdx.files.internal("bg_blue.png")));
        } else if(game.bgColor == 3) {
            bg.setTexture(new Texture(Gdx.files.internal("bg_green.png")));
        } else if(game.bgColor == 4) {
            bg.setTexture(new Texture(Gdx.files.internal("bg_black.png")));
        }

        // Width and height scale separately, by scale and scaleY, so the background stretches to
        // the view's proportions.
        bg.setWidth(bg.getWidth() * scale);
        bg.setHeight(bg.getHeight() * scaleY);
        bg.setPosition(0, 0);
        bg.setName("bg");
        mainStage.addActor(bg);


        // mList sits in the top-right corner with a gap of one eighth of its scaled size from both
        // edges. For example, a 64-pixel icon at scale 1 in a 1280 by 720 view lands at (1208,
        // 648).
        mList.setScale(scale);
        mList.setPosition(viewWidth - mList.getWidth() * scale - mList.getWidth()*scale/8,
                viewHeight - mList.getHeight()*scale - mList.getHeight()*scale/8);
        mainStage.addActor(mList);

        // Menu items are sized once, added to mainStage and hidden. showMenu() later moves them
        // into menuTable, because adding an actor to a table takes it from its previous parent.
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


        // The sort button sits in the top-left corner. touchDown hides it for good after its first
        // tap.
        sortCards_btn.setName("sortcards");
        sortCards_btn.setScale(scale);
        sortCards_btn.setPosition(0,viewHeight - sortCards_btn.getHeight()*scale);
        mainStage.addActor(sortCards_btn);

        // The all-pass text waits 50 pixels below the bottom edge. drawNowCard moves it into view
        // and fades it in each time a card is discarded.
        passText.setWidth(passText.getWidth()*scale);
        passText.setHeight(passText.getHeight()*scale);
        passText.setPosition(0, -50);
        passText.setName("allPass");
        mainStage.addActor(passText);

        // Tapping youhand or any seat's backhand opens that seat's overlay through touchDown, so
        // these images also act as buttons.
        youhand.setWidth(youhand.getWidth()*scale);
        youhand.setHeight(youhand.getHeight()*scale);
        // Centred horizontally, resting half its own height above the card row.
        youhand.setPosition((Gdx.graphics.getWidth() - youhand.getWidth())/2, cardHeight + youhand.getHeight()/2);
        youhand.setName("youhand");
        mainStage.addActor(youhand);

        p1backhand.setWidth(p1backhand.getWidth()*scale);
        p1backhand.setHeight(p1backhand.getHeight()*scale);
        p1backhand.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth(), Gdx.graphics.getHeight()/2);
        p1backhand.setName("p1hand");
        mainStage.addActor(p1backhand);

        p2backhand.setWidth(p2backhand.getWidth()*scale);
        p2backhand.setHeight(p2backhand.getHeight()*scale);
        p2backhand.setPosition(Gdx.graphics.getWidth()/2 - p2backhand.getWidth()/2, Gdx.graphics.getHeight() - p2backhand.getHeight());
        p2backhand.setName("p2hand");
        mainStage.addActor(p2backhand);

        p3backhand.setWidth(p3backhand.getWidth()*scale);
        p3backhand.setHeight(p3backhand.getHeight()*scale);
        p3backhand.setPosition(0, Gdx.graphics.getHeight()/2);
        p3backhand.setName("p3hand");
        mainStage.addActor(p3backhand);

        // The deck image sits at one sixth of the width and four fifths of the height.
        // drawAnimation starts a drawn card from the same point, and the remaining-count label is
        // placed there too.
        cardDeck.setTexture(new Texture(Gdx.files.internal("deck.png")));
        cardDeck.setWidth(cardDeck.getWidth()*scale);
        cardDeck.setHeight(cardDeck.getHeight()*scale);
        cardDeck.setPosition(Gdx.graphics.getWidth()/6, Gdx.graphics.getHeight()/5*4);
        cardDeck.setName("cardDeck");
        mainStage.addActor(cardDeck);

        int i,n;

        // Show player 1 cards
            if(!player1.displayBox.isEmpty()){
                // Player1's shown cards are drawn as separate small Images, not the Card actors
                // themselves, in up to three columns beside the right backhand. A non-empty
                // displayBox must hold at least four cards, since the first loop reads indices 0
                // to 3. Eight cards add a second column and twelve a third; any other size shows
                // only the first four.
                n = player1.displayBox.size();
                for(i = 0; i < 4; i++) {
                    // Each column holds four cards stepping up by a quarter of the card height.
                    // With cards 200 high, y is 50 and the four cards land at viewHeight/2 - 60, -
                    // 10, + 40 and + 90.
                    float x = Gdx.graphics.getWidth() - p1backhand.getWidth() - 5,
                            y;
                    Card c = player1.displayBox.get(i);
                    Image card = new Image(c.getRegion());
                    y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                    // The image slides into place over 0.5 seconds and only then shrinks: to 0.2
                    // below 1300 pixels of view width, 0.4 above 2500, and 0.3 in between.
                    if(viewWidth < 1300) {
                        card.addAction(Actions.sequence(Actions.moveTo(x - c.getWidth() * 0.5f, viewHeight / 2 - 10 - y + i * y, 0.5f), Actions.scaleTo(0.2f, 0.2f, 0)));
                    } else if(viewWidth > 2500) {
                        card.addAction(Actions.sequence(Actions.moveTo(x - c.getWidth() * 0.5f, viewHeight / 2 - 10 - y + i * y, 0.5f), Actions.scaleTo(0.4f, 0.4f, 0)));
                    } else {
                        card.addAction(Actions.sequence(Actions.moveTo(x - c.getWidth() * 0.5f, viewHeight / 2 - 10 - y + i * y, 0.5f), Actions.scaleTo(0.3f, 0.3f, 0)));
                    }
                    mainStage.addActor(card);
                }
                // Relative to the first column, the second column sits half a card width further
                // left. The third column (12 cards) sits half a width plus 5 pixels further left
                // again.
                if(n == 8){ //有两个的情况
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
                // Twelve cards reuse the second-column layout for indices 4 to 7 and add indices 8
                // to 11 as the third column.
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
            float rowTop;

            // rowTop is the row's vertical position: the screen top minus the backhand height minus
            // 5. The cards are turned 90 degrees and laid out across the screen, so i * y steps
            // along the horizontal axis.
            rowTop = Gdx.graphics.getHeight() - p2backhand.getHeight() - 5;
            // Rotation and move both have duration 0, so player2's cards jump into place instead
            // of sliding like the side seats' cards.
            for(i = 0; i < 4; i++) {
                float y;
                Card c = player2.displayBox.get(i);
                Image card = new Image(c.getRegion());

                y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                if(viewWidth < 1300) {
                    card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + i * y, rowTop - (c.getWidth() * 0.5f), 0), Actions.scaleTo(0.2f, 0.2f, 0)));
                } else if(viewWidth > 2500) {
                    card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + i * y, rowTop - (c.getWidth() * 0.5f), 0), Actions.scaleTo(0.4f, 0.4f, 0)));
                } else {
                    card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + i * y, rowTop - (c.getWidth() * 0.5f), 0), Actions.scaleTo(0.3f, 0.3f, 0)));
                }
                mainStage.addActor(card);
            }

            if(n == 8){ //有两个的情况
                // Recorded for drawNowCard, which moves the pass text away from player2's lower
                // rows.
                p2_has4 = true;
                // The second row drops a further half card width (rowTop - width instead of
                // rowTop - half width). The third row, from index 8, drops half a width more.
                for (i = 4; i < n; i++) {
                    Card c = player2.displayBox.get(i);
                    Image card = new Image(c.getRegion());
                    float y;
                    y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                    if (viewWidth < 1300) {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 4) * y, rowTop - (c.getWidth()), 0), Actions.scaleTo(0.2f, 0.2f, 0)));
                    } else if (viewWidth > 2500) {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 4) * y, rowTop - (c.getWidth()), 0), Actions.scaleTo(0.4f, 0.4f, 0)));
                    } else {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 4) * y, rowTop - (c.getWidth()), 0), Actions.scaleTo(0.3f, 0.3f, 0)));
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
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 4) * y, rowTop - (c.getWidth()), 0), Actions.scaleTo(0.2f, 0.2f, 0)));
                    } else if(viewWidth > 2500) {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 4) * y, rowTop - (c.getWidth()), 0), Actions.scaleTo(0.4f, 0.4f, 0)));
                    } else {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 4) * y, rowTop - (c.getWidth()), 0), Actions.scaleTo(0.3f, 0.3f, 0)));
                    }
                    mainStage.addActor(card);
                }
                for(i = 8; i < n; i++) {
                    Card c = player2.displayBox.get(i);
                    Image card = new Image(c.getRegion());
                    float y;
                    y = c.getHeight() * 0.25f; //得到卡片需要的高度: 真实卡片高度比例
                    if(viewWidth < 1300) {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 8) * y, rowTop - (c.getWidth() * 1.5f), 0), Actions.scaleTo(0.2f, 0.2f, 0)));
                    } else if(viewWidth > 2500) {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 8) * y, rowTop - (c.getWidth() * 1.5f), 0), Actions.scaleTo(0.4f, 0.4f, 0)));
                    } else {
                        card.addAction(Actions.sequence(Actions.rotateTo(90), Actions.moveTo(Gdx.graphics.getWidth() / 2 + 10 - y + (i - 8) * y, rowTop - (c.getWidth() * 1.5f), 0), Actions.scaleTo(0.3f, 0.3f, 0)));
                    }
                    mainStage.addActor(card);
                }
            }
        }

        // Show player 3 cards
        if(!player3.displayBox.isEmpty()){
            // Player3's columns grow rightwards from the left backhand. The first starts at the
            // backhand's width, the second half a card width plus 10 pixels further right, and the
            // third one card width plus 15 pixels further right.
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
        // All four markers join the stage whatever the count. The ones left unused stay hidden
        // from create().
        mainStage.addActor(p1_ksign2);
        mainStage.addActor(p1_ksign3);
        mainStage.addActor(p1_ksign4);


        // Counts groups. Each card whose getComNum() is 3 adds one to ksign, and the loop then
        // skips that card and the next three (i += 3 plus the loop's i++). With hand comNums
        // 3,3,3,3,1,3,3,3,3 the count is 2. The count is added to whatever ksign already holds.
        for(i=0; i < player1.hand.size(); i++){
            if(player1.hand.get(i).getComNum()==3){
                player1.ksign++;
                i+=3;
            }
        }
        // Markers form a vertical stack centred on the top edge of player1's backhand, which
        // itself starts at half the screen height, with one marker width between steps. A count of
        // 0 or above 4 shows none.
        if(player1.ksign == 1){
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

        for(i=0; i < player2.hand.size(); i++){
            if(player2.hand.get(i).getComNum()==3){
                player2.ksign++;
                i+=3;
            }
        }
        // For player2 the markers form a horizontal row centred on the middle of the screen, one
        // marker width below the top backhand.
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

        for(i=0; i < player3.hand.size(); i++){
            if(player3.hand.get(i).getComNum()==3){
                player3.ksign++;
                i+=3;
            }
        }
        // Player3's markers form a vertical stack at the inner edge of the left backhand, with x
        // fixed at that backhand's width.
        if(player3.ksign == 1){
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
        // dealer_sign sits over youhand above the card row, so a tap on either opens your overlay.
        // The other three sit at the outer edge of player1's and player3's backhands and at the
        // top centre for player2.
        dealer_sign.setWidth(dealer_sign.getWidth()*scale);
        dealer_sign.setHeight(dealer_sign.getHeight()*scale);
        dealer_sign.setPosition((Gdx.graphics.getWidth() - dealer_sign.getWidth())/2, cardHeight + dealer_sign.getHeight()/2);
        dealer_sign.setName("d_sign");
        mainStage.addActor(dealer_sign);

        // Display dealer sign to player1
        dealer_sign1.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
        dealer_sign1.setWidth(dealer_sign1.getWidth()*scale);
        dealer_sign1.setHeight(dealer_sign1.getHeight()*scale);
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


        // play_btn_no, play_btn, submit_btn_no, submit_btn and draw_btn share one spot, 10 pixels
        // from the left and 50 above the card row. Only visibility tells them apart, since scene2d
        // hits skip hidden actors. draw_btn, added last, would cover the others if several were
        // shown at once.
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

        // The pass button alone sits on the right, at rightX_btn_position.
        pass_btn.setWidth(pass_btn.getWidth()*scale);
        pass_btn.setHeight(pass_btn.getHeight()*scale);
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
        // This is a provisional spot. showScore moves the table again when it first fills it.
        scoreTable.setPosition(viewWidth/4*3, viewHeight/4*3);
        mainStage.addActor(scoreTable);
        scoreTable.setVisible(false);

        // The hand goes on last so your cards draw above every actor added here.
        showYouHand();
    }

    //Draw a player's card area
    private void drawCards(Player p) {
        // Each seat has its own overlay table but the same steps: clear it, set background and
        // bounds, add the header, a meltedCards row with the seat's displayBox, a trash row with
        // its unwantedCards, and a close button. The meltedCards and trash actors are shared by
        // all four tables, so opening one overlay takes them out of whichever table held them.
        if (p == you) {
            // a and b mark the first card of each row, which is the only card padded 20 pixels on
            // the left.
            int a = 1;
            int b = 1;

            // The overlay is rebuilt from scratch on every open, so cards claimed or discarded
            // since the last open appear.
            if (displayTable.hasChildren()) {
                displayTable.clearChildren();
            }

            displayTable.setBackground(bg_table);
            displayTable.left().top();
            // 80% of the view wide, starting at one tenth of the width and 20 pixels above the
            // card row. In a 1280-pixel view it is 1024 wide and starts at x 128.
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
                // Claim and discard animations leave cards shrunk to 0.2 and faded out. Each card
                // therefore gets a centred origin and its alpha and scale reset to 1 before it
                // goes into the table.
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(Actions.parallel(Actions.alpha(1f), Actions.scaleTo(1, 1, 0)));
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
            // The close button ends the trash row after a blank text cell spanning three columns.
            // touchDown treats all four close buttons the same.
            displayTable.add(close_btn).colspan(3);
            mainStage.addActor(displayTable);
            // One act() step applies the alpha and zero-length scale actions at once, instead of
            // on the next frame.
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
            // Player1's overlay is shifted right to x = viewWidth/5 and starts one and a half
            // top-backhand heights up from the bottom. Your overlay instead starts just above the
            // card row.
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
            // Player2's overlay uses the same bounds as yours.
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
            // Player3's overlay starts at the left edge, at the same height as player1's.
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
     * Lays your hand out as one centred row along the bottom. x starts at (viewWidth - count *
     * cardWidth) / 2 and each card sits one width further right: 21 cards 60 wide in a 1280 view
     * start at x 10 and the last sits at 1210. Each card's index (setPos) and home x (xPos) are
     * stored for the drag listeners from initGame.
     */
    private void showYouHand() {
        int ownedcards = you.hand.size();
        int handsize_x = (int) (ownedcards * cardWidth);
        int x = (viewWidth - handsize_x) / 2;

        for (int i = 0; i < ownedcards; i++) {
            you.hand.get(i).setPos(i);
            you.hand.get(i).xPos = you.hand.get(i).getWidth() * i + x;
            you.hand.get(i).yPos = 0;
            // y 0 puts every card back on the bottom row, including one raised to 40 by a tap.
            you.hand.get(i).setPosition(you.hand.get(i).xPos, 0);
            // setBounds also resets width and height to the card's own size.
            you.hand.get(i).setBounds(you.hand.get(i).xPos, 0, you.hand.get(i).getWidth(), you.hand.get(i).getHeight());
            // Adding each card again moves it to the end of the stage's drawing order, in hand
            // order, so a card lifted to z-index 1000 by a drag falls back into line.
            mainStage.addActor(you.hand.get(i));
        }
    }

    //Initialize the game and deal cards
    private void initGame(Player dealer, Player owned1, Player owned2, Player owned3) {
        // The deck is shuffled a random number of times, from 0 to 49.
        int times = (int) (Math.random() * 50);

        for (int i = 0; i < times; i++) {
            game.deck.shuffle();
        }

        dealer.dealer = true;
        owned1.dealer = false;
        owned2.dealer = false;
        owned3.dealer = false;

        // The dealer gets one extra card, then four rounds of five cards go to each seat in ring
        // order. The dealer ends with 21 cards and each other seat with 20, so 81 cards leave the
        // deck.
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

        // Only your hand uses youSortAll. The computer seats run sortAll and showFourKind below,
        // both before setupStage reads their hands.
        you.youSortAll();

        // Level 1 switches on only level_1_on for the computer seats. Any other level switches on
        // level_2_on and level_3_on instead.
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

        // This label is not added to the stage here. touchDown and drawNowCard replace it with a
        // placed label after each draw.
        cardLeft = new Label(String.valueOf(deck.getSize()), style);
        cardLeft.setVisible(true);

        //Add drag function to every card
        for (final Card c : you.hand) {
            // Each card in your hand now gets a drag listener that reorders the hand when the card
            // is dropped. The shown code adds no listener to cards that join the hand later.
            c.addListener(new DragListener() {
                @Override
                public void drag(InputEvent event, float x, float y, int point) {
                    // z-index 1000 lifts the dragged card above its neighbours while it moves.
                    c.setZIndex(1000);
                    // Records where the card sits now, so dragStop can tell whether the drop
                    // changes the order.
                    c.index = you.hand.indexOf(c);
                    // Movement is horizontal only. x is the touch point inside the card, so moving
                    // by x minus half the width keeps the card's centre under the finger.
                    c.moveBy(x - c.getWidth() / 2, 0);
                }

                @Override
                public void dragStop(InputEvent event, float x, float y, int point) {
                    // If the card moved right of its home xPos, insertPos becomes the last card
                    // whose xPos is at or left of the drop; if it moved left, the first card whose
                    // xPos lies right of it. With home xPos 10, 70, 130, 190: A at index 0 dropped
                    // at 150 gets insertPos 2 and A B C D becomes B C A D. D dropped at 100 gets 2
                    // and becomes A B D C.
                    int insertPos = c.getPos();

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

                    if (insertPos != c.index) {
                        you.hand.remove(c);
                        // When moving right, a drop left of the first card's xPos can give i - 1 =
                        // -1, which is raised to 0.
                        if (insertPos < 0) {
                            insertPos = 0;
                        }
                        you.hand.add(insertPos, c);
                        // Reordering drops any cards chosen for a claim, and showYouHand puts
                        // every card back on its slot, including the dragged one.
                        you.tempHand.clear();
                        showYouHand();
                    }
                }
            });
        }
        //For shuffle cards
        if (game.shuffle) {
            // With shuffle on, your sorted hand is first copied into copyHand. The hand is then
            // put in random order by moving a random remaining card to a new list until none are
            // left. sortCards later restores copyHand.
            you.copyHand.addAll(you.hand);
            ArrayList<Card> temp = new ArrayList<Card>();
            while (!you.hand.isEmpty()) {
                int loc = (int) (Math.random() * you.hand.size());
                temp.add(you.hand.get(loc));
                you.hand.remove(loc);
            }

            you.hand.addAll(temp);
        }
    }

    private void sortCards() {
        // Nothing happens unless copyHand was filled, which the shown code does only when
        // game.shuffle was on at dealing.
        if (!you.copyHand.isEmpty()) {
            you.hand.clear();
            you.hand.addAll(you.copyHand);
            showYouHand();
        }
    }

    //Card draw animation
    private void drawAnimation() {
        Gdx.graphics.requestRendering();

        // The drawn card starts at 0.4 scale on the deck image. Over 0.5 seconds it grows to full
        // size, turns 180 degrees and slides to the table centre at nowCard_Ypos.
        nowCard.setScale(0.4f, 0.4f);
        nowCard.setPosition(viewWidth / 6, (viewHeight / 5) * 4);
        float x = halfWidth + (nowCard.getWidth() / 2);
        nowCard.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f), Actions.rotateTo(180, 0.5f), Actions.moveTo(x, nowCard_Ypos, 0.5f)));
        mainStage.addActor(nowCard);
        // The card now on the table can be passed on.
        pass_ready = true;
    }

    // As you play cards animation
    private void youPlayAnimation() {
        // Your chosen card keeps its place and scale from the hand, then turns and slides to the
        // table centre over 0.7 seconds.
        float x = halfWidth + (nowCard.getWidth() / 2);
        nowCard.addAction(Actions.parallel(Actions.rotateTo(180, 0.7f), Actions.moveTo(x, nowCard_Ypos, 0.7f)));
        mainStage.addActor(nowCard);
        // Clearing pass_ready blocks a pass until the next card arrives.
        pass_ready = false;
    }

    // play cards animation
    private void submitAnimation() {
        // Cards you chose for a claim first jump to the bottom centre. Over 0.5 seconds they then
        // line up one card width apart under nowCard, starting at nowCard's x. After a 1.5-second
        // pause they and nowCard slide back to the bottom centre, shrink to 0.2 and fade out. With
        // an empty tempHand nothing moves, not even nowCard.
        for (int i = 0; i < you.tempHand.size(); i++) {
            Card c = you.tempHand.get(i);
            c.setPosition(halfWidth, c.getHeight());
            float x = halfWidth + (nowCard.getWidth() / 2);

            c.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f), Actions.moveTo(x + i * c.getWidth(), nowCard_Ypos - nowCard.getHeight(), 0.5f)));
            // Both actions run at once on each card. The parallel line-up above and this sequence
            // start together, and the sequence's 1.5-second delay lets the line-up finish first.
            c.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(halfWidth, c.getHeight(), 0.5f), Actions.scaleTo(0.2f, 0.2f, 0.2f), Actions.fadeOut(0.2f)));
            nowCard.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(halfWidth, c.getHeight(), 0.5f), Actions.scaleTo(0.2f, 0.2f, 0.2f), Actions.fadeOut(0.2f)));

            mainStage.addActor(c);
        }
    }

    // For other players to play cards animation
    private void nowCardAnimation(Player p) {
        // A card played by a computer seat starts at that seat's start point, then turns and
        // slides to the table centre over 0.5 seconds. For you, or any other Player, nothing
        // happens.
        float x = Gdx.graphics.getWidth() / 2 + nowCard.getWidth() / 2;

        if (p == player1) {
            nowCard.setPosition(p1card_Xpos, p1card_Ypos);
            // The two actions run together. The sequence sets 0.2 scale at once, waits a second
            // and sets full scale, while the parallel action grows the card over 0.5 seconds.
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
        // Each card in the seat's cardBucket jumps to that seat's start point, then grows and
        // slides into a row under nowCard over 0.7 seconds. After 1.5 seconds it flies back to the
        // seat together with nowCard, shrinks, fades and is parked at the screen edge. For you no
        // positions or actions are set, and an empty bucket leaves nowCard where it is.
        for (int i = 0; i < p.cardBucket.size(); i++) {
            Card c = p.cardBucket.get(i);
            float x = halfWidth + (nowCard.getWidth() / 2);
            if (p == player1) {
                // Player1's cards start 50 pixels above its start point.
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

            // Each bucket card is added to the stage whichever seat claims.
            mainStage.addActor(c);
        }
    }

    //傳進王者，產生連續動畫
    private void kingClaimAnimation(Player d){
        // Only nowCard moves. After 0.2 seconds it slides over 0.5 seconds to the claiming seat:
        // bottom centre for you, the outer edges for player1 and player3, the top for player2. It
        // then shrinks to 0.2 and fades out.
        if(d == you) {
            nowCard.addAction( sequence( delay(0.2f), moveTo(viewWidth/2, nowCard.getHeight(), 0.5f), scaleTo(0.2f,0.2f, 0.2f), fadeOut(0.2f) ));
        }
        if(d == player1) {
            nowCard.addAction( sequence( delay(0.2f), moveTo(viewWidth-50, viewHeight/2+p1backhand.getHeight()/2, 0.5f),scaleTo(0.2f,0.2f, 0.2f), fadeOut(0.2f) ));
        }
        if(d == player2) {
            nowCard.addAction( sequence( delay(0.2f), moveTo(viewWidth/2, viewHeight-50, 0.5f), scaleTo(0.2f,0.2f, 0.2f), fadeOut(0.2f) ));
        }
        if(d == player3) {
            nowCard.addAction( sequence( delay(0.2f), moveTo(50, viewHeight/2+p3backhand.getHeight()/2, 0.5f), scaleTo(0.2f,0.2f, 0.2f), fadeOut(0.2f) ));
        }
        mainStage.addActor(nowCard);
    }

    //改變莊家的符號
    private void changeDealerSign(){
        // All four signs are hidden and their actions dropped before one is shown again. An
        // earlier seat's flashing then stops instead of running on under a hidden sign.
        dealer_sign.setVisible(false);
        dealer_sign1.setVisible(false);
        dealer_sign2.setVisible(false);
        dealer_sign3.setVisible(false);
        dealer_sign.clearActions();
        dealer_sign1.clearActions();
        dealer_sign2.clearActions();
        dealer_sign3.clearActions();
        // One flash is a 0.2 s fade out, a 0.2 s fade in and a 0.5 s pause, 0.9 seconds in all.
        // Repeated 100 times it lasts about 90 seconds.
        SequenceAction flashing =new SequenceAction(fadeOut(0.2f),fadeIn(0.2f),delay(0.5f));//閃爍
        // The sign follows the dealer field. You, and any Player other than player1 to player3,
        // use the sign above your hand.
        if(dealer == player1){
            dealer_sign1.setVisible(true);
            dealer_sign1.addAction(repeat(100,flashing));
        } else if (dealer == player2) {
            dealer_sign2.setVisible(true);
            dealer_sign2.addAction(repeat(100,flashing));
        } else if (dealer == player3) {
            dealer_sign3.setVisible(true);
            dealer_sign3.addAction(repeat(100,flashing));
        } else {
            dealer_sign.setVisible(true);
            dealer_sign.addAction(repeat(100,flashing));
        }
    }

	/**
	 * Turns a screen touch into a game action. Only mainStage is hit-tested, so the guide's
	 * ScrollPane on uiStage is not seen here. Cards are recognised by name and buttons by
	 * identity, and the return value reports whether the touch was used.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		boolean gotHit = false;
		// Screen coordinates have y pointing down. screenToStageCoordinates converts them before
		// hit().
		Vector2 vec = mainStage.screenToStageCoordinates(new Vector2(x, y));
		// With touchable false the hit test ignores each actor's touchable flag, but it still
		// skips hidden actors.
		hitActor = mainStage.hit(vec.x, vec.y, false);

		if ( hitActor != null )
		{
			if (isACard(hitActor))
			{
				selectingCard = (Card) hitActor;
				if (!selectingCard.getNowCardOn()){ //Nếu ko phải là card đang ở sân
					// Only one card is raised 40 pixels at a time.
					if (playTurn && !playDone)// Nếu đến lượt bạn
					{
						if (selectingCard.getSelectedForPlay()) //Nếu chọn mà quay lại card đã chọn thì không chọn card đó nữa
						{
							selectingCard.setSelectedForPlay(false);
							selectingCard.setPosition(selectingCard.getX(), 0);
							nowCard = null;
							play_btn.setVisible(false);
						} else {
							selectingCard.setPosition(selectingCard.getX(), 40);
							selectingCard.setSelectedForPlay(true);
							if (nowCard != null){
								// Only one card is raised for play at a time. The card chosen
								// before is lowered back to y 0 and unselected before nowCard is
								// replaced.
								nowCard.setPosition(nowCard.getX(), 0);
								nowCard.setSelectedForPlay(false);
							}
							nowCard = selectingCard;
							play_btn.setVisible(you.checkYouPlayCard(selectingCard));//kiểm tra xem lá có đánh được k
                        }

                    }
                    else if(claimTurn) {//Nếu đến lượt mang
                        // Claim phase: each tap toggles one card in or out of you.tempHand,
                        // raising it to 40 or lowering it to 0. After every tap the claim check
                        // decides between the submit and pass buttons, so those two never show
                        // together here.
                        if (selectingCard.getSelectedForClaim()) //Nếu chọn mà quay lại card đã chọn thì không chọn card đó nữa
                        {
                            selectingCard.setSelectedForClaim(false);
                            selectingCard.setPosition(selectingCard.getX(), 0);
                            you.tempHand.remove(selectingCard);
                        } else {
                            selectingCard.setPosition(selectingCard.getX(), 40);
                            selectingCard.setSelectedForClaim(true);
                            you.tempHand.add(selectingCard);
                        }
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
				// Card taps return false.
				gotHit = false;
			}
			else if( hitActor.equals(play_btn) )
			{
				// playDone hands the card to processPlay on the next update. While it is set, card
				// taps are ignored.
				playDone = true;
				playTurn = true;
				newNowCard = true;
				passing = false;
				// The animation starts from the card's current spot. youPlay and showYouHand then
				// update your row.
				youPlayAnimation();
				play_btn.setVisible(false);
				play_btn_no.setVisible(false);
				you.youPlay(nowCard);
				showYouHand();
				gotHit = true;
			}
			else if(hitActor.equals(pass_btn)){
				// A pass counts only after a card has reached the table. Setting passing makes
				// checkForWinner and hasSingle disregard your own claim while the pass is handled.
				if (pass_ready) {
					passDone = true;
					passing = true;
					playTurn = false;
                    submit_btn.setVisible(false);
                    submit_btn_no.setVisible(false);
                    pass_btn.setVisible(false);
                    // fadeOut(0) hides the all-pass text at once.
                    passText.addAction(Actions.fadeOut(0));
					pass_ready = false;
					gotHit = true;
				} else {
					gotHit = false;
				}
			}
			else if(hitActor.equals(submit_btn)){
				// submitDone sends tempHand to processSubmit on the next update. Clearing
				// claimTurn stops later taps from changing the selection.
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
				// The deck's next card becomes nowCard and flies out of the deck. setForSubmit
				// then offers submit and pass on it, so you may claim your own draw or pass it on.
				nowCard = game.deck.drawCard();
				nowCard.setNowCardOn(true);
				drawAnimation();
				draw_btn.setVisible(false);
				setForSubmit();
				newNowCard = true;
				cardLeft.setVisible(false);
				// The count label is replaced rather than updated: the old one is hidden and a new
				// one showing cardsLeft() is added at the deck position.
				cardLeft = new Label(String.valueOf(deck.cardsLeft()), style);
				cardLeft.setPosition(viewWidth / 6, viewHeight / 5 * 4);
				mainStage.addActor(cardLeft);
				cardLeft.setVisible(true);
				passText.addAction(Actions.fadeOut(0));
				gotHit = true;
			}
			else
			{
				// Tapping a seat's hand image or dealer sign opens that seat's overlay. The screen
				// pauses, nowCard is hidden so it does not show through, drawCards fills the
				// overlay and the count label is hidden.
				if ( hitActor.equals(youhand) || hitActor.equals(dealer_sign) )
				{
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
					// Any close button hides all four overlays and undoes the pause and the
					// hiding.
					displayTable.setVisible(false);
					displayTable1.setVisible(false);
					displayTable2.setVisible(false);
					displayTable3.setVisible(false);
					cardLeft.setVisible(true);
					setPaused(false);
					if (nowCard != null)
						nowCard.setVisible(true);
					gotHit = true;
				}
				else if ( hitActor.equals(mNewMatch) )
				{
					// dispose() frees this screen's sounds, textures and stage before the screen
					// switch. mRedeal below does the same with a fresh GameScreen.
					dispose();
					game.setScreen(new GameMenu(game));
					gotHit = true;
				}
				else if ( hitActor.equals(mBalance) )
				{
					// The menu closes and the balance table shows.
					menuTable.setVisible(false);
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
					game.setScreen(new GameScreen(game));
					gotHit = true;
				}
				else if ( hitActor.equals(sortCards_btn) )
				{
					// sortCards restores the sorted copy only when shuffle was on, but the button
					// goes away either way.
					sortCards();
					sortCards_btn.setVisible(false);
					gotHit = true;
				}
				else if ( hitActor.equals(mSafety_on) )
				{
					// The visible safety item shows the state a tap switches to: tapping
					// mSafety_on turns safety on and swaps in mSafety_off. showMenu() flips the
					// open flag and would hide the open menu, so menuTable is made visible again
					// right after.
					mSafety_on.setVisible(false);
					mSafety_off.setVisible(true);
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
					// Hides the menu without touching the showMenu flag, which still decides what
					// the next mList tap does.
					menuTable.setVisible(false);
					gotHit = true;
				}
				else if ( hitActor.equals(mGuide) && scrollGuide != null )
				{
					// The guide built at the first opening is shown again.
					menuTable.setVisible(false);
					scrollGuide.setVisible(true);
					gotHit = true;
				}
				else if ( hitActor.equals(mGuide) )
				{
					// The first tap on the guide item builds its table, actors and textures, and
					// assigns the fields below, including yhand and p1hand to p3hand.
					menuTable.setVisible(false);
					guideTable = new Table( skin );
					gclose = new BaseActor();
					goback_btn = new BaseActor();
					if (game.prefs.getString("lan").equals("English")){
						gclose.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
						goback_btn.setTexture(new Texture(Gdx.files.internal("en/goback_btn.png")));
					} else {
						gclose.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
						goback_btn.setTexture(new Texture(Gdx.files.internal("goback_btn.png")));
					}
					// On screens wider than 2000 pixels the guide's close button doubles in size.
					// The back button scales like the other art.
					if (Gdx.graphics.getWidth() > 2000){
						gclose.setWidth( gclose.getWidth() * 2 );
						gclose.setHeight( gclose.getHeight() * 2 );
					}
					goback_btn.setWidth( goback_btn.getWidth() * scale );
					goback_btn.setHeight( goback_btn.getHeight() * scale );
					// Both the close and back buttons only hide scrollGuide. They listen for taps
					// themselves, since touchDown hit-tests mainStage only.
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
					// Each help row pairs a picture with a partner image whose name starts with n
					// or m. The English branch below reads from the en folder as elsewhere.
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
					// Every guide image is scaled by the same factor before it is placed.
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
					// Rows are added top to bottom in pairs, picture then partner, 10 pixels
					// apart. Blank cells at the top and bottom leave margins.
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
					guideTable.add( );
					guideTable.add( gclose );
					guideTable.row();
					guideTable.add("  ");
					guideTable.setVisible(true);
					// The ScrollPane lets the long table scroll. It spans the width between the
					// two side backhands and the full height.
					scrollGuide = new ScrollPane(guideTable, skin);
					scrollGuide.setBounds(p3backhand.getWidth(), 0,
							viewWidth - p3backhand.getWidth() * 2,
							viewHeight );
					scrollGuide.setFadeScrollBars(true);
					// It goes on uiStage, not mainStage, and stays in scrollGuide so later taps
					// only show it again.
					uiStage.addActor(scrollGuide);
					gotHit = true;
				}
			}
		}
		return gotHit;
	}

    /**
     * Rebuilds the menu column on every call: balance only when game.maxScore is above 0, then
     * redeal, new match, the safety item, guide and close. Rows are spaced by half the scaled
     * balance height. The last setBounds wins: for a 1280 by 720 view the menu sits at x 768, y 0,
     * 426 wide and 720 high.
     */
    private void showMenu() {
        menuTable.setBounds(viewWidth / 2, viewHeight / 3, viewWidth/2, viewHeight/2);
        menuTable.clearChildren();
        float space = mBalance.getHeight() * scale / 2;
        if(game.maxScore > 0) {
            menuTable.add(mBalance).padBottom(space);
            mBalance.setVisible(true);
            menuTable.row().fillX();
        }
        menuTable.add(mRedeal).padBottom(space);
        mRedeal.setVisible(true);
        menuTable.row();
        menuTable.add(mNewMatch).padBottom(space);
        mNewMatch.setVisible(true);
        menuTable.row();
        if(you.safety_on) {
            menuTable.add(mSafety_off).padBottom(space);
            mSafety_off.setVisible(true);
        } else {
            menuTable.add(mSafety_on).padBottom(space);
            mSafety_on.setVisible(true);
        }
        menuTable.row();
        menuTable.add(mGuide).padBottom(space);
        mGuide.setVisible(true);
        menuTable.row();
        menuTable.add(mClose);
        mClose.setVisible(true);
        menuTable.row();
        menuTable.setWidth(viewWidth / 2);
        menuTable.setHeight(mBalance.getHeight() * 7.5f);
        menuTable.setBounds(viewWidth / 5 * 3, 0, viewWidth /3, viewHeight);
        // Added to mainStage on every call, which also moves it to the top of the drawing order.
        mainStage.addActor(menuTable);

        // Visibility follows the flipped flag, so two calls in a row close what the first opened.
        if (showMenu) {
            showMenu = false;
            menuTable.setVisible(false);
        } else {
            showMenu = true;
            menuTable.setVisible(true);
        }
    }

    /**
     * The balance table is filled once with each seat's money from game. Later calls only show it,
     * so the values stay those read on this screen's first call.
     */
    private void showScore() {
        if(scoreTable.hasChildren()) {
            scoreTable.setVisible(true);
        } else {
            scoreTable.add(wyou).left();
            scoreTable.add("   ");
            scoreTable.add(String.valueOf(game.youMoney)).right();
            scoreTable.row();
            scoreTable.add(wp1).left();
            scoreTable.add("   ");
            scoreTable.add(String.valueOf(game.player1Money)).right();
            scoreTable.row();
            scoreTable.add(wp2).left();
            scoreTable.add("   ");
            scoreTable.add(String.valueOf(game.player2Money)).right();
            scoreTable.row();
            scoreTable.add(wp3).left();
            scoreTable.add("  ");
            scoreTable.add(String.valueOf(game.player3Money)).right();
            scoreTable.row();

            if (game.prefs.getString("lan").equals("English")) {
                scoreClose_btn.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            } else {
                scoreClose_btn.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            }
            scoreClose_btn.setWidth(scoreClose_btn.getWidth() * scale);
            scoreClose_btn.setHeight(scoreClose_btn.getHeight() * scale);
            scoreClose_btn.setName("close score table");
            scoreTable.add(scoreClose_btn);
            scoreTable.setWidth(mBalance.getWidth() * 1.5f);
            scoreTable.setHeight(mBalance.getHeight() * 7);
            // Placed at 13/20 of the width and 10 pixels below the top. Its height is set first so
            // getHeight() is known here.
            scoreTable.setPosition(viewWidth /20 *13, viewHeight - scoreTable.getHeight() - 10);
            scoreTable.setVisible(true);
        }
    }

    /**
     * An actor counts as a card when its name is one of 28. Each is one of the seven prefixes gen,
     * adv, ele, wag, can, hor or sol followed by one of the letters g, r, w or y. Unnamed actors
     * are never cards.
     */
    private boolean isACard(Actor cardImage) {
        String cName = cardImage.getName();

        return cName != null&&(cName.equals("geng") || cName.equals("genr") || cName.equals("genw") || cName.equals("geny") ||
                cName.equals("advg") || cName.equals("advr") || cName.equals("advw") || cName.equals("advy") || cName.equals("eleg") || cName.equals("eler") ||
                cName.equals("elew") || cName.equals("eley") || cName.equals("wagg") || cName.equals("wagr") || cName.equals("wagw") || cName.equals("wagy") ||
                cName.equals("cang") || cName.equals("canr") || cName.equals("canw") || cName.equals("cany") || cName.equals("horg") || cName.equals("horr") ||
                cName.equals("horw") || cName.equals("hory") || cName.equals("solg") || cName.equals("solr") || cName.equals("solw") || cName.equals("soly"));
    }

    /**
     * Asks each seat in ring order from the current dealer whether nowCard completes its hand,
     * stopping at the first. The dealer itself is asked only when nowCard.getPod() is 1. With
     * player2 as dealer and pod 1 the order is player2, player3, you, player1. The winner goes
     * into game.winner and its cards are revealed with showAllCards.
     */
    private boolean checkForWinner() {

        if(nowCard.getPod() == 1) {
            if (dealer.name.equals("You")) {
                // Your seat uses youIsWinning, and only while you have not passed or the card has
                // value 1. The computer seats use isWinning without that condition.
                if(!passing || nowCard.getValue() == 1) {
                    if (dealer.youIsWinning(nowCard)) {
                        game.winner = dealer;
                        game.winner.showAllCards();
                        return true;
                    }
                }
            }
            else if (dealer.isWinning(nowCard)) {
                game.winner = dealer;
                game.winner.showAllCards();
                return true;
            }
        }

        if (dealer.next.name.equals("You")) {
            if(!passing || nowCard.getValue() == 1) {
                if (dealer.next.youIsWinning(nowCard)) {
                    game.winner = dealer.next;
                    game.winner.showAllCards();
                    return true;
                }
            }
        }
        else if (dealer.next.isWinning(nowCard)) {
            game.winner = dealer.next;
            game.winner.showAllCards();
            return true;
        }
        if (dealer.next.next.name.equals("You")) {
            if(!passing || nowCard.getValue() == 1) {
                if (dealer.next.next.youIsWinning(nowCard)) {
                    game.winner = dealer.next.next;
                    game.winner.showAllCards();
                    return true;
                }
            }
        }
        else if (dealer.next.next.isWinning(nowCard)) {
            game.winner = dealer.next.next;
            game.winner.showAllCards();
            return true;
        }
        if (dealer.next.next.next.name.equals("You")) {
            if(!passing || nowCard.getValue() == 1) {
                if (dealer.next.next.next.youIsWinning(nowCard)) {
                    game.winner = dealer.next.next.next;
                    game.winner.showAllCards();
                    return true;
                }
            }
        }
        else if (dealer.next.next.next.isWinning(nowCard)) {
            game.winner = dealer.next.next.next;
            game.winner.showAllCards();
            return true;
        }
        // No seat wins with this card.
        return false;
    }

    private void gameOver(int state) {

        // The flags are cleared so update dispatches nothing more for this screen.
        playDone = false;

        submitDone = false;

        passDone = false;

        // The stage is emptied, game.isDraw records how the round ended, and the screen is
        // disposed before switching to GameOverScreen.
        mainStage.clear();

        // State 1 is a drawn game; any other state ends the round with a winner.
        game.isDraw = state == 1;

        dispose();
        game.setScreen(new GameOverScreen(game));
    }

    /**
     * Switches you to the play phase. The dealer sign is refreshed, the claim phase ends, and the
     * inactive play button shows until touchDown reveals play_btn for a playable card.
     */
    private void setForPlay() {
        changeDealerSign();
        claimTurn = false;
        play_btn_no.setVisible(true);
        playTurn = true;
        playDone = false;
    }

    /**
     * Switches you to the claim phase for the card on the table. Pass and the inactive submit
     * button show, passing resets, and card taps now collect into tempHand.
     */
    private void setForSubmit() {
        newNowCard = true;
        changeDealerSign();
        playTurn = false;
        passing = false;
        pass_btn.setVisible(true);
        submit_btn_no.setVisible(true);
        claimTurn = true;
        submitDone = false;
        you.tempHand.clear(); /* clear temporarily stored card after previous claim (so that only store new card)*/
    }

    /**
     * Your turn to draw: the dealer sign moves to you and the draw button appears. touchDown's
     * draw branch does the rest.
     */
    private void setForDraw() {
        changeDealerSign();
        draw_btn.setVisible(true);
    }

    /**
     * Checks computer seats in ring order from the current dealer for a cardBucket led by a comNum
     * 3 card with nowCard's value and suit. The dealer counts only when nowCard.getPod() is 1, and
     * your seat is skipped because your claims go through processSubmit. For example, nowCard
     * value 4 suit 2 and player3's bucket led by a comNum 3 card of value 4 suit 2 make player3
     * claim.
     */
    private boolean hasThree() {
        int value = nowCard.getValue();
        int suit = nowCard.getSuit();

        if (nowCard.getPod() == 1 && dealer != you && !dealer.cardBucket.isEmpty() && dealer.cardBucket.get(0).getComNum() == 3
                && dealer.cardBucket.get(0).getValue() == value && dealer.cardBucket.get(0).getSuit() == suit) {
            // The first matching seat claims nowCard with claimCard(nowCard, 2), plays the khui
            // sound and animates its bucket. It stays or becomes dealer and plays its next card,
            // shown after timeout seconds. setForSubmit then lets you answer that card.
            dealer.claimCard(nowCard, 2);
            khuiSound.play(1.0f);
            claimAnimation(dealer);
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);
            // The task reads the dealer and nowCard fields when it runs, not when it is scheduled.
            // A change within the delay animates the newer values.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    nowCardAnimation(dealer);
                }
            }, timeout);
            setForSubmit();
            showYouHand();
            return true;
        } else if (dealer.next != you && !dealer.next.cardBucket.isEmpty() && dealer.next.cardBucket.get(0).getComNum() == 3
                && dealer.next.cardBucket.get(0).getValue() == value && dealer.next.cardBucket.get(0).getSuit() == suit) {
            dealer.next.claimCard(nowCard, 2);
            khuiSound.play(1.0f);
            claimAnimation(dealer.next);
            // dealer is reassigned before playCard, so the claiming seat leads the next card.
            dealer = dealer.next;
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    nowCardAnimation(dealer);
                }
            }, timeout);
            setForSubmit();
            showYouHand();
            return true;
        } else if (dealer.next.next != you && !dealer.next.next.cardBucket.isEmpty() && dealer.next.next.cardBucket.get(0).getComNum() == 3
                && dealer.next.next.cardBucket.get(0).getValue() == value && dealer.next.next.cardBucket.get(0).getSuit() == suit) {
            dealer.next.next.claimCard(nowCard, 2);
            khuiSound.play(1.0f);
            claimAnimation(dealer.next.next);
            dealer = dealer.next.next;
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    nowCardAnimation(dealer);
                }
            }, timeout);
            setForSubmit();
            showYouHand();
            return true;
        } else if (dealer.next.next.next != you && !dealer.next.next.next.cardBucket.isEmpty() && dealer.next.next.next.cardBucket.get(0).getComNum() == 3
                && dealer.next.next.next.cardBucket.get(0).getValue() == value && dealer.next.next.next.cardBucket.get(0).getSuit() == suit) {
            dealer.next.next.next.claimCard(nowCard, 2);
            khuiSound.play(1.0f);
            claimAnimation(dealer.next.next.next);
            dealer = dealer.next.next.next;
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    nowCardAnimation(dealer);
                }
            }, timeout);
            setForSubmit();
            showYouHand();
            return true;
        }
        return false;
    }

    /**
     * Handles a nowCard of value 1. The current dealer takes it and the method returns true, so
     * hasTwo and hasSingle never see a value-1 card. Any other value returns false at once.
     */
    private boolean claimKing() {
        int suit = nowCard.getSuit();

        if (nowCard.getValue() == 1) {
            // With you as dealer, tempHand only chooses the animation. If your first chosen card
            // has value 2 or 3 in nowCard's suit, submitAnimation shows it; otherwise only nowCard
            // flies to you. Either way youClaimCard(nowCard, 1) runs and you play next.
            if (dealer == you) {
                if(!dealer.tempHand.isEmpty() && (dealer.tempHand.get(0).getValue() == 2||dealer.tempHand.get(0).getValue() == 3)
                    && dealer.tempHand.get(0).getSuit() == suit) {
                    dealer.youClaimCard(nowCard, 1);
                    submitAnimation();
                    showYouHand();
                    setForPlay();
                }
                else {
                    dealer.youClaimCard(nowCard, 1);
                    kingClaimAnimation(dealer);
                    setForPlay();
                }
                return true;
            }
            else if (!dealer.cardBucket.isEmpty() && dealer.cardBucket.get(0).getComNum() == 17
                    && dealer.cardBucket.get(0).getValue() == 2 && dealer.cardBucket.get(0).getSuit() == suit){
                // A computer dealer whose bucket starts with a comNum 17 card of value 2 in the
                // same suit shows its bucket through claimAnimation. Otherwise kingClaimAnimation
                // moves only nowCard. It then leads a new card, animated after a fixed 2 seconds,
                // and you get the claim phase.
                dealer.claimCard(nowCard, 1);
                claimAnimation(dealer);
                nowCard = dealer.playCard();
                nowCard.setNowCardOn(true);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        nowCardAnimation(dealer);
                    }
                }, 2);
                setForSubmit();
                return true;
            } else {
                dealer.claimCard(nowCard, 1);
                kingClaimAnimation(dealer);
                nowCard = dealer.playCard();
                nowCard.setNowCardOn(true);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        nowCardAnimation(dealer);
                    }
                }, 2);
                setForSubmit();
                return true;
            }
        }

        return false;
    }

    /* whether the player's bucket holds a pair matching the current card, by value or by suit depending on the combination number */
    private boolean checkPair(Player player) {
        int value = nowCard.getValue();
        int suit = nowCard.getSuit();

        // An empty bucket never holds a pair.
        if(player.cardBucket.isEmpty()) return false;
        else {
            // The first bucket card's comNum chooses which positions must match nowCard. For 2,
            // 19, 21 and 23 positions 0 and 1 are compared by value; for 20, 22 and 24, positions
            // 1 and 2. 66 to 68 accept either of two position pairs by value, and 71 to 98 compare
            // suits the same way. Example: nowCard value 7 with comNum 20 and value 7 at positions
            // 1 and 2 gives true. Buckets must reach the highest position read, up to index 4.
            int cNum = player.cardBucket.get(0).getComNum();

            if((cNum == 2 && player.cardBucket.get(0).getValue() == value && player.cardBucket.get(1).getValue() == value) ||
                    ((cNum == 19 || cNum == 21 || cNum == 23) && player.cardBucket.get(0).getValue() == value && player.cardBucket.get(1).getValue() == value) ||
                    ((cNum == 20 || cNum == 22 || cNum == 24) && player.cardBucket.get(1).getValue() == value && player.cardBucket.get(2).getValue() == value) ||
                    (cNum == 66 && ((player.cardBucket.get(0).getValue() == value && player.cardBucket.get(1).getValue() == value) || (player.cardBucket.get(2).getValue() == value && player.cardBucket.get(3).getValue() == value))) ||
                    (cNum == 67 && ((player.cardBucket.get(0).getValue() == value && player.cardBucket.get(1).getValue() == value) || (player.cardBucket.get(3).getValue() == value && player.cardBucket.get(4).getValue() == value))) ||
                    (cNum == 68 && ((player.cardBucket.get(1).getValue() == value && player.cardBucket.get(2).getValue() == value) || (player.cardBucket.get(3).getValue() == value && player.cardBucket.get(4).getValue() == value))) ||
                    ((cNum == 71 || cNum == 72 || cNum == 73 || cNum == 77 || cNum == 78 || cNum == 81) && player.cardBucket.get(0).getSuit() == suit && player.cardBucket.get(1).getSuit() == suit) ||
                    ((cNum == 74 || cNum == 75 || cNum == 76 || cNum == 79 || cNum == 80 || cNum == 82) && player.cardBucket.get(1).getSuit() == suit && player.cardBucket.get(2).getSuit() == suit) ||
                    ((cNum == 83 || cNum == 84 || cNum == 86 || cNum == 90) && ((player.cardBucket.get(0).getSuit() == suit && player.cardBucket.get(1).getSuit() == suit) || (player.cardBucket.get(2).getSuit() == suit && player.cardBucket.get(3).getSuit() == suit))) ||
                    ((cNum == 85 || cNum == 87 || cNum == 88 || cNum == 92) && ((player.cardBucket.get(0).getSuit() == suit && player.cardBucket.get(1).getSuit() == suit) || (player.cardBucket.get(3).getSuit() == suit && player.cardBucket.get(4).getSuit() == suit))) ||
                    ((cNum == 89 || cNum == 91 || cNum == 93 || cNum == 94) && ((player.cardBucket.get(1).getSuit() == suit && player.cardBucket.get(2).getSuit() == suit) || (player.cardBucket.get(3).getSuit() == suit && player.cardBucket.get(4).getSuit() == suit))) ||
                    ((cNum == 95 || cNum == 96 || cNum == 97) && player.cardBucket.get(0).getSuit() == suit && player.cardBucket.get(1).getSuit() == suit) ||
                    (cNum == 98) && player.cardBucket.get(3).getSuit() == suit && player.cardBucket.get(4).getSuit() == suit) return true;
        }
        return false;
    }

    /**
     * Uses the same seat order and claim steps as hasThree, with checkPair as the test and the doi
     * sound. you.showAllCards() also runs before you get the claim phase.
     */
    private boolean hasTwo() {

        if (nowCard.getPod() == 1 && dealer != you && checkPair(dealer)) {
            dealer.claimCard(nowCard, 2);
            doiSound.play(1.0f);
            claimAnimation(dealer);
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    nowCardAnimation(dealer);
                }
            }, timeout);
            you.showAllCards();
            setForSubmit();
            showYouHand();
            return true;
        } else if (dealer.next != you && checkPair(dealer.next)) {
            dealer.next.claimCard(nowCard, 2);
            doiSound.play(1.0f);
            claimAnimation(dealer.next);
            dealer = dealer.next;
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    nowCardAnimation(dealer);
                }
            }, timeout);
            you.showAllCards();
            setForSubmit();
            showYouHand();
            return true;
        } else if (dealer.next.next != you && checkPair(dealer.next.next)) {
            dealer.next.next.claimCard(nowCard, 2);
            doiSound.play(1.0f);
            claimAnimation(dealer.next.next);
            dealer = dealer.next.next;
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    nowCardAnimation(dealer);
                }
            }, timeout);
            you.showAllCards();
            setForSubmit();
            showYouHand();
            return true;
        } else if (dealer.next.next.next != you && checkPair(dealer.next.next.next)) {
            dealer.next.next.next.claimCard(nowCard, 2);
            doiSound.play(1.0f);
            claimAnimation(dealer.next.next.next);
            dealer = dealer.next.next.next;
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    nowCardAnimation(dealer);
                }
            }, timeout);
            you.showAllCards();
            setForSubmit();
            showYouHand();
            return true;
        }
        return false;
    }

    /**
     * Only the current dealer and the next seat may take nowCard as a single, and the dealer only
     * when nowCard.getPod() is 1. You claim when tempHand holds a card and you have not passed; a
     * computer seat claims when its cardBucket is not empty. Your claim plays submitAnimation and
     * gives you the play phase. A computer claim animates its bucket, becomes dealer and leads a
     * new card after timeout seconds.
     */
    private boolean hasSingle() {
        if (nowCard.getPod() == 1) {
            if (dealer == you) {
                if (!dealer.tempHand.isEmpty()) {
                    // After a pass, the method stops here and returns false, so the next seat is
                    // not tried either.
                    if (passing) return false;

                    dealer.youClaimCard(nowCard, 1);
                    submitAnimation();
                    showYouHand();
                    setForPlay();
                    return true;
                }
            } else if (!dealer.cardBucket.isEmpty()) {
                dealer.claimCard(nowCard, 1);
                claimAnimation(dealer);
                nowCard = dealer.playCard();
                nowCard.setNowCardOn(true);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        nowCardAnimation(dealer);
                    }
                }, timeout);
                you.showAllCards();
                setForSubmit();
                showYouHand();
                dealer.showAllCards();
                return true;
            }
        }
        if (dealer.next == you) {
            if (!dealer.next.tempHand.isEmpty()) {
                if (passing)  return false;

                dealer.next.youClaimCard(nowCard, 1);
                submitAnimation();
                showYouHand();
                // dealer is moved to you before setForPlay so the dealer sign follows.
                dealer = dealer.next;
                setForPlay();
                return true;
            }
        } else if (!dealer.next.cardBucket.isEmpty()) {
            dealer.next.claimCard(nowCard,1);
            claimAnimation(dealer.next);
            dealer = dealer.next;
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    nowCardAnimation(dealer);
                }
            }, timeout);
            you.showAllCards();
            setForSubmit();
            showYouHand();
            dealer.showAllCards();
            return true;
        }
        return false;
    }

	private void drawNowCard() {
		// No seat claimed. nowCard is filed as the current dealer's discard and fades out after a
		// second, and the turn passes to the next seat.
		dealer.unwantedCards.add(nowCard);
		nowCard.addAction(Actions.sequence(Actions.delay(1), Actions.fadeOut(1)));
		dealer = dealer.next;
		// The all-pass text fades in at one of two spots. When player2 shows extra rows it appears
		// low, above your hand; otherwise it appears just under player2's backhand and markers.
		if (p2_has4) {
			passText.addAction(Actions.sequence(Actions.fadeOut(0), Actions.moveTo(
					(Gdx.graphics.getWidth() - passText.getWidth()) / 2, cardHeight + youhand.getHeight() * 1.5f + passText.getHeight() + 5 - p2_ksign1.getHeight()),
					Actions.fadeIn(1)));
		} else {
			passText.addAction(Actions.sequence(Actions.fadeOut(0),
					Actions.moveTo((Gdx.graphics.getWidth() - passText.getWidth()) / 2,
							viewHeight - p2backhand.getHeight() - passText.getHeight() * 1.5f - p2_ksign1.getHeight()),
					Actions.fadeIn(1)));
		}
		if (game.deck.cardsLeft() == 7) {// The game ends when 7 cards remain in the deck
			gameOver(1);
		} else {
			// The next seat draws. You get the draw button. A computer seat draws automatically:
			// its card is animated after drawTimeout seconds, the claim phase opens for you at
			// once, and the count label is replaced.
			if (dealer == you) {
				setForDraw();
			} else {
				nowCard = game.deck.drawCard();
				nowCard.setNowCardOn(true);
				Timer.schedule(new Timer.Task() {
					@Override
					public void run() {
						drawAnimation();
					}
				}, drawTimeout);
				setForSubmit();
				cardLeft.setVisible(false);
				cardLeft = new Label(String.valueOf(deck.getSize()), style);
				cardLeft.setPosition(viewWidth / 6, viewHeight / 5 * 4);
				mainStage.addActor(cardLeft);
				cardLeft.setVisible(true);
			}

		}

	}

	/**
	 * Resolves the card you just played. Three-card claims come first, then value-1 claims, pairs
	 * and singles. Each check that claims changes dealer and nowCard, so the else chain keeps
	 * later checks off the new card. With no claim, drawNowCard discards the card.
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
	 * Same chain as processPlay. The difference comes from passing, set by the pass button, which
	 * makes hasSingle refuse your claim.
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
	 * Your claim is tested before any computer seat's. For a card other than value 1, two or three
	 * chosen cards that all match nowCard in value and suit take it: nowCard value 6 suit 3 with
	 * two chosen cards of value 6 suit 3 is enough. You then become dealer and play next.
	 */
	private void processSubmit() {

		if (nowCard.getValue() != 1) {
			int v = nowCard.getValue();
			int s = nowCard.getSuit();
			if (you.tempHand.size() == 3 && you.tempHand.get(0).getValue() == v && you.tempHand.get(0).getSuit() == s
					&& you.tempHand.get(1).getValue() == v && you.tempHand.get(1).getSuit() == s
					&& you.tempHand.get(2).getValue() == v && you.tempHand.get(2).getSuit() == s
					|| (you.tempHand.size() == 2 && you.tempHand.get(0).getValue() == v
							&& you.tempHand.get(0).getSuit() == s && you.tempHand.get(1).getValue() == v
							&& you.tempHand.get(1).getSuit() == s)) {
				submitAnimation();
				you.youClaimCard(nowCard, 2);
				dealer = you;
				showYouHand();
				setForPlay();
				return;
			}
		}
		// For a value-1 card, the first chosen card must have comNum 3, value 1 and nowCard's
		// suit. tempHand is read at index 0 here, so it must hold at least one card.
		if (nowCard.getValue() == 1 && you.tempHand.get(0).getComNum() == 3 && you.tempHand.get(0).getValue() == 1
				&& you.tempHand.get(0).getSuit() == nowCard.getSuit()) {
			submitAnimation();
			you.youClaimCard(nowCard, 2);
			dealer = you;
			showYouHand();
			setForPlay();
			return;
		}

		// When your choice does not match, the computer seats get the card through the same chain
		// as processPlay.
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
	 * Frees this screen's sounds, actors, tables and textures, and disposes mainStage last.
	 * gameOver and the menu's new-match and redeal branches call it before switching screens.
	 */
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
		scoreClose_btn.dispose();
		passText.dispose();
		// The overlays are emptied of their cards rather than disposed.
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
		// Like yhand above, these help-screen actors exist only after the guide has been opened
		// once, so each one is checked for null.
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
		// The three textures behind the table backgrounds are freed directly.
		table_bg.dispose();
		table_bg_gold.dispose();
		score_tbg.dispose();
		bg.dispose();
		// mainStage is disposed last, after every actor on it has been handled.
		mainStage.dispose();
	}

}
