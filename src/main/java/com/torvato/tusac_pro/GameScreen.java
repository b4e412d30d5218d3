package com.torvato.tusac_pro;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Holds the actors, tables, textures, sounds and players of one game screen as fields, layered on
 * top of BaseScreen; the constructor sets none of them.
 */
public class GameScreen extends BaseScreen {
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
    private BaseActor yhandn; // my hand num  top right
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

    private Actor hitActor;
    /**
     * These six card positions are plain ints, so each starts at 0, putting every player's cards
     * at (0, 0) until a value is stored.
     */
    private int p1card_Xpos;
    private int p1card_Ypos;
    private int p2card_Xpos;
    private int p2card_Ypos;
    private int p3card_Xpos;
    private int p3card_Ypos;
    private Card nowCard;
    private boolean newNowCard;


   // cards remaining stuff
    private Label cardLeft;
    private Label.LabelStyle style;
    private BaseActor cardDeck;
    private Deck deck;


    //deal button stuff
    private BaseActor startGame;
    private BaseActor nstartGame;

    // showing mask on target player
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
    private boolean submitDone;
    private boolean passDone;
    private boolean playDone;
    private boolean passing; // auto games
    private float timeout;
    private boolean pass_ready;


    private Table displayTable;
    private Table displayTable1; // claiming info
    private BaseActor mclaim_priority;
    private BaseActor claim_priority;

    private BaseActor close_btn1;
    private Table displayTable2; // debug mode
    private BaseActor close_btn2;

    private boolean claimTurn;
    private Texture table_bg;
    private Texture table_bg_grey;
    private Drawable bg_grey;
    private Drawable bg_table;

    private float nowCard_Ypos;

    private BaseActor pyou;
    private BaseActor pp1;
    private BaseActor pp2;
    private BaseActor pp3;

    // players
    private Player you;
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
     * Like timeout, this starts at 0 on a new screen.
     */
    private float drawTimeout;
    private Sound doiSound;

    // help guide
    private ScrollPane scrollGuide;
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
     * Passes the game object straight to BaseScreen and assigns no field, so every reference
     * declared above stays null until set; dereferencing one before then throws
     * NullPointerException.
     */
    public GameScreen(TusacProEN g) {

        super(g);
    }

}
