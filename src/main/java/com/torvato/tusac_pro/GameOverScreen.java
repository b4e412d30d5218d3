/*
 * Ends a round of a four-seat card game: it settles each seat's points and money, shows them in a
 * score table under a result sign, and offers buttons that lead to the next round or back to the
 * menu. create loads every image in the chosen language, scales it, and places a background plus
 * four back-hand actors. show relies on those actors. It first runs showScores, whose
 * calculatePoints moves money between seats through the shared game fields and calls
 * countFinalMoney when a loser drops below zero. show then builds one hidden full-screen card
 * table per seat, which opens when that seat's back hand is tapped and hides again from its close
 * button. dispose releases the card, deck and image textures and the stage, and each button
 * handler calls it before switching screens.
 */
package com.torvato.tusac_pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Each image is its own actor so it can sit in a table cell or at a fixed spot on the stage, and
 * most of them have their texture released one by one in dispose.
 */
public class GameOverScreen extends BaseScreen {
    public Table yDisplaybox;
    /**
     * Continue and new game appear together only while every seat still has money, and play again
     * appears otherwise; each close button hides one seat's card table.
     */
    private BaseActor continue_btn, close_btn, close_btn1, close_btn2, close_btn3,
                newgame_btn, playagain_btn;
    /**
     * Score-table labels. The loser image has four separate actors because an actor can have only
     * one parent cell, and the score table may need the loser label in every seat's row at once.
     */
    private BaseActor background, wyou, wp1, wp2, wp3, wpoint, wgame,
                wgwinner, wgbwinner, wloser, wloser1, wloser2, wloser3,
                wbalance;

    private Table scoreTable;           // table to show points
    private BaseActor wbonus3, wbonus6, wbonus8; // image of bonus points sign
    /**
     * Grey image loaded once in create and wrapped into bg_table, which all four card tables use
     * as their background; dispose releases it through this field.
     */
    private Texture table_bg;
    private Drawable bg_table;
    /**
     * tw is the view width less twice p1backhand's width at the moment create computes it, and cw
     * is one eighth of tw.
     */
    private float tw, cw;
    /**
     * Your full-screen card table; show replaces it with a fresh table each time and fills it from
     * your hand, display box and unwanted cards.
     */
    public Table ycard;      // display cards which are on hand

    public Table   p1DrawnCards, p2DrawnCards, p3DrawnCards, yDrawnCards;      //display cards which are on DrawArea
    public Table   p1PlayedCards, p2PlayedCards, p3PlayedCards, yPlayedCards;       //display cards which are on PlayArea

    public Table   yHand, p1Hand, p2Hand, p3Hand;    // display player's HAND on the bottom of the screen
    public Table   p1Displaybox, p2Displaybox, p3Displaybox;      //display cards which are on displaybox

    /**
     * Full-screen card tables for players 1 to 3, rebuilt in show like ycard but also listing each
     * player's trash.
     */
    public Table p1card, p2card, p3card;
    /**
     * Title and section labels for the card tables: one name image and three section images (on
     * hand, melted, trash) per seat. Each seat has its own actors so all four tables can hold them
     * at the same time.
     */
    private BaseActor pyou, pp1, pp2, pp3,y_onhandCards,y_meltedCards,y_trash,
       p1_onhandCards, p1_meltedCards, p1_trash,
       p2_onhandCards, p2_meltedCards, p2_trash,
       p3_onhandCards, p3_meltedCards, p3_trash;
    private BaseActor youhand, p1backhand, p2backhand, p3backhand;  // back hand images for all players
    /**
     * Only the winning seat's row can take dealer_sign, so a single actor is enough.
     */
    private BaseActor  dealer_sign;

    private BaseActor winSign;     //win image
    /**
     * Always placed in your score row; showScores makes it visible only when game.you.messi is
     * set.
     */
    private BaseActor messire;
    
    /**
     * Only hands the game object to BaseScreen; actors and tables are built later in create.
     */
    public GameOverScreen(TusacProEN g) {
        super(g);
    }
    
    /**
     * Loads and sizes every image that show and the card tables use, then puts the background and
     * the four back-hand actors on the stage; show depends on everything built here.
     */
    @Override
    public void create() {

        // The grey texture is kept in table_bg so dispose can release it, while bg_table wraps it
        // as a Drawable for Table.setBackground.
        table_bg = new Texture(Gdx.files.internal("tbg_grey.png"));
        bg_table = new TextureRegionDrawable(new TextureRegion(table_bg));

        //define all actors & tables which located on TOP of each player
        pyou = new BaseActor();
        pp1 = new BaseActor();
        pp2 = new BaseActor();
        pp3 = new BaseActor();
        y_onhandCards = new BaseActor();
        y_meltedCards = new BaseActor();
        y_trash = new BaseActor();
        p1_onhandCards = new BaseActor();
        p1_meltedCards = new BaseActor();
        p1_trash = new BaseActor();
        p2_onhandCards = new BaseActor();
        p2_meltedCards = new BaseActor();
        p2_trash = new BaseActor();
        p3_onhandCards = new BaseActor();
        p3_meltedCards = new BaseActor();
        p3_trash= new BaseActor();
        youhand = new BaseActor();
        p1backhand = new BaseActor();
        p2backhand = new BaseActor();
        p3backhand = new BaseActor();
        continue_btn = new BaseActor();
        newgame_btn = new BaseActor();
        playagain_btn = new BaseActor();
        close_btn = new BaseActor();
        close_btn1 = new BaseActor();
        close_btn2 = new BaseActor();
        close_btn3 = new BaseActor();
        wyou = new BaseActor();
        wp1  = new BaseActor();
        wp2  = new BaseActor();
        wp3  = new BaseActor();
        wpoint = new BaseActor();
        wgame = new BaseActor();
        wbonus3 = new BaseActor();
        wbonus6 = new BaseActor();
        wbonus8 = new BaseActor();
        wbalance = new BaseActor();
        wgwinner = new BaseActor();
        wgbwinner = new BaseActor();
        wloser = new BaseActor();
        wloser1 = new BaseActor();
        wloser2 = new BaseActor();
        wloser3 = new BaseActor();
        dealer_sign = new BaseActor();
        messire = new BaseActor();

        // The "lan" preference picks the image folder: exactly "English" loads from en/, and any
        // other value loads the same file names from the asset root. Both branches set the same
        // actors, so an image added to one branch needs its twin in the other.
        if (game.prefs.getString("lan").equals("English")) {
            pyou.setTexture(new Texture(Gdx.files.internal("en/you.png")));
            pp1.setTexture(new Texture(Gdx.files.internal("en/player1.png")));
            pp2.setTexture(new Texture(Gdx.files.internal("en/player2.png")));
            pp3.setTexture(new Texture(Gdx.files.internal("en/player3.png")));
            y_onhandCards.setTexture(new Texture(Gdx.files.internal("en/onHandCards.png")));
            y_meltedCards.setTexture(new Texture(Gdx.files.internal("en/meltedCards.png")));
            y_trash.setTexture(new Texture(Gdx.files.internal("en/trash.png")));
            p1_onhandCards.setTexture(new Texture(Gdx.files.internal("en/onHandCards.png")));
            p1_meltedCards.setTexture(new Texture(Gdx.files.internal("en/meltedCards.png")));
            p1_trash.setTexture(new Texture(Gdx.files.internal("en/trash.png")));
            p2_onhandCards.setTexture(new Texture(Gdx.files.internal("en/onHandCards.png")));
            p2_meltedCards.setTexture(new Texture(Gdx.files.internal("en/meltedCards.png")));
            p2_trash.setTexture(new Texture(Gdx.files.internal("en/trash.png")));
            p3_onhandCards.setTexture(new Texture(Gdx.files.internal("en/onHandCards.png")));
            p3_meltedCards.setTexture(new Texture(Gdx.files.internal("en/meltedCards.png")));
            p3_trash.setTexture(new Texture(Gdx.files.internal("en/trash.png")));
            continue_btn.setTexture(new Texture(Gdx.files.internal("en/continue_btn.png")));
            newgame_btn.setTexture(new Texture(Gdx.files.internal("en/newgame_btn.png")));
            playagain_btn.setTexture(new Texture(Gdx.files.internal("en/playagain_btn.png")));
            close_btn.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            // The four close buttons each load their own texture from the same file, and dispose
            // releases each of them separately.
            close_btn1.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            close_btn2.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            close_btn3.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            wyou.setTexture(new Texture(Gdx.files.internal("en/you.png")));
            wp1.setTexture(new Texture(Gdx.files.internal("en/player1.png")));
            wp2.setTexture(new Texture(Gdx.files.internal("en/player2.png")));
            wp3.setTexture(new Texture(Gdx.files.internal("en/player3.png")));
            wpoint.setTexture(new Texture(Gdx.files.internal("en/point.png")));
            wgame.setTexture(new Texture(Gdx.files.internal("en/game.png")));
            wbalance.setTexture(new Texture(Gdx.files.internal("en/balance.png")));
            wgwinner.setTexture(new Texture(Gdx.files.internal("en/g_winner.png")));
            wgbwinner.setTexture(new Texture(Gdx.files.internal("en/gb_winner.png")));
            // wloser to wloser3 all show the same dut.png image, with one actor for each seat row.
            wloser.setTexture(new Texture(Gdx.files.internal("en/dut.png")));
            wloser1.setTexture(new Texture(Gdx.files.internal("en/dut.png")));
            wloser2.setTexture(new Texture(Gdx.files.internal("en/dut.png")));
            wloser3.setTexture(new Texture(Gdx.files.internal("en/dut.png")));
            dealer_sign.setTexture(new Texture(Gdx.files.internal("en/dealer.png")));
            messire.setTexture(new Texture(Gdx.files.internal("en/messire.png")));

        }else {
            pyou.setTexture(new Texture(Gdx.files.internal("you.png")));
            pp1.setTexture(new Texture(Gdx.files.internal("player1.png")));
            pp2.setTexture(new Texture(Gdx.files.internal("player2.png")));
            pp3.setTexture(new Texture(Gdx.files.internal("player3.png")));
            y_onhandCards.setTexture(new Texture(Gdx.files.internal("onHandCards.png")));
            y_meltedCards.setTexture(new Texture(Gdx.files.internal("meltedCards.png")));
            y_trash.setTexture(new Texture(Gdx.files.internal("trash.png")));
            p1_onhandCards.setTexture(new Texture(Gdx.files.internal("onHandCards.png")));
            p1_meltedCards.setTexture(new Texture(Gdx.files.internal("meltedCards.png")));
            p1_trash.setTexture(new Texture(Gdx.files.internal("trash.png")));
            p2_onhandCards.setTexture(new Texture(Gdx.files.internal("onHandCards.png")));
            p2_meltedCards.setTexture(new Texture(Gdx.files.internal("meltedCards.png")));
            p2_trash.setTexture(new Texture(Gdx.files.internal("trash.png")));
            p3_onhandCards.setTexture(new Texture(Gdx.files.internal("onHandCards.png")));
            p3_meltedCards.setTexture(new Texture(Gdx.files.internal("meltedCards.png")));
            p3_trash.setTexture(new Texture(Gdx.files.internal("trash.png")));
            continue_btn.setTexture(new Texture(Gdx.files.internal("continue_btn.png")));
            newgame_btn.setTexture(new Texture(Gdx.files.internal("newgame_btn.png")));
            playagain_btn.setTexture(new Texture(Gdx.files.internal("playagain_btn.png")));
            close_btn.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            close_btn1.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            close_btn2.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            close_btn3.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            wyou.setTexture(new Texture(Gdx.files.internal("you.png")));
            wp1.setTexture(new Texture(Gdx.files.internal("player1.png")));
            wp2.setTexture(new Texture(Gdx.files.internal("player2.png")));
            wp3.setTexture(new Texture(Gdx.files.internal("player3.png")));
            wpoint.setTexture(new Texture(Gdx.files.internal("point.png")));
            wgame.setTexture(new Texture(Gdx.files.internal("game.png")));
            wbalance.setTexture(new Texture(Gdx.files.internal("balance.png")));
            wgwinner.setTexture(new Texture(Gdx.files.internal("g_winner.png")));
            wgbwinner.setTexture(new Texture(Gdx.files.internal("gb_winner.png")));
            wloser.setTexture(new Texture(Gdx.files.internal("dut.png")));
            wloser1.setTexture(new Texture(Gdx.files.internal("dut.png")));
            wloser2.setTexture(new Texture(Gdx.files.internal("dut.png")));
            wloser3.setTexture(new Texture(Gdx.files.internal("dut.png")));
            dealer_sign.setTexture(new Texture(Gdx.files.internal("dealer.png")));
            messire.setTexture(new Texture(Gdx.files.internal("messire.png")));
        }
        
        // The bonus signs have a single version and load from the asset root whatever the
        // language.
        wbonus3.setTexture(new Texture(Gdx.files.internal("bonus3.png")));
        wbonus6.setTexture(new Texture(Gdx.files.internal("bonus6.png")));
        wbonus8.setTexture(new Texture(Gdx.files.internal("bonus8.png")));

        //YOU on HAND
        pyou.setSize(pyou.getWidth() * scale, pyou.getHeight() * scale);
        // Each size is scaled from its current value, so running these lines a second time would
        // scale the actors twice.
        pp1.setSize(pp1.getWidth() * scale, pp1.getHeight() * scale);
        pp2.setSize(pp2.getWidth() * scale, pp2.getHeight() * scale);
        pp3.setSize(pp3.getWidth() * scale, pp3.getHeight() * scale);

        y_onhandCards.setSize(y_onhandCards.getWidth() * scale, y_onhandCards.getHeight() * scale);
        y_meltedCards.setSize(y_meltedCards.getWidth() * scale, y_meltedCards.getHeight() * scale);
        y_trash.setSize(y_trash.getWidth() * scale, y_trash.getHeight() * scale);
        //PLAYER 1
        p1_onhandCards.setSize(p1_onhandCards.getWidth() * scale, p1_onhandCards.getHeight() * scale);
        p1_meltedCards.setSize(p1_meltedCards.getWidth() * scale, p1_meltedCards.getHeight() * scale);
        p1_trash.setSize(p1_trash.getWidth() * scale, p1_trash.getHeight() * scale);

        //PLAYER 2
        p2_onhandCards.setSize(p2_onhandCards.getWidth() * scale, p2_onhandCards.getHeight() * scale);
        p2_meltedCards.setSize(p2_meltedCards.getWidth() * scale, p2_meltedCards.getHeight() * scale);
        p2_trash.setSize(p2_trash.getWidth() * scale, p2_trash.getHeight() * scale);

        //Player 3
        p3_onhandCards.setSize(p3_onhandCards.getWidth() * scale, p3_onhandCards.getHeight() * scale);
        p3_meltedCards.setSize(p3_meltedCards.getWidth() * scale, p3_meltedCards.getHeight() * scale);
        p3_trash.setSize(p3_trash.getWidth() * scale, p3_trash.getHeight() * scale);


        // messire is scaled here with the card-table labels; the other score-row labels are scaled
        // after the background is placed.
        messire.setSize(messire.getWidth() * scale, messire.getHeight() * scale);

        scoreTable = new Table(skin);     //this is table which keeps players information about scores
        scoreTable.setName("score table");

        //all table for displaying cards for all players
        ycard = new Table(skin);
        // These tables start empty. show builds ycard and p1card to p3card anew, so anything done
        // to these first instances of those four never reaches the screen.
        yHand = new Table(skin);
        yDisplaybox = new Table(skin);
        yPlayedCards = new Table(skin);
        yDrawnCards = new Table(skin);

        p1card = new Table(skin);
        p1Hand = new Table(skin);
        p1Displaybox = new Table(skin);
        p1PlayedCards = new Table(skin);
        p1DrawnCards = new Table(skin);

        p2card = new Table(skin);
        p2Hand = new Table(skin);
        p2Displaybox = new Table(skin);
        p2PlayedCards = new Table(skin);
        p2DrawnCards = new Table(skin);

        p3card = new Table(skin);
        p3Hand = new Table(skin);
        p3Displaybox = new Table(skin);
        p3PlayedCards = new Table(skin);
        p3DrawnCards = new Table(skin);
        
        
        // close_btn is different for all players
        if( (Gdx.graphics.getWidth() > 2000) & (Gdx.graphics.getWidth() < 3000) ){
            // Close buttons are not multiplied by scale. They grow by half only on screens whose
            // backbuffer width is strictly between 2000 and 3000 pixels: on a 2560-wide screen a
            // button 60 wide becomes 90 wide, while a width of exactly 2000 or 3000 leaves it as
            // loaded. The single & evaluates both comparisons, which gives the same result as &&
            // here.
            close_btn.setWidth(close_btn.getWidth()*1.5f);
            close_btn.setHeight(close_btn.getHeight()*1.5f);
        }
        close_btn.setName("close button");

        if( (Gdx.graphics.getWidth() > 2000) & (Gdx.graphics.getWidth() < 3000) ){
            close_btn1.setWidth(close_btn1.getWidth()*1.5f);
            close_btn1.setHeight(close_btn1.getHeight()*1.5f);
        }
        close_btn1.setName("close button 1");

        if( (Gdx.graphics.getWidth() > 2000) & (Gdx.graphics.getWidth() < 3000) ){
            close_btn2.setWidth(close_btn2.getWidth()*1.5f);
            close_btn2.setHeight(close_btn2.getHeight()*1.5f);
        }
        close_btn2.setName("close button 2");

        if( (Gdx.graphics.getWidth() > 2000) & (Gdx.graphics.getWidth() < 3000) ){
            close_btn3.setWidth(close_btn3.getWidth()*1.5f);
            close_btn3.setHeight(close_btn3.getHeight()*1.5f);
        }
        close_btn3.setName("close button 3");

        //Setup background
        background = new BaseActor(); //backgroud image for the stage
        // Values of bgColor outside 1 to 4 set no texture on background.
        if (game.bgColor == 1){           //red
            background.setTexture(new Texture(Gdx.files.internal("bg_red.png")));
        } else if (game.bgColor == 2){    //blue
            background.setTexture(new Texture(Gdx.files.internal("bg_blue.png")));
        }else if (game.bgColor == 3){    //green
            background.setTexture(new Texture(Gdx.files.internal("bg_green.png")));
        }else if(game.bgColor == 4){    //blackColor
            background.setTexture(new Texture(Gdx.files.internal("bg_black.png")));
        }

        // The background is sized to the full backbuffer and added to uiStage before any other
        // actor, so everything added later draws on top of it.
        background.setWidth(Gdx.graphics.getWidth()); background.setHeight(Gdx.graphics.getHeight());
        uiStage.addActor(background);

        // tw takes p1backhand's width as it stands now, before setupHands gives it a texture and
        // scales it. cw splits tw into eight card widths, so a tw of 1000 gives a cw of 125.
        tw = viewWidth - (p1backhand.getWidth() * 2);  // table width
        cw = tw/8;           //single card width

        // Score-table labels are scaled by the same factor as the rest of the screen so the
        // table's rows line up with the card images.
        wyou.setSize(wyou.getWidth() * scale ,wyou.getHeight() * scale);
        wp1.setSize(wp1.getWidth() * scale, wp1.getHeight() * scale);
        wp2.setSize(wp2.getWidth() * scale, wp2.getHeight() * scale);
        wp3.setSize(wp3.getWidth() * scale, wp3.getHeight() * scale);
        wpoint.setSize(wpoint.getWidth()* scale, wpoint.getHeight()* scale);
        wgame.setSize(wgame.getWidth() * scale, wgame.getHeight() * scale);
        wbonus3.setSize(wbonus3.getWidth() * scale, wbonus3.getHeight() * scale);
        wbonus6.setSize(wbonus6.getWidth() * scale, wbonus6.getHeight() * scale);
        wbonus8.setSize(wbonus8.getWidth() * scale, wbonus8.getHeight() * scale);
        wbalance.setSize(wbalance.getWidth() * scale, wbalance.getHeight() * scale);
        wgwinner.setSize(wgwinner.getWidth() * scale, wgwinner.getHeight() * scale);
        wgbwinner.setSize(wgbwinner.getWidth() * scale, wgbwinner.getHeight() * scale);
        wloser.setSize(wloser.getWidth() * scale, wloser.getHeight() * scale);
        wloser1.setSize(wloser1.getWidth() * scale, wloser1.getHeight() * scale);
        wloser2.setSize(wloser2.getWidth() * scale, wloser2.getHeight() * scale);
        wloser3.setSize(wloser3.getWidth() * scale, wloser3.getHeight() * scale);
        dealer_sign.setSize(dealer_sign.getWidth() * scale, dealer_sign.getHeight() * scale);

        // setupHands runs last, so the four back-hand actors join uiStage after the background and
        // draw above it.
        setupHands(); //back hand of players
    }

    /**
     * Runs when the screen becomes active. It settles the round and fills the score table, picks
     * the result sign, adds the buttons that lead on, and builds the four hidden card tables. It
     * reads every seat's card lists as they stand, so the round's cards must still be in those
     * lists when it runs.
     */
    @Override
    public void show() {
        
        // A new sign actor is made on every show; dispose checks it for null, which covers a
        // dispose with no earlier show.
        winSign = new BaseActor();

        // A drawn round settles and marks no seat; game.winner still names who deals next.
        Player lastWinner = game.winner;
        // calculatePoints and showScores both test game.winner against each seat. With it null, no
        // settlement branch runs, no seat gets a points value or winner label, and only the
        // balances appear. The restore must wait until showScores has returned.
        if (game.isDraw) game.winner = null;
        showScores();
        game.winner = lastWinner;

        // The sign has three cases. A draw shows itdraw. Otherwise the sign is game_over while all
        // four balances are above zero, and chen_over as soon as any balance is zero or below.
        // When maxScore is above zero, showScores has already raised negative balances to zero, so
        // a seat that went negative reads as zero here.
        if (game.isDraw){
            if (game.prefs.getString("lan").equals("English")) {
                winSign.setTexture(new Texture(Gdx.files.internal("en/itdraw.png")));
            }else {
                winSign.setTexture(new Texture(Gdx.files.internal("itdraw.png")));
            }
        } else {            
            if (game.youMoney > 0 && game.player1Money > 0 && game.player2Money > 0 && game.player3Money > 0){
                if (game.prefs.getString("lan").equals("English")) {
                    winSign.setTexture(new Texture(Gdx.files.internal("en/game_over.png")));
                } else {
                    winSign.setTexture(new Texture(Gdx.files.internal("game_over.png")));
                }
            } else {
                if (game.prefs.getString("lan").equals("English")) {
                    winSign.setTexture(new Texture(Gdx.files.internal("en/chen_over.png")));
                }else {
                    winSign.setTexture(new Texture(Gdx.files.internal("chen_over.png")));
                }
                //if somebody is wiped out, rest of the money around our friends are 0
                game.youMoney = 0;
                game.player1Money = 0;
                game.player2Money = 0;
                game.player3Money = 0;
            }


        }
        // The sign's top edge sits just under player 2's back hand at the top of the view: with
        // viewHeight 720, a back hand 100 high, a sign 80 high and scale 1, winSignH is 540.
        // setScale leaves getWidth and getHeight unscaled, so the code multiplies by scale itself
        // when centring and placing the sign.
        float winSignH = viewHeight  - p2backhand.getHeight() - (winSign.getHeight() * scale);
        winSign.setScale(scale);
        winSign.setPosition((viewWidth - (winSign.getWidth()* scale))/2, winSignH);
        winSign.setVisible(true);
        uiStage.addActor(winSign);               

        // This is tested again after the possible zeroing above, so continue and new game appear
        // only while every seat is above zero, and any zero balance leaves play again as the only
        // way on. After a draw no settlement ran, so the balances held before this screen decide.
        if(game.youMoney > 0 && game.player1Money > 0 && game.player2Money > 0 && game.player3Money > 0){
            continue_btn.setHeight(continue_btn.getHeight()*scale);
            continue_btn.setWidth(continue_btn.getWidth()*scale);
            // The right edge sits 20 units left of the view centre and the bottom at half the
            // button's own height; new game mirrors this 20 units right of the centre.
            continue_btn.setPosition(viewWidth/2 - continue_btn.getWidth() - 20, continue_btn.getHeight() / 2f);
            continue_btn.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // dispose runs first, freeing the card textures and the stage, and only then
                    // are the points reset and a new GameScreen set. The money balances are kept,
                    // so the next round starts from them.
                    dispose();
                    //if all players still have money then we going to next round 
                    game.youPoint = 0;
                    game.player1Point = 0;
                    game.player2Point = 0;
                    game.player3Point = 0;
                    game.setScreen(new GameScreen(game));
                    return true;
                }
            });
            uiStage.addActor(continue_btn);
            
            newgame_btn.setHeight(newgame_btn.getHeight()*scale);
            newgame_btn.setWidth(newgame_btn.getWidth()*scale);
            newgame_btn.setPosition(viewWidth/2 + 20, newgame_btn.getHeight() / 2f);
            newgame_btn.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // New game and play again both go through restart, which clears the round
                    // state and returns to the menu.
                    restart();
                    return true;
                }
            });
            uiStage.addActor(newgame_btn);
        } else {
            playagain_btn.setHeight(playagain_btn.getHeight()*scale);
            playagain_btn.setWidth(playagain_btn.getWidth()*scale);
            // Play again stands alone, centred across the view with its bottom at a quarter of its
            // own height.
            playagain_btn.setPosition((viewWidth - playagain_btn.getWidth())/2 , playagain_btn.getHeight() / 4f);
            playagain_btn.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    restart();
                    return true;
                }
            });
            uiStage.addActor(playagain_btn);
        }

        // The layout runs top to bottom: title, on-hand label, your hand cards, melted label,
        // display-box cards, trash label, then the unwanted cards followed by a spacer and the
        // close button on that same row. Section labels are left-aligned across up to 20 columns,
        // so each lines up with the first card of the row below.
        ycard = new Table(skin);
        if (ycard.hasChildren())
            ycard.clearChildren();

        ycard.setBackground(bg_table);
        ycard.setFillParent(true);
        ycard.top();
        // The title spans 10 columns here and in p1card but 20 in p2card and p3card, which changes
        // where it centres over a wide card row.
        ycard.add(pyou).center().padBottom(10).padTop(10).colspan(10);
        ycard.row();
        ycard.add(y_onhandCards).left().colspan(20).padBottom(15);
        ycard.row();
        
        // Each card gets its own Image built from its texture region and sized cardWidth by
        // cardHeight. All cards go into one row, so a long hand makes the table wider instead of
        // wrapping.
        for(int i=0; i < game.you.hand.size(); i++){
            Card c = game.you.hand.get(i);
            Image cimg = new Image(c.getRegion());
            ycard.add(cimg).width(cardWidth).top().height(cardHeight);
        }
        ycard.row();
        ycard.add(y_meltedCards).left().colspan(20).padTop(10).padBottom(15);
        ycard.row(); 
        if(!game.you.displayBox.isEmpty()){
            for(int i=0; i < game.you.displayBox.size(); i++){
                Card c = game.you.displayBox.get(i);
                Image cimg = new Image(c.getRegion());
                ycard.add(cimg).width(cardWidth).top().height(cardHeight);
            }
        }
        ycard.row();
        ycard.add(y_trash).colspan(20).left().padTop(10).padBottom(15);
        ycard.row();
        if(!game.you.unwantedCards.isEmpty()){
            for(int i=0; i < game.you.unwantedCards.size(); i++){
                Card c = game.you.unwantedCards.get(i);
                Image cimg = new Image(c.getRegion());
                ycard.add(cimg).width(cardWidth).top().height(cardHeight);
            }            
        }
        // The spacer string and close button share the last row with the unwanted cards; with no
        // unwanted cards, they are the only cells in that row.
        ycard.add("           ").colspan(3);
        ycard.add(close_btn).colspan(3);
        // Closing only hides ycard and leaves it on uiStage, so tapping your back hand shows the
        // same table again.
        close_btn.addListener(new InputListener(){
             @Override
             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                 ycard.setVisible(false);

                  return true;
                }
            });
        uiStage.addActor(ycard);
        // Added to the stage hidden; the youhand listener from setupHands makes it visible.
        ycard.setVisible(false);

        // Player 1's table lists four sources: hand and trash share the first card row, then come
        // the display box and the unwanted cards. Your own table has no trash list.
        p1card = new Table(skin);
        if (p1card.hasChildren())
            p1card.clearChildren();
        p1card.setBackground(bg_table);
        p1card.setFillParent(true);
        p1card.top();
        p1card.add(pp1).center().padBottom(20).padTop(10).colspan(10);
        p1card.row();
        p1card.add(p1_onhandCards).left().colspan(20).padBottom(15);
        p1card.row();
        for(int i=0; i < game.player1.hand.size(); i++){
            Card c = game.player1.hand.get(i);
            Image cimg = new Image(c.getRegion());
            p1card.add(cimg).top().width(cardWidth).height(cardHeight);                
        }

        // Trash cards go on the same row right after the hand cards, with no label of their own,
        // before the melted row begins.
        if (!game.player1.trash.isEmpty()){
            for(int i=0; i < game.player1.trash.size(); i++){
                Card c = game.player1.trash.get(i);
                Image cimg = new Image(c.getRegion());
                p1card.add(cimg).top().width(cardWidth).height(cardHeight);
            }
        }

        p1card.row();
        p1card.add(p1_meltedCards).left().colspan(20).padTop(10).padBottom(15);
        p1card.row();
        if (!game.player1.displayBox.isEmpty()){            
            for(int i=0; i < game.player1.displayBox.size(); i++){
                Card c = game.player1.displayBox.get(i);
                Image cimg = new Image(c.getRegion());
                p1card.add(cimg).width(cardWidth).top().height(cardHeight);
            }
        }        
        p1card.row();
        p1card.add(p1_trash).colspan(20).left().padTop(10).padBottom(15);
        p1card.row();
        if (!game.player1.unwantedCards.isEmpty()){                     
            for(int i=0; i < game.player1.unwantedCards.size(); i++){
                Card c = game.player1.unwantedCards.get(i);
                Image cimg = new Image(c.getRegion());
                p1card.add(cimg).width(cardWidth).top().height(cardHeight);
            }                
        }
        p1card.add("           ").colspan(3);
        // Whether this listener is added before or after the button is placed in the table makes
        // no difference; close_btn1 only hides p1card.
        close_btn1.addListener(new InputListener(){
             @Override
             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                 p1card.setVisible(false);                 
                 return true;
                }
            });
        p1card.add(close_btn1).colspan(3);
        uiStage.addActor(p1card);
        p1card.setVisible(false);

        // Built like p1card, except that its title spans 20 columns with 10 units of padding below
        // instead of 10 columns with 20.
        p2card = new Table(skin);
        if (p2card.hasChildren())
            p2card.clearChildren();

        p2card.setBackground(bg_table);
        p2card.setFillParent(true);
        p2card.top();
        p2card.add(pp2).center().padBottom(10).padTop(10).colspan(20);
        p2card.row();
        p2card.add(p2_onhandCards).left().colspan(20).padBottom(15);
        p2card.row();
        for(int i=0; i < game.player2.hand.size(); i++){
            Card c = game.player2.hand.get(i);
            Image cimg = new Image(c.getRegion());
            p2card.add(cimg).top().width(cardWidth).height(cardHeight); 
        }

        if (!game.player2.trash.isEmpty()){
            for(int i=0; i < game.player2.trash.size(); i++){
                Card c = game.player2.trash.get(i);
                Image cimg = new Image(c.getRegion());
                p2card.add(cimg).top().width(cardWidth).height(cardHeight);
            }
        }

        p2card.row();
        p2card.add(p2_meltedCards).left().colspan(20).padTop(10).padBottom(15);
        p2card.row();
        if (!game.player2.displayBox.isEmpty()){        
            for(int i=0; i < game.player2.displayBox.size(); i++){
                Card c = game.player2.displayBox.get(i);
                Image cimg = new Image(c.getRegion());
                p2card.add(cimg).width(cardWidth).top().height(cardHeight);
            }
        }

        p2card.row();
        p2card.add(p2_trash).colspan(20).left().padTop(10).padBottom(15);
        p2card.row();
        if (!game.player2.unwantedCards.isEmpty()){
            for(int i=0; i < game.player2.unwantedCards.size(); i++){
                Card c = game.player2.unwantedCards.get(i);
                Image cimg = new Image(c.getRegion());
                p2card.add(cimg).width(cardWidth).top().height(cardHeight);
            }
        }

        p2card.add("           ").colspan(3);
        close_btn2.addListener(new InputListener(){
          @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p2card.setVisible(false);                
                return true;
            }
        });
        p2card.add(close_btn2).colspan(3);       
        uiStage.addActor(p2card);
        p2card.setVisible(false);

        // Same layout as p2card, with extra padding above the on-hand label.
        p3card = new Table(skin);
        if (p3card.hasChildren())
            p3card.clearChildren();
        
        p3card.setBackground(bg_table);
        p3card.setFillParent(true);
        p3card.top();
        p3card.add(pp3).center().padBottom(10).padTop(10).colspan(20);
        p3card.row();
        p3card.add(p3_onhandCards).left().colspan(20).padTop(10).padBottom(15);
        p3card.row();
        for(int i=0; i < game.player3.hand.size(); i++){
            Card c = game.player3.hand.get(i);
            Image cimg = new Image(c.getRegion());
            p3card.add(cimg).top().width(cardWidth).height(cardHeight);
        }

        if (!game.player3.trash.isEmpty()){
            for(int i=0; i < game.player3.trash.size(); i++){
                Card c = game.player3.trash.get(i);
                Image cimg = new Image(c.getRegion());
                p3card.add(cimg).top().width(cardWidth).height(cardHeight);
            }
        }

        p3card.row();
        p3card.add(p3_meltedCards).left().colspan(20).padTop(10).padBottom(15);
        p3card.row();
        if(!game.player3.displayBox.isEmpty()){        
            for(int i=0; i < game.player3.displayBox.size(); i++){
                Card c = game.player3.displayBox.get(i);
                Image cimg = new Image(c.getRegion());
                p3card.add(cimg).width(cardWidth).top().height(cardHeight);
            }
        }
        p3card.row();
        p3card.add(p3_trash).colspan(20).left().padTop(10).padBottom(15);
        p3card.row();
         if(!game.player3.unwantedCards.isEmpty()){
            for(int i=0; i < game.player3.unwantedCards.size(); i++){
                Card c = game.player3.unwantedCards.get(i);
                Image cimg = new Image(c.getRegion());
                p3card.add(cimg).width(cardWidth).top().height(cardHeight);
            }
        }
        p3card.add("           ").colspan(3);
        close_btn3.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p3card.setVisible(false);                
                return true;
                }
            });
        p3card.add(close_btn3).colspan(3);
        uiStage.addActor(p3card);
        p3card.setVisible(false);
    }

    /**
     * Clears the four point totals, maxScore and the winner, then disposes this screen and opens
     * GameMenu. The money balances are left as they are.
     */
    private void restart(){
        game.youPoint = 0;
        game.player1Point = 0;
        game.player2Point = 0;
        game.player3Point = 0;
        game.maxScore = 0;
        game.winner = null;
        dispose();
        game.setScreen(new GameMenu(game));
    }    

    /**
     * Places the four back-hand actors at the screen edges using the backbuffer size rather than
     * viewWidth and viewHeight: yours near the bottom centre, player 1 at the right, player 2 at
     * the top centre and player 3 at the left. Each tap listener reads its table field only when
     * tapped, so it opens the table that show built last, not the empty one from create.
     */
    private void setupHands(){

         //You on hand
        youhand.setTexture(new Texture(Gdx.files.internal("you_hand.png")));
        youhand.setWidth(youhand.getWidth() * scale);
        youhand.setHeight(youhand.getHeight() * scale);
        // x centres the image, and y puts its bottom half its own height above cardHeight. With a
        // screen 1280 wide, an image 200 by 60 and a cardHeight of 150, it lands at (540, 180).
        youhand.setPosition((Gdx.graphics.getWidth() - youhand.getWidth()) /2, cardHeight+youhand.getHeight()/2 );
        youhand.setName("youhand");
        youhand.addListener(new InputListener(){
           @Override
           public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               ycard.setVisible(true);
               return true;
           }
        });
        uiStage.addActor(youhand);

        //Player 1 on hand
        p1backhand.setTexture(new Texture(Gdx.files.internal("pone_backhand.png")));
        p1backhand.setWidth(p1backhand.getWidth() * scale);
        p1backhand.setHeight(p1backhand.getHeight() * scale);
        // The right edge is flush with the screen and the bottom at mid-height: on a 1280 by 720
        // screen with a 100-wide image, x is 1180 and y is 360.
        p1backhand.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth(), Gdx.graphics.getHeight() / 2);
        p1backhand.setName("p1hand");
        p1backhand.addListener(new InputListener(){
           @Override
           public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               p1card.setVisible(true);
               return true;
           }
        });
        uiStage.addActor(p1backhand);

        //Player 2 on hand
        p2backhand.setTexture(new Texture(Gdx.files.internal("ptwo_backhand.png")));
        p2backhand.setWidth(p2backhand.getWidth() * scale);
        p2backhand.setHeight(p2backhand.getHeight() * scale);
        // Centred across the top with its top edge flush with the screen. show and showScores also
        // use its height to keep the result sign and score table below it.
        p2backhand.setPosition(Gdx.graphics.getWidth() /2 - p2backhand.getWidth()/2, Gdx.graphics.getHeight() - p2backhand.getHeight());
        p2backhand.setName("p2hand");
        p2backhand.addListener(new InputListener(){
           @Override
           public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               p2card.setVisible(true);
               return true;
           }
        });
        uiStage.addActor(p2backhand);

        //Player 3 on hand
        p3backhand.setTexture(new Texture(Gdx.files.internal("pthree_backhand.png")));
        p3backhand.setWidth(p3backhand.getWidth() * scale);
        p3backhand.setHeight(p3backhand.getHeight() * scale);
        // The left edge sits at zero and the bottom at mid-height, mirroring player 1 on the other
        // side.
        p3backhand.setPosition(0, Gdx.graphics.getHeight() / 2);
        p3backhand.setName("p3hand");
        p3backhand.addListener(new InputListener(){
           @Override
           public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               p3card.setVisible(true);
               return true;
           }
        });
        uiStage.addActor(p3backhand);
        // act() with no argument advances the stage once, using the current frame's delta time.
        uiStage.act();
    }        
    
    /**
     * Nothing changes per frame; all input goes through the listeners set in create and show.
     */
    @Override
    public void update(float dt)
    {        

    }
    
    /**
     * Settles one round for the seat that game.winner names, and changes nothing when it matches
     * no seat, for example when it is null. Each branch follows one pattern. The three losers'
     * bonus is rebuilt as bonus6 plus bonus8. The winner's points are score plus 3, doubled when
     * the winner's own bonus is above zero, with dealer_wins added for a dealer. Money then moves
     * so the four changes add up to zero before any countFinalMoney step. The winner's own bonus
     * is not rebuilt and keeps the value it already holds.
     */
    private void calculatePoints(){ //calculate winner's points and everybody's money

        // multiply the points by 2 if player has bonus6 or bonus 8
        if(game.winner == game.you){
            // Loser bonuses are rebuilt before the points are worked out, so the money formulas
            // below use this round's values.
            game.player1.bonus = game.player1.bonus6 + game.player1.bonus8;
            game.player2.bonus = game.player2.bonus6 + game.player2.bonus8;
            game.player3.bonus = game.player3.bonus6 + game.player3.bonus8;
            
            // Example: a score of 4 with a bonus gives (4 + 3) × 2 = 14, or 16 if you are dealer
            // and dealer_wins is 2. With no bonus the same score gives 7, or 9 as dealer.
            if(game.you.bonus > 0){
                game.youPoint = (game.you.score + 3) * 2;
                if(game.you.dealer){
                    game.youPoint += game.dealer_wins;    //if winner is dealer, add dealer points
                }
            }else{
                game.youPoint = game.you.score + 3;
                if(game.you.dealer){
                    game.youPoint += game.dealer_wins;    //if winner is dealer, add dealer points
                }
            }

            // When you win as messi, you collect no point money and only pay each loser's bonus.
            // Each loser collects its bonus from you and from the other two losers.
            if (game.you.messi){    //YOU is MESSI
                // With bonuses of 2, 0 and 0 for players 1 to 3 and no bonus3, you lose 2, player
                // 1 gains 6, and players 2 and 3 each lose 2, so the changes sum to zero.
                game.youMoney = game.youMoney - game.player1.bonus - game.player2.bonus - game.player3.bonus;
                game.player1Money = game.player1Money + (game.player1.bonus * 3)       - game.player2.bonus - game.player3.bonus
                                    + (game.player1.bonus3 * 2)     - game.player2.bonus3 - game.player3.bonus3;
                game.player2Money = game.player2Money + (game.player2.bonus * 3)       - game.player1.bonus - game.player3.bonus
                                    + (game.player2.bonus3 * 2)     - game.player1.bonus3 - game.player3.bonus3;
                game.player3Money = game.player3Money + (game.player3.bonus * 3)       - game.player1.bonus - game.player2.bonus
                                    + (game.player3.bonus3 * 2)     - game.player1.bonus3 - game.player2.bonus3;                
            }else {                 //YOU is NOT MESSI
                // Each loser pays youPoint less its own bonus and then collects its bonus twice
                // more, while every other seat pays that bonus once. bonus3 is traded the same
                // way, but only among the three losers. With a youPoint of 9 and bonuses of 2, 0
                // and 0: you gain 27 − 2 = 25, player 1 changes by −7 + 4 = −3, and players 2 and
                // 3 change by −9 − 2 = −11 each, a total of zero.
                game.youMoney = game.youMoney        + (game.youPoint * 3)               - game.player1.bonus - game.player2.bonus
                                - game.player3.bonus;
                game.player1Money = game.player1Money - (game.youPoint - game.player1.bonus) + (game.player1.bonus * 2)  - game.player2.bonus
                                    - game.player3.bonus + (game.player1.bonus3 * 2)        - game.player2.bonus3 - game.player3.bonus3;
                game.player2Money = game.player2Money - (game.youPoint - game.player2.bonus) + (game.player2.bonus * 2) - game.player1.bonus
                                    - game.player3.bonus + (game.player2.bonus3 * 2) - game.player1.bonus3 - game.player3.bonus3;
                game.player3Money = game.player3Money - (game.youPoint - game.player3.bonus) + (game.player3.bonus * 2) - game.player1.bonus
                                    - game.player2.bonus + (game.player3.bonus3 * 2) - game.player1.bonus3 - game.player2.bonus3;
            }
            
            //if somebody is wiped off, count final money for wining rounds
            if(game.player1Money < 0 || game.player2Money < 0 || game.player3Money < 0){
                // Only the three losers' balances are tested. Each negative one is then taken back
                // out of the winner's balance by countFinalMoney.
                countFinalMoney(game.you);
            }

        }else if (game.winner == game.player1){
            // The same settlement with player 1 as winner; your bonus is rebuilt here because you
            // are one of the losers.
            game.you.bonus = game.you.bonus6 + game.you.bonus8;
            game.player2.bonus = game.player2.bonus6 + game.player2.bonus8;
            game.player3.bonus = game.player3.bonus6 + game.player3.bonus8;
            
            if(game.player1.bonus > 0){
                game.player1Point = (game.player1.score + 3) * 2;
                if(game.player1.dealer){
                    game.player1Point += game.dealer_wins;    //if winner is dealer, add dealer points
                }
            }else{
                game.player1Point = game.player1.score + 3;
                if(game.player1.dealer){
                    game.player1Point += game.dealer_wins;    //if winner is dealer, add dealer points
                }
            }
            
            // When another player wins and you are messi, you alone pay the winner's full 3 ×
            // points, less your bonus. The other two losers pay no points, and each collects its
            // bonus from every other seat.
            if (game.you.messi){  //YOU are MESSI
                // With a player1Point of 9, your bonus at 1, the others at 0 and no bonus3: player
                // 1 gains 27 − 1 = 26, you change by −26 + 2 = −24, and players 2 and 3 each lose
                // 1, which totals zero.
                game.player1Money = game.player1Money + (game.player1Point * 3)          - game.player2.bonus - game.player3.bonus
                                    - game.you.bonus;
                game.player2Money = game.player2Money + (game.player2.bonus * 3)         - game.player3.bonus - game.you.bonus
                                    + (game.player2.bonus3 * 2) - game.player3.bonus3 - game.you.bonus3;
                game.player3Money = game.player3Money + (game.player3.bonus * 3)         - game.player2.bonus - game.you.bonus
                                    + (game.player3.bonus3 * 2) - game.player2.bonus3 - game.you.bonus3;
                // As messi you take the whole 3 × player1Point, reduced by your bonus, where in
                // the other branch each loser takes only one player1Point.
                game.youMoney = game.youMoney         - (game.player1Point * 3 - game.you.bonus) + (game.you.bonus * 2)
                                - game.player2.bonus - game.player3.bonus + (game.you.bonus3 * 2) - game.player2.bonus3
                                - game.player3.bonus3;                 

            }else {      //YOU are NOT MESSI
                // Not messi: the same pattern as when you win, with player 1 collecting 3 ×
                // player1Point less the three loser bonuses.
                game.player1Money = game.player1Money + (game.player1Point * 3) - game.player2.bonus - game.player3.bonus
                                    - game.you.bonus;
                game.player2Money = game.player2Money - (game.player1Point - game.player2.bonus) + (game.player2.bonus * 2) - game.player3.bonus
                                    - game.you.bonus + (game.player2.bonus3 * 2) - game.player3.bonus3 - game.you.bonus3;
                game.player3Money = game.player3Money - (game.player1Point - game.player3.bonus) + (game.player3.bonus * 2) - game.player2.bonus
                                    - game.you.bonus + (game.player3.bonus3 * 2) - game.player2.bonus3 - game.you.bonus3;
                game.youMoney = game.youMoney - (game.player1Point - game.you.bonus) + (game.you.bonus * 2) - game.player2.bonus - game.player3.bonus
                                + (game.you.bonus3 * 2) - game.player2.bonus3 - game.player3.bonus3;                
            }
            
            //if somebody is wiped off, count final money for wining rounds
            if(game.youMoney < 0 || game.player2Money < 0 || game.player3Money < 0){
                // Here your balance is tested in place of player 1's, since player 1 is the
                // winner.
                countFinalMoney(game.player1);
            }            
        }else if (game.winner == game.player2){
            // Writes player 2's raw score to standard output; it has no effect on the settlement.
            System.out.println("\nplayer 2 score: "+ game.player2.score);
            game.you.bonus = game.you.bonus6 + game.you.bonus8;
            game.player1.bonus = game.player1.bonus6 + game.player1.bonus8;
            game.player3.bonus = game.player3.bonus6 + game.player3.bonus8;
            
            if(game.player2.bonus > 0){
                game.player2Point = (game.player2.score + 3) * 2;
                if(game.player2.dealer){
                    game.player2Point += game.dealer_wins;    //if winner is dealer, add dealer points
                }
            }else{                
                game.player2Point = game.player2.score + 3;
                if(game.player2.dealer){
                    game.player2Point += game.dealer_wins;    //if winner is dealer, add dealer points
                }
            }

            // You are messi: you cover player 2's full 3 × points; players 1 and 3 pay no points
            // and collect their bonus from every other seat.
            if (game.you.messi){  //YOU are MESSI
                // The same formulas as in the player 1 case with the seats shifted: you, player 1
                // and player 3 are the losers, and when you are messi you carry all of player 2's
                // points.
                game.player2Money = game.player2Money + (game.player2Point * 3)         - game.player3.bonus - game.you.bonus
                                    - game.player1.bonus;
                game.player3Money = game.player3Money + (game.player3.bonus * 3)         - game.player1.bonus - game.you.bonus
                                    + (game.player3.bonus3 * 2) - game.player1.bonus3 - game.you.bonus3;
                game.youMoney = game.youMoney          - (game.player2Point * 3 - game.you.bonus) + (game.you.bonus * 2)
                                - game.player1.bonus - game.player3.bonus + (game.you.bonus3 * 2) - game.player1.bonus3
                                - game.player3.bonus3;                
                game.player1Money = game.player1Money   + (game.player1.bonus * 3)          - game.you.bonus - game.player3.bonus    
                                    + (game.player1.bonus3 * 2)        - game.you.bonus3 - game.player3.bonus3;
            }else { //YOU are NOT MESSI
                game.player2Money = game.player2Money + (game.player2Point * 3)    - game.player3.bonus - game.you.bonus
                                    - game.player1.bonus;
                game.player3Money = game.player3Money - (game.player2Point - game.player3.bonus) + (game.player3.bonus * 2)    - game.player1.bonus
                                    - game.you.bonus + (game.player3.bonus3 * 2) - game.player1.bonus3 - game.you.bonus3;
                game.youMoney = game.youMoney - (game.player2Point - game.you.bonus) + (game.you.bonus * 2) - game.player1.bonus
                                - game.player3.bonus + (game.you.bonus3 * 2) - game.player1.bonus3 - game.player3.bonus3;
                game.player1Money = game.player1Money - (game.player2Point - game.player1.bonus) + (game.player1.bonus * 2)    - game.you.bonus
                                    - game.player3.bonus + (game.player1.bonus3 * 2) - game.you.bonus3 - game.player3.bonus3;
            }
            //if somebody is wiped off, count final money for wining rounds
            if(game.youMoney < 0 || game.player1Money < 0 || game.player3Money < 0){
                // Tests you, player 1 and player 3, the three losers in this branch.
                countFinalMoney(game.player2);
            }            
        }else if (game.winner == game.player3){
            // The loser bonuses are rebuilt in a different order here, which has no effect on
            // their values.
            game.you.bonus = game.you.bonus6 + game.you.bonus8;
            game.player2.bonus = game.player2.bonus6 + game.player2.bonus8;
            game.player1.bonus = game.player1.bonus6 + game.player1.bonus8;
            
            if(game.player3.bonus > 0){
                game.player3Point = (game.player3.score + 3) * 2;
                if(game.player3.dealer){
                    game.player3Point += game.dealer_wins;    //if winner is dealer, add dealer points
                }
            }else{                 
                game.player3Point = game.player3.score + 3;
                if(game.player3.dealer){
                    game.player3Point += game.dealer_wins;    //if winner is dealer, add dealer points
                }
            }            
            // You are messi: you cover player 3's full 3 × points; players 1 and 2 pay no points
            // and collect their bonus from every other seat.
            if (game.you.messi){ //YOU are MESSI
                // The same messi pattern again, with player 3 as winner and player 3Point as the
                // amount you cover three times over.
                game.player3Money = game.player3Money + (game.player3Point * 3)  - game.you.bonus - game.player1.bonus
                                    - game.player2.bonus;
                game.youMoney = game.youMoney - (game.player3Point * 3 - game.you.bonus) + (game.you.bonus * 2)
                                - game.player1.bonus - game.player2.bonus + (game.you.bonus3 * 2) - game.player1.bonus3
                                - game.player2.bonus3;
                game.player1Money = game.player1Money + (game.player1.bonus * 3)   - game.player2.bonus
                                    - game.you.bonus + (game.player1.bonus3 * 2) - game.player2.bonus3 - game.you.bonus3;
                game.player2Money = game.player2Money + (game.player2.bonus * 3) - game.you.bonus - game.player1.bonus
                                    + (game.player2.bonus3 * 2) - game.you.bonus3 - game.player1.bonus3;                
            }else { //YOU are NOT MESSI
                game.player3Money = game.player3Money + (game.player3Point * 3) - game.you.bonus - game.player1.bonus
                                    - game.player2.bonus;
                game.youMoney = game.youMoney - (game.player3Point - game.you.bonus) + (game.you.bonus * 2) 
                                - game.player2.bonus - game.player1.bonus + (game.you.bonus3 * 2) - game.player2.bonus3
                                - game.player1.bonus3;
                game.player1Money = game.player1Money - (game.player3Point - game.player1.bonus) + (game.player1.bonus * 2)
                                    - game.player2.bonus - game.you.bonus + (game.player1.bonus3 * 2) - game.player2.bonus3
                                    - game.you.bonus3;
                game.player2Money = game.player2Money - (game.player3Point - game.player2.bonus) + (game.player2.bonus * 2)
                                    - game.you.bonus - game.player1.bonus + (game.player2.bonus3 * 2) - game.you.bonus3
                                    - game.player1.bonus3;
            }
            //if somebody is wiped off, count final money for wining rounds
            if(game.youMoney < 0 || game.player2Money < 0 || game.player1Money < 0){
                countFinalMoney(game.player3);
            }            
        }
    }
    
    /**
     * Runs calculatePoints and then builds the score table: a header row, then one row per seat in
     * the order you, player 1, player 2, player 3. Each row has the same cells: name, bonus3,
     * bonus6, bonus8, round points, the balance when maxScore is above zero, then an optional
     * result label and dealer sign. Your row always holds messire as well. Each call appends to
     * the same scoreTable without clearing it.
     */
    private void showScores(){

        // Settlement must come first, since every points and money value shown below comes from it
        // and from countFinalMoney.
        calculatePoints();

        // The blank first cell sits over the name column. The balance header appears only when
        // maxScore is above zero, matching the balance cells in the rows below.
        scoreTable.add("  ").left().padLeft(20);
        scoreTable.add(wbonus3).padLeft(20).padRight(20).center();    //Bonus 3 points sign
        scoreTable.add(wbonus6).padLeft(20).padRight(20).center();    //Bonus 6 points sign
        scoreTable.add(wbonus8).padLeft(20).padRight(20).center();    //Bonus 8 points sign
        scoreTable.add(wgame).padLeft(20).padRight(20).center();  //game scores sign
        if (game.maxScore >0 )              // if game mode selected more than 0 point
            scoreTable.add(wbalance).padLeft(10).center();    //balance sign label
        scoreTable.row();
        //You' points row
        scoreTable.add(wyou).left();  //YOU sign name label
        // The winner's bonus3 is never shown, which matches calculatePoints, where only the losers
        // trade bonus3.
        if (game.you.bonus3 != 0 && game.winner != game.you)     //If YOU earn bonus3 and are not the winner, show it, otherwise show 0
            scoreTable.add(String.valueOf(game.you.bonus3)).center();    //bonus3 value  
        else
            scoreTable.add("0").center();

        if (game.you.bonus6 != 0)    //bonus6 value
            scoreTable.add(String.valueOf(game.you.bonus6)).center();
        else
            scoreTable.add("0").center();

        if (game.you.bonus8 != 0)    //bonus8 value
            scoreTable.add(String.valueOf(game.you.bonus8)).center();
        else
            scoreTable.add("0").center();

        // Only the winner's row shows its points and every other row reads 0; after a draw every
        // row reads 0.
        if (game.winner == game.you)
            scoreTable.add(String.valueOf(game.youPoint)).center();    //You score value
        else
            scoreTable.add("0").center();

        // display balanced money for player if game mode more then "0" point
        if (game.maxScore > 0) {
            // A negative balance is written back to game.youMoney as 0, not just shown as 0, so
            // show's sign and button tests and any later round see the raised value. A balance of
            // −4 becomes 0 and earns the loser label below.
            if (game.youMoney < 0)
                game.youMoney = 0;
            scoreTable.add(String.valueOf(game.youMoney)).center();    //You final money
        }

        //check winner is YOU
        if (game.winner == game.you && game.you.bonus > 0)        //if player wins with bonus label
            scoreTable.add(wgbwinner).left();
        else if (game.winner == game.you && game.you.bonus == 0)    //if player wins without bonus last label
            scoreTable.add(wgwinner).left();
        else if(game.maxScore > 0 && game.youMoney <= 0)
            scoreTable.add(wloser).left();

        // The winner gets wgbwinner when its bonus is above zero and wgwinner when the bonus is
        // zero. Any other seat gets its loser label only when balances are shown and its balance
        // is zero or below. The dealer sign appears only for a winning dealer when balances are
        // shown, and since only one seat wins, dealer_sign lands in at most one row.
        if (game.winner == game.you && game.you.dealer && game.maxScore > 0)
            scoreTable.add(dealer_sign).left().padLeft(5);
        
        //show messi sign if your is messi
        scoreTable.add(messire);
        // messire takes a cell in your row every time; only its visibility follows game.you.messi.
        messire.setVisible(false);
        if (game.you.messi)
            messire.setVisible(true);
        
        // padTop on row() spaces the next row 5 units below this one.
        scoreTable.row().padTop(5);

        //Player 1's points row
        scoreTable.add(wp1).left();  //P1 sign name label
        if (game.player1.bonus3 != 0 && game.winner != game.player1)        //If someone earn bonus3, show 3 points, otherwise show 0 points 
            scoreTable.add(String.valueOf(game.player1.bonus3)).center();        
        else
            scoreTable.add("0").center();

        if (game.player1.bonus6 != 0)
            scoreTable.add(String.valueOf(game.player1.bonus6)).center();
        else
            scoreTable.add("0").center();

        if (game.player1.bonus8 != 0)
            scoreTable.add(String.valueOf(game.player1.bonus8)).center();
        else
            scoreTable.add("0").center();

        if (game.winner == game.player1)
            scoreTable.add(String.valueOf(game.player1Point)).center();
        else
            scoreTable.add("0").center();

        if (game.maxScore > 0) {
            // The same rule as in your row: player 1's stored balance is raised to 0 if it went
            // negative.
            if (game.player1Money < 0) {
                game.player1Money = 0;
            }
            scoreTable.add(String.valueOf(game.player1Money)).center();
        }
        //check winner is player 1
        if (game.winner == game.player1 && game.player1.bonus > 0)        //if player wins with bonus label
            scoreTable.add(wgbwinner).left();
        else if (game.winner == game.player1 && game.player1.bonus == 0)    //if player wins without bonus last label
            scoreTable.add(wgwinner).left();
        else if(game.maxScore > 0 && game.player1Money <= 0)
            scoreTable.add(wloser1).left();

        if (game.winner == game.player1 && game.player1.dealer && game.maxScore> 0)
            scoreTable.add(dealer_sign).left().padLeft(5);
        
        scoreTable.row().padTop(5);

        //Player 2's points row
        scoreTable.add(wp2).left();  //P2 sign name label
        if (game.player2.bonus3 != 0 && game.winner != game.player2)        //If someone earn bonus3, show 3 points, otherwise show 0 points
            scoreTable.add(String.valueOf(game.player2.bonus3)).center();        
        else scoreTable.add("0").center();

        if (game.player2.bonus6 != 0)
            scoreTable.add(String.valueOf(game.player2.bonus6)).center();
        else
            scoreTable.add("0").center();

        if (game.player2.bonus8 != 0)
            scoreTable.add(String.valueOf(game.player2.bonus8)).center();
        else
            scoreTable.add("0").center();

        if (game.winner == game.player2)
            scoreTable.add(String.valueOf(game.player2Point)).center();
        else
            scoreTable.add("0").center();

        if (game.maxScore > 0) {
            // Player 2's stored balance is raised to 0 the same way before it is shown.
            if (game.player2Money < 0) {
                game.player2Money = 0;
            }
            scoreTable.add(String.valueOf(game.player2Money)).center();
        }
        //check winner is player 2
        if (game.winner == game.player2 && game.player2.bonus > 0)        //If player wins with bonus
            scoreTable.add(wgbwinner).left();
        else if (game.winner == game.player2  && game.player2.bonus == 0)
            scoreTable.add(wgwinner).left();
        else if (game.maxScore > 0 && game.player2Money <= 0) {
            scoreTable.add(wloser2).left();
        }

        if (game.winner == game.player2 && game.player2.dealer && game.maxScore > 0)
            scoreTable.add(dealer_sign).left().padLeft(5);

        scoreTable.row().padTop(5);
        //Player 3's points row
        scoreTable.add(wp3).left();  //P3 sign name label
        if (game.player3.bonus3 != 0 && game.winner != game.player3)        //If someone earn bonus3, show 3 points, otherwise show 0 points        
            scoreTable.add(String.valueOf(game.player3.bonus3)).center();
        else
            scoreTable.add("0").center();

        if (game.player3.bonus6 != 0)
            scoreTable.add(String.valueOf(game.player3.bonus6)).center();
        else
            scoreTable.add("0").center();

        if (game.player3.bonus8 != 0)
            scoreTable.add(String.valueOf(game.player3.bonus8)).center();
        else
            scoreTable.add("0").center();

        if (game.winner == game.player3)
            scoreTable.add(String.valueOf(game.player3Point)).center();
        else
            scoreTable.add("0").center();

        if (game.maxScore > 0) {
            // Player 3's stored balance is raised to 0 the same way before it is shown.
            if (game.player3Money < 0) {
                game.player3Money = 0;
            }
            scoreTable.add(String.valueOf(game.player3Money)).center();
        }

        //check winner is player 3
        if (game.winner == game.player3 && game.player3.bonus > 0)        //If player wins with bonus
            scoreTable.add(wgbwinner).left();
        else if (game.winner == game.player3 && game.player3.bonus == 0)
            scoreTable.add(wgwinner).left();
        else if (game.maxScore > 0 && game.player3Money <= 0) {
            scoreTable.add(wloser3).left();
        }
        if (game.winner == game.player3 && game.player3.dealer && game.maxScore > 0)
            scoreTable.add(dealer_sign).left().padLeft(5);

        // x is the view centre. y is half the view height less half the table's current height,
        // lifted by player 2's back-hand height: with a viewHeight of 720, a table height of 200
        // and a back hand 100 high, y is 360 − 100 + 100 = 360.
        scoreTable.setPosition(viewWidth/2, (viewHeight/2 - scoreTable.getHeight()/2) + p2backhand.getHeight());
        uiStage.addActor(scoreTable);
        scoreTable.setVisible(true);
    }

    //count winer's money on final round, if somebody goes to under 0
    private void countFinalMoney(Player winner){

        // Each loser balance below zero is added to the winner's, so the winner keeps only what
        // the losers could cover. The losers' balances stay negative here and are raised to 0
        // later in showScores when maxScore is above zero. Example: you win with a balance of 40
        // while player 2 is at −6 and player 3 at −3, and you end at 31.
        if (winner == game.you)   {
            //if player has lost finally, it means his "money" minus, we add this value to winner's money
            if (game.player1Money < 0)
                game.youMoney = game.youMoney + game.player1Money;

            if (game.player2Money < 0)
                game.youMoney = game.youMoney + game.player2Money;

            if (game.player3Money < 0)
                game.youMoney = game.youMoney + game.player3Money;

        } else if (winner == game.player1){
            //YOU got under zero
            if(game.youMoney < 0) {
                // Player 1 won, so your shortfall comes out of player 1's balance, followed by any
                // shortfall of players 2 and 3.
                game.player1Money = game.player1Money + game.youMoney;
            }

            if(game.player2Money < 0) {
                game.player1Money = game.player1Money + game.player2Money;
            }

            if (game.player3Money < 0)
                game.player1Money = game.player1Money + game.player3Money;

        } else if (winner == game.player2){
            //YOU got under zero
            if(game.youMoney < 0) {
                game.player2Money = game.player2Money + game.youMoney;
            }

            if(game.player1Money < 0) {
                game.player2Money = game.player2Money + game.player1Money;
            }

            if (game.player3Money < 0)
                game.player2Money = game.player2Money + game.player3Money;

        } else if (winner == game.player3){
            //YOU got under zero
            if(game.youMoney < 0) {
                game.player3Money = game.player3Money + game.youMoney;
            }

            if(game.player2Money < 0) {
                game.player3Money = game.player3Money + game.player2Money;
            }

            if (game.player1Money < 0)
                game.player3Money = game.player3Money + game.player1Money;
        }
    }
    
    /**
     * Frees the textures of every card still held by a seat or left in the deck, then the fonts
     * and the button and label textures. It then empties the card tables and disposes uiStage. The
     * button handlers call it before setting the next screen, so the card lists are still filled
     * when it runs. A released texture cannot be drawn again, so nothing on this screen may render
     * afterwards.
     */
    @Override
    public void dispose()
    {        

        // Each card's texture is reached through its region. The same pass covers your hand,
        // display box and unwanted cards, and for players 1 to 3 their trash as well.
        if(!game.you.hand.isEmpty()){
            for (int i =0; i<game.you.hand.size();i++){ //remaining cards from your's hand
                game.you.hand.get(i).region.getTexture().dispose();                
            }
        }

        if(!game.you.displayBox.isEmpty()){
            for (int i =0; i<game.you.displayBox.size();i++){ //remaining cards from your's display box
               game.you.displayBox.get(i).region.getTexture().dispose();                
            }
        }

        if(!game.you.unwantedCards.isEmpty()){
            for (int i =0; i<game.you.unwantedCards.size();i++){ //dispose your unwanted cards
               game.you.unwantedCards.get(i).region.getTexture().dispose();                
            }
        }

        if(!game.player1.hand.isEmpty()){
            for (int i =0; i<game.player1.hand.size();i++){ //remaining cards from player1's hand
               game.player1.hand.get(i).region.getTexture().dispose();                
            }
        }        

        if(!game.player1.displayBox.isEmpty()){
           for (int i =0; i<game.player1.displayBox.size();i++){ //remaining cards from player1's display box
              game.player1.displayBox.get(i).region.getTexture().dispose();                
           }
        }        

        if(!game.player1.unwantedCards.isEmpty()){
            for (int i =0; i<game.player1.unwantedCards.size();i++){ //dispose player1's unwanted cards
               game.player1.unwantedCards.get(i).region.getTexture().dispose();                
            }
        }

        if(!game.player1.trash.isEmpty()){
            for (int i =0; i<game.player1.trash.size();i++){ //dispose player1's trash
               game.player1.trash.get(i).region.getTexture().dispose();}}

        if(!game.player2.hand.isEmpty()){
            for (int i =0; i<game.player2.hand.size();i++){ //remaining cards from player2's hand
               game.player2.hand.get(i).region.getTexture().dispose();                
            }
        }

        if(!game.player2.displayBox.isEmpty()){
            for (int i =0; i<game.player2.displayBox.size();i++){ //remaining cards from player2's display box
               game.player2.displayBox.get(i).region.getTexture().dispose();                
            }
        }

        if(!game.player2.unwantedCards.isEmpty()){
            for (int i =0; i<game.player2.unwantedCards.size();i++){ //dispose player2's unwanted cards
               game.player2.unwantedCards.get(i).region.getTexture().dispose();                
            }
        }

        if(!game.player2.trash.isEmpty()){
            for (int i =0; i<game.player2.trash.size();i++){ //dispose player2's trash
               game.player2.trash.get(i).region.getTexture().dispose();}}

        if(!game.player3.hand.isEmpty()){
            for (int i =0; i<game.player3.hand.size();i++){ //remaining cards from player3's hand
               game.player3.hand.get(i).region.getTexture().dispose();                
            }
        }

        if(!game.player3.displayBox.isEmpty()){
            for (int i =0; i<game.player3.displayBox.size();i++){ //remaining cards from player3's display box
               game.player3.displayBox.get(i).region.getTexture().dispose();                
            }
        }

        if(!game.player3.unwantedCards.isEmpty()){
            for (int i =0; i<game.player3.unwantedCards.size();i++){ //dispose player3's unwanted cards
               game.player3.unwantedCards.get(i).region.getTexture().dispose();                
            }
        }

        if(!game.player3.trash.isEmpty()){
            for (int i =0; i<game.player3.trash.size();i++){ //dispose player3's trash
               game.player3.trash.get(i).region.getTexture().dispose();}}

        if(game.deck.getSize() != 0){
            // dealCard takes cards out of the deck, so the size is read once into i and the loop
            // deals exactly that many, leaving game.deck empty.
            for(int i=game.deck.getSize(); i>0; i--){ //dispose deck from the unused cards
               game.deck.dealCard().region.getTexture().dispose();}}

        // font and font20 are inherited from BaseScreen and are released here along with this
        // screen's own textures.
        font.dispose();
        font20.dispose();
        continue_btn.region.getTexture().dispose();
        newgame_btn.region.getTexture().dispose();
        playagain_btn.region.getTexture().dispose();
        wbalance.region.getTexture().dispose();
        youhand.region.getTexture().dispose();
        p1backhand.region.getTexture().dispose();
        p2backhand.region.getTexture().dispose();
        p3backhand.region.getTexture().dispose();
        close_btn.region.getTexture().dispose();
        close_btn1.region.getTexture().dispose();
        close_btn2.region.getTexture().dispose();
        close_btn3.region.getTexture().dispose();

        // Clearing the four card tables drops the Image actors that show made for every card.
        ycard.clearChildren();        
        p1card.clearChildren();
        p2card.clearChildren();
        p3card.clearChildren();

        if(winSign != null)
            winSign.dispose();

        wyou.region.getTexture().dispose();
        wp1.region.getTexture().dispose();
        wp2.region.getTexture().dispose();
        wp3.region.getTexture().dispose();
        wpoint.region.getTexture().dispose();
        wgame.region.getTexture().dispose();
        wgwinner.region.getTexture().dispose();
        wgbwinner.region.getTexture().dispose();
        wloser.region.getTexture().dispose();
        wloser1.region.getTexture().dispose();
        wloser2.region.getTexture().dispose();
        wloser3.region.getTexture().dispose();
        // These actors are released through BaseActor.dispose rather than through their region's
        // texture.
        wbonus3.dispose();
        wbonus6.dispose();
        wbonus8.dispose();
                
        pyou.dispose();
        pp1.dispose();
        pp2.dispose();
        pp3.dispose();
        y_meltedCards.dispose();
        y_onhandCards.dispose();
        y_trash.dispose();
        p1_meltedCards.dispose();
        p1_onhandCards.dispose();
        p1_trash.dispose();
        p2_meltedCards.dispose();
        p2_onhandCards.dispose();
        p2_trash.dispose();
        p3_meltedCards.dispose();
        p3_onhandCards.dispose();
        p3_trash.dispose();
        dealer_sign.dispose();

        // The grey texture behind all four card tables is released only now, after the tables have
        // been emptied.
        table_bg.dispose();
        messire.dispose();
        background.dispose();
        // uiStage goes last, after the actors it held have had their textures released.
        uiStage.dispose();

    }
}
