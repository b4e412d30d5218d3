/*
 * Builds the game's main menu screen. The background image comes from game.bgColor, and the title
 * slides and shrinks in when the screen is shown. Once a language is known, it shows buttons to
 * start a match, start a plain game, or open settings. On a launch with no stored "lan"
 * preference, two language buttons appear first; tapping one saves the choice and calls display to
 * build the main buttons. The settings button fills the setup Table through setMenuScreen, where
 * each option button writes one preference, updates the mark_ flags and shrinks its unchosen
 * siblings to 0.7 scale. Closing settings rebuilds the whole screen when the background color
 * differs from its value when settings opened.
 */
package com.torvato.tusac_pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The game, uiStage, skin, scale, scaleY, viewWidth and viewHeight used throughout are inherited
 * from BaseScreen, since none of them is declared here.
 */
public class GameMenu extends BaseScreen {
    /**
     * The actors are created once in create and reused every time settings is opened; display and
     * setMenuScreen only swap their textures, sizes and listeners.
     */
    private BaseActor background, settings, playGame, playMatch, close_btn, title, setLang, setBG, setLimit, setLevel, setExtra, setEN_btn, setVN_btn;
    private BaseActor bgRed_btn, bgBlue_btn, bgGreen_btn, bgBlack_btn, level1_btn, level2_btn, plus10_btn, plus30_btn, set100_btn, set200_btn, set300_btn;
    private BaseActor langEN_btn, langVN_btn;
    private Table setup;
    private Texture table_bg;
    private Drawable bg_table;
    private SelectBox lang, level;
    private long timeNow;
    /**
     * Holds the bg_color preference as it was when the settings button was tapped; the close
     * button compares against it to decide whether the screen must be rebuilt with a new
     * background image.
     */
    private int old_bg;
    /**
     * One flag per option, grouped by setting (language, background, level, dealer extra, match
     * limit). Within a group at most one is true, because create tests distinct values and every
     * tap sets its own flag and clears the others. setMenuScreen reads them to decide which
     * buttons to draw shrunk.
     */
    private boolean mark_en,mark_vn,mark_red,mark_blue,mark_green,mark_black,mark_l1,mark_l2,mark_10,mark_30,mark_100,mark_200,mark_300;

    public GameMenu(TusacProEN g) {
        super(g);
    }


    /**
     * Loads the mark flags from preferences before any UI is built, because the first-launch
     * buttons and setMenuScreen depend on them. A stored value outside the listed ones, such as
     * bg_color 5 or maxScore 150, leaves every flag of that group false, so no button in that row
     * is shrunk.
     */
    public void create() {
        //set checkbox
        if(game.prefs.getString("lan").equals("English")) mark_en=true;
        if(game.prefs.getString("lan").equals("Vietnamese")) mark_vn=true;
        if(game.prefs.getInteger("bg_color")==1) mark_red=true;
        if(game.prefs.getInteger("bg_color")==2) mark_blue=true;
        if(game.prefs.getInteger("bg_color")==3) mark_green=true;
        if(game.prefs.getInteger("bg_color")==4) mark_black=true;
        if(game.prefs.getInteger("level")==1) mark_l1=true;
        if(game.prefs.getInteger("level")==2) mark_l2=true;
        if(game.prefs.getInteger("dealer_wins")==10) mark_10=true;
        if(game.prefs.getInteger("dealer_wins")==30) mark_30=true;
        if(game.prefs.getInteger("maxScore")==100) mark_100=true;
        if(game.prefs.getInteger("maxScore")==200) mark_200=true;
        if(game.prefs.getInteger("maxScore")==300) mark_300=true;
        // Reset here and given a real value only by the settings tap, so a comparison on close
        // always sees the color from the moment settings was opened.
        old_bg =0;
        //background
        background = new BaseActor();
        // The image is chosen from game.bgColor rather than the preference. If bgColor is not 1 to
        // 4, no texture is assigned to the background actor.
        if(game.bgColor==1){
            background.setTexture(new Texture(Gdx.files.internal("bg_red.png")));
        }else if(game.bgColor==2){
            background.setTexture(new Texture(Gdx.files.internal("bg_blue.png")));
        }else if(game.bgColor==3){
            background.setTexture(new Texture(Gdx.files.internal("bg_green.png")));
        }else if(game.bgColor==4){
            background.setTexture(new Texture(Gdx.files.internal("bg_black.png")));
        }
        // Width and height use different factors here, while every other actor multiplies both
        // axes by scale and so keeps its image proportions.
        background.setWidth(background.getWidth()*scale);
        background.setHeight(background.getHeight()*scaleY);
        uiStage.addActor(background);
        //title
        title=new BaseActor();
        title.setTexture(new Texture(Gdx.files.internal("title_tusac.png")));
        title.setWidth(title.getWidth()*scale);
        title.setHeight(title.getHeight()*scale);
        // Centering the origin makes the scaleTo in show shrink the title around its middle
        // instead of toward its lower-left corner.
        title.setOrigin(title.getWidth()/2,title.getHeight()/2);
        uiStage.addActor(title);
        //play match
         playMatch = new BaseActor();
        //play game
         playGame = new BaseActor();
        //settings
         settings = new BaseActor();
        //set lang, background, level
         setLang = new BaseActor();
         // These actors start without textures; display and setMenuScreen give each one a texture
         // and then multiply its current width and height by scale, so sizing always follows
         // setTexture.
         setEN_btn = new BaseActor();
         setVN_btn = new BaseActor();
         setBG = new BaseActor();
        //bg red, blue, green, black
         bgRed_btn = new BaseActor();
         bgBlue_btn = new BaseActor();
         bgGreen_btn = new BaseActor();
         bgBlack_btn = new BaseActor();
         setLevel = new BaseActor();
        //level1, level2
         level1_btn = new BaseActor();
         level2_btn = new BaseActor();
         setExtra = new BaseActor();
         plus10_btn = new BaseActor();
         plus30_btn = new BaseActor();
         setLimit = new BaseActor();
         set100_btn = new BaseActor();
         set200_btn = new BaseActor();
         set300_btn = new BaseActor();
        //close_btn
         close_btn = new BaseActor();
        //settings table
         setup = new Table(skin);
         // Kept in a field rather than inlined so dispose can release this texture when the screen
         // is torn down.
         table_bg=new Texture(Gdx.files.internal("tbg_grey.png"));
         bg_table = new TextureRegionDrawable(new TextureRegion(table_bg));
         setup.setBackground(bg_table);

         // Filling the parent makes the grey settings panel cover the whole stage, hiding the menu
         // buttons behind it while it is visible.
         setup.setFillParent(true);
         setup.setPosition(0.0F, 0.0F);
         lang = new SelectBox(skin);
         level= new SelectBox(skin);

        // First-launch path: with no stored language, only the two language buttons are placed,
        // and the main buttons wait until one is tapped.
        if(!game.prefs.contains("lan")){
            langEN_btn = new BaseActor();
            langVN_btn = new BaseActor();
            langEN_btn.setTexture(new Texture(Gdx.files.internal("lang_en.png")));
            langVN_btn.setTexture(new Texture(Gdx.files.internal("lang_vn.png")));
            langEN_btn.setSize(langEN_btn.getWidth()*scale,langEN_btn.getHeight()*scale);
            langVN_btn.setSize(langVN_btn.getWidth()*scale,langVN_btn.getHeight()*scale);
            // The English button ends a quarter of its width left of center, and the Vietnamese
            // button starts a quarter of that width right of center. With viewWidth 800 and a
            // button width of 100, English spans x 275 to 375 and Vietnamese starts at 425,
            // leaving a 50 pixel gap.
            langEN_btn.setPosition(viewWidth/2-langEN_btn.getWidth()*1.25f,viewHeight/3);
            langVN_btn.setPosition(viewWidth/2+langEN_btn.getWidth()*0.25f,viewHeight/3);
            langEN_btn.addListener(new ActorGestureListener(){
                public void tap(InputEvent event, float x, float y, int count, int button){
                    super.tap(event,x,y,count,button);
                    // Flushed at once so the choice is written to storage and the language picker
                    // is skipped on the next launch.
                    game.prefs.putString("lan","English");
                    game.prefs.flush();
                    // The buttons are hidden, not removed; they stay on the stage, and dispose
                    // releases them because the fields are non-null on this path.
                    langEN_btn.setVisible(false);
                    langVN_btn.setVisible(false);
                    mark_en=true;
                    // Code 1 selects English images in display; any other code, here 2, selects
                    // the Vietnamese set.
                    display(1);
                }
            });
            uiStage.addActor(langEN_btn);
            langVN_btn.addListener(new ActorGestureListener(){
                public void tap(InputEvent event, float x, float y, int count, int button){
                    super.tap(event,x,y,count,button);
                    game.prefs.putString("lan","Vietnamese");
                    game.prefs.flush();
                    langVN_btn.setVisible(false);
                    langEN_btn.setVisible(false);
                    mark_vn=true;
                    display(2);
                }
            });
            uiStage.addActor(langVN_btn);
        }else{
            // Any stored language other than exactly "English" is treated as Vietnamese.
            if(game.prefs.getString("lan").equals("English")) display(1);
            else display(2);
        }
    }

    public void show(){
        // The title starts with its bottom edge at the top of the stage, just out of view.
        title.setPosition((uiStage.getWidth() - title.getWidth())/2,uiStage.getHeight());
        // Over 0.5 seconds the title moves down while scaling to half size around its center. With
        // stage height 480 and title height 200, y goes from 480 to 280, and the half-size image
        // is drawn between 330 and 430.
        title.addAction(Actions.parallel(Actions.scaleTo(0.5f,0.5f,0.5f),Actions.moveTo(uiStage.getWidth()/2 - title.getWidth()/2, uiStage.getHeight() - title.getHeight(),0.5f)));
    }

    /**
     * Nothing changes per frame; all menu changes come from tap listeners and stage actions.
     */
    public void update(float dt) {
    }

    /**
     * Builds and places the three main buttons for a language code. 1 loads images from the en
     * folder, and any other code loads the root-folder images. Each button's size is multiplied by
     * scale after its texture is set.
     */
    private void display(int language){
        if(language==1){
            playMatch.setTexture(new Texture(Gdx.files.internal("en/playmatch.png")));
            playGame.setTexture(new Texture(Gdx.files.internal("en/playgame.png")));
            settings.setTexture(new Texture(Gdx.files.internal("en/settings.png")));
        }else{
            playMatch.setTexture(new Texture(Gdx.files.internal("playmatch.png")));
            playGame.setTexture(new Texture(Gdx.files.internal("playgame.png")));
            settings.setTexture(new Texture(Gdx.files.internal("settings.png")));
        }
        playMatch.setSize(playMatch.getWidth()*scale,playMatch.getHeight()*scale);
        playGame.setSize(playGame.getWidth()*scale,playGame.getHeight()*scale);
        settings.setSize(settings.getWidth()*scale,settings.getHeight()*scale);
        // Play match sits 20 pixels right of center and play game ends 20 pixels left of center,
        // both at one fifth of the height. With viewWidth 800 and a play game width of 150, play
        // game spans 230 to 380 and play match starts at 420.
        playMatch.setPosition(viewWidth/2+20, viewHeight/5);
        playMatch.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                // Match mode re-reads the limit from preferences and gives it to all four players
                // as starting money. If maxScore was never stored, Preferences.getInteger returns
                // 0, the same as a plain game.
                game.maxScore = game.prefs.getInteger("maxScore");
                game.youMoney = game.player1Money = game.player2Money = game.player3Money = game.maxScore;
                // A fresh GameScreen is built on each tap and also stored in game.gameScreen.
                game.gameScreen=new GameScreen(game);
                game.setScreen(game.gameScreen);
            }
        });
        uiStage.addActor(playMatch);
        playMatch.setVisible(true);
        playGame.setPosition(viewWidth/2-playGame.getWidth()-20, viewHeight/5);
        playGame.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                // Plain game: the limit and every player's money start at zero.
                game.maxScore = 0;
                game.youMoney = game.player1Money = game.player2Money = game.player3Money = 0;
                game.gameScreen=new GameScreen(game);
                game.setScreen(game.gameScreen);
            }
        });
        uiStage.addActor(playGame);
        playGame.setVisible(true);
        settings.setPosition(viewWidth/2-settings.getWidth()/2, viewHeight/2);
        settings.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                // The table is rebuilt before it is made visible, and old_bg is read only after
                // that, from the preference as it stands at this moment.
                setMenuScreen();
                setup.setVisible(true);
                old_bg =game.prefs.getInteger("bg_color");
            }
        });
        uiStage.addActor(settings);
        settings.setVisible(true);
    }

    /**
     * Rebuilds the settings table in the current language. It sets textures, sizes each actor and
     * attaches its tap listener, adds the rows while shrinking unselected buttons according to the
     * mark flags, and finally puts the table on the stage.
     */
    private void setMenuScreen(){
        // Cleared first so reopening settings does not append a second copy of every row, nor give
        // each button a second tap listener.
        for (Actor row : setup.getChildren()) row.clearListeners();
        if (setup.hasChildren()) setup.clearChildren();
        // The language is read from preferences at each opening, so labels change only when
        // settings is reopened. Color, bonus and limit buttons use the same image files in both
        // languages.
        if(game.prefs.getString("lan").equals("English")){
            setLang.setTexture(new Texture(Gdx.files.internal("en/set_lang.png")));
            setEN_btn.setTexture(new Texture(Gdx.files.internal("lang_en1.png")));
            setVN_btn.setTexture(new Texture(Gdx.files.internal("lang_vn1.png")));
            setBG.setTexture(new Texture(Gdx.files.internal("en/set_bg.png")));
            bgRed_btn.setTexture(new Texture(Gdx.files.internal("red_bg.png")));
            bgBlue_btn.setTexture(new Texture(Gdx.files.internal("blue_bg.png")));
            bgGreen_btn.setTexture(new Texture(Gdx.files.internal("green_bg.png")));
            bgBlack_btn.setTexture(new Texture(Gdx.files.internal("black_bg.png")));
            setLevel.setTexture(new Texture(Gdx.files.internal("en/set_level.png")));
            level1_btn.setTexture(new Texture(Gdx.files.internal("en/level1_btn.png")));
            level2_btn.setTexture(new Texture(Gdx.files.internal("en/level2_btn.png")));
            setExtra.setTexture(new Texture(Gdx.files.internal("en/dealer_extra.png")));
            plus10_btn.setTexture(new Texture(Gdx.files.internal("plus10.png")));
            plus30_btn.setTexture(new Texture(Gdx.files.internal("plus30.png")));
            setLimit.setTexture(new Texture(Gdx.files.internal("en/match_limit.png")));
            set100_btn.setTexture(new Texture(Gdx.files.internal("chen100.png")));
            set200_btn.setTexture(new Texture(Gdx.files.internal("chen200.png")));
            set300_btn.setTexture(new Texture(Gdx.files.internal("chen300.png")));
            close_btn.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
        }else{
            setLang.setTexture(new Texture(Gdx.files.internal("set_lang.png")));
            setEN_btn.setTexture(new Texture(Gdx.files.internal("lang_en1.png")));
            setVN_btn.setTexture(new Texture(Gdx.files.internal("lang_vn1.png")));
            setBG.setTexture(new Texture(Gdx.files.internal("set_bg.png")));
            bgRed_btn.setTexture(new Texture(Gdx.files.internal("red_bg.png")));
            bgBlue_btn.setTexture(new Texture(Gdx.files.internal("blue_bg.png")));
            bgGreen_btn.setTexture(new Texture(Gdx.files.internal("green_bg.png")));
            bgBlack_btn.setTexture(new Texture(Gdx.files.internal("black_bg.png")));
            setLevel.setTexture(new Texture(Gdx.files.internal("set_level.png")));
            level1_btn.setTexture(new Texture(Gdx.files.internal("level1_btn.png")));
            level2_btn.setTexture(new Texture(Gdx.files.internal("level2_btn.png")));
            setExtra.setTexture(new Texture(Gdx.files.internal("dealer_extra.png")));
            plus10_btn.setTexture(new Texture(Gdx.files.internal("plus10.png")));
            plus30_btn.setTexture(new Texture(Gdx.files.internal("plus30.png")));
            setLimit.setTexture(new Texture(Gdx.files.internal("match_limit.png")));
            set100_btn.setTexture(new Texture(Gdx.files.internal("chen100.png")));
            set200_btn.setTexture(new Texture(Gdx.files.internal("chen200.png")));
            set300_btn.setTexture(new Texture(Gdx.files.internal("chen300.png")));
            close_btn.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
        }
        // Each size is taken from the texture just set, then multiplied by scale.
        setLang.setSize(setLang.getWidth()*scale, setLang.getHeight()*scale);
        setEN_btn.setSize(setEN_btn.getWidth()*scale, setEN_btn.getHeight()*scale);
        // Saves English and re-skins the three main buttons at once, but the settings labels keep
        // their current language until the table is rebuilt.
        setEN_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                game.prefs.putString("lan","English");
                game.prefs.flush();
                playMatch.setTexture(new Texture(Gdx.files.internal("en/playmatch.png")));
                playGame.setTexture(new Texture(Gdx.files.internal("en/playgame.png")));
                settings.setTexture(new Texture(Gdx.files.internal("en/settings.png")));
                playMatch.setSize(playMatch.getWidth()*scale,playMatch.getHeight()*scale);
                playGame.setSize(playGame.getWidth()*scale,playGame.getHeight()*scale);
                settings.setSize(settings.getWidth()*scale,settings.getHeight()*scale);
                // A scaleTo without a duration takes effect immediately. Full scale marks the
                // chosen option and 0.7 marks the other.
                setEN_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                setVN_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                mark_vn=false;
                mark_en=true;
            }
        });
        setVN_btn.setSize(setVN_btn.getWidth()*scale, setVN_btn.getHeight()*scale);
        setVN_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                game.prefs.putString("lan","Vietnamese");
                game.prefs.flush();
                playMatch.setTexture(new Texture(Gdx.files.internal("playmatch.png")));
                playGame.setTexture(new Texture(Gdx.files.internal("playgame.png")));
                settings.setTexture(new Texture(Gdx.files.internal("settings.png")));
                playMatch.setSize(playMatch.getWidth()*scale,playMatch.getHeight()*scale);
                playGame.setSize(playGame.getWidth()*scale,playGame.getHeight()*scale);
                settings.setSize(settings.getWidth()*scale,settings.getHeight()*scale);
                setVN_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                setEN_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                mark_vn=true;
                mark_en=false;
            }
        });
        setBG.setSize(setBG.getWidth()*scale, setBG.getHeight()*scale);
        bgRed_btn.setSize(bgRed_btn.getWidth()*scale, bgRed_btn.getHeight()*scale);
        // Updates both game.bgColor and the preference, but the visible background changes only
        // when the close button rebuilds the screen.
        bgRed_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                game.bgColor = 1;
                game.prefs.putInteger("bg_color",1);
                game.prefs.flush();
                bgRed_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                bgBlue_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                bgGreen_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                bgBlack_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                mark_red=true;
                mark_blue=false;
                mark_green=false;
                mark_black=false;
            }
        });
        bgBlue_btn.setSize(bgBlue_btn.getWidth()*scale, bgBlue_btn.getHeight()*scale);
        bgBlue_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                game.bgColor = 2;
                game.prefs.putInteger("bg_color",2);
                game.prefs.flush();
                bgBlue_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                bgRed_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                bgGreen_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                bgBlack_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                mark_red=false;
                mark_blue=true;
                mark_green=false;
                mark_black=false;
            }
        });
        bgGreen_btn.setSize(bgGreen_btn.getWidth()*scale, bgGreen_btn.getHeight()*scale);
        bgGreen_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                game.bgColor = 3;
                game.prefs.putInteger("bg_color",3);
                game.prefs.flush();
                bgRed_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                bgBlue_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                bgGreen_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                bgBlack_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                mark_red=false;
                mark_blue=false;
                mark_green=true;
                mark_black=false;
            }
        });
        bgBlack_btn.setSize(bgBlack_btn.getWidth()*scale, bgBlack_btn.getHeight()*scale);
        bgBlack_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                game.bgColor = 4;
                game.prefs.putInteger("bg_color",4);
                game.prefs.flush();
                bgRed_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                bgBlue_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                bgGreen_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                bgBlack_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                mark_red=false;
                mark_blue=false;
                mark_green=false;
                mark_black=true;
            }
        });
        setLevel.setSize(setLevel.getWidth()*scale, setLevel.getHeight()*scale);
        level1_btn.setSize(level1_btn.getWidth()*scale, level1_btn.getHeight()*scale);
        // Stores level 1 in the game and in preferences, then makes level 1 the full-size choice
        // in its row.
        level1_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                game.level = 1;
                game.prefs.putInteger("level",1);
                game.prefs.flush();
                level1_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                level2_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                mark_l1=true;
                mark_l2=false;
            }
        });
        level2_btn.setSize(level2_btn.getWidth()*scale, level2_btn.getHeight()*scale);
        level2_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                game.level = 2;
                game.prefs.putInteger("level",2);
                game.prefs.flush();
                level2_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                level1_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                mark_l2=true;
                mark_l1=false;
            }
        });
        setExtra.setSize(setExtra.getWidth()*scale, setExtra.getHeight()*scale);
        plus10_btn.setSize(plus10_btn.getWidth()*scale, plus10_btn.getHeight()*scale);
        plus10_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                // Sets the dealer extra to 10 and shrinks the +30 button.
                game.dealer_wins = 10;
                game.prefs.putInteger("dealer_wins",10);
                game.prefs.flush();
                plus10_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                plus30_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                mark_10=true;
                mark_30=false;
            }
        });
        plus30_btn.setSize(plus30_btn.getWidth()*scale, plus30_btn.getHeight()*scale);
        plus30_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                game.dealer_wins = 30;
                game.prefs.putInteger("dealer_wins",30);
                game.prefs.flush();
                plus30_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                plus10_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                mark_30=true;
                mark_10=false;
            }
        });
        setLimit.setSize(setLimit.getWidth()*scale, setLimit.getHeight()*scale);
        set100_btn.setSize(set100_btn.getWidth()*scale, set100_btn.getHeight()*scale);
        set100_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                // Writes the match limit to the game and to preferences. The play match button
                // reads the preference again, so the stored value is what a match starts with.
                game.maxScore = 100;
                game.prefs.putInteger("maxScore",100);
                game.prefs.flush();
                set100_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                set200_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                set300_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                mark_100=true;
                mark_200=false;
                mark_300=false;
            }
        });
        set200_btn.setSize(set200_btn.getWidth()*scale, set200_btn.getHeight()*scale);
        set200_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                game.maxScore = 200;
                game.prefs.putInteger("maxScore",200);
                game.prefs.flush();
                set100_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                set200_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                set300_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                mark_100=false;
                mark_200=true;
                mark_300=false;
            }
        });
        set300_btn.setSize(set300_btn.getWidth()*scale, set300_btn.getHeight()*scale);
        set300_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                game.maxScore = 300;
                game.prefs.putInteger("maxScore",300);
                game.prefs.flush();
                set100_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                set200_btn.addAction(Actions.scaleTo(0.7f,0.7f));
                set300_btn.addAction(Actions.scaleTo(1.0f,1.0f));
                mark_100=false;
                mark_200=false;
                mark_300=true;
            }
        });
        close_btn.setSize(close_btn.getWidth()*scale, close_btn.getHeight()*scale);
        // Hides the table, and rebuilds the screen only if bg_color changed since settings opened.
        // For example, with old_bg 1, tapping blue makes it 2, so this screen is disposed and a
        // new GameMenu loads the blue background. Tapping red and then blue again leaves it equal,
        // and nothing is rebuilt.
        close_btn.addListener(new ActorGestureListener(){
            public void tap(InputEvent event, float x, float y, int count, int button){
                super.tap(event,x,y,count,button);
                setup.setVisible(false);
                if(old_bg!=game.prefs.getInteger("bg_color")){
                    GameMenu.this.dispose();
                    game.setScreen(new GameMenu(game));
                }
            }
        });
        // Every option row is five cells wide: a left-aligned label, its buttons, and blank
        // strings filling the remaining cells. The background row has four buttons and the limit
        // row three, so the columns line up. The close button sits alone on the last row.
        setup.add(setLang).left();
        setup.add(setEN_btn).padLeft(20).padBottom(20).padTop(20);
        // Only the unselected button is shrunk here. The selected one keeps the scale it already
        // has, which is full size unless a later tap in the same row shrank it.
        if(mark_en) setVN_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        setup.add(setVN_btn).padLeft(20).padBottom(20).padTop(20);
        if(mark_vn) setEN_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        setup.add("    ");
        setup.add("    ");
        setup.row();
        setup.add(setLevel).left();
        setup.add(level1_btn).padLeft(20).padBottom(20).padTop(20);
        if(mark_l1) level2_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        setup.add(level2_btn).padLeft(20).padBottom(20).padTop(20);
        if(mark_l2) level1_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        setup.add("    ");
        setup.add("    ");
        setup.row();
        setup.add(setExtra).left();
        setup.add(plus10_btn).padLeft(20).padBottom(20).padTop(20);
        if(mark_10) plus30_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        setup.add(plus30_btn).padLeft(20).padBottom(20).padTop(20);
        if(mark_30) plus10_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        setup.add("    ");
        setup.add("    ");
        setup.row();
        setup.add(setBG).left();
        setup.add(bgRed_btn).padLeft(20).padBottom(20).padTop(20);
        // Each color check runs right after its button is added. When the stored color is red, the
        // other three colors are drawn at 0.7.
        if(mark_red){
            bgBlue_btn.addAction(Actions.scaleTo(0.7f,0.7f));
            bgGreen_btn.addAction(Actions.scaleTo(0.7f,0.7f));
            bgBlack_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        }
        setup.add(bgBlue_btn).padLeft(20).padBottom(20).padTop(20);
        if(mark_blue){
            bgRed_btn.addAction(Actions.scaleTo(0.7f,0.7f));
            bgGreen_btn.addAction(Actions.scaleTo(0.7f,0.7f));
            bgBlack_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        }
        setup.add(bgGreen_btn).padLeft(20).padBottom(20).padTop(20);
        if(mark_green){
            bgRed_btn.addAction(Actions.scaleTo(0.7f,0.7f));
            bgBlue_btn.addAction(Actions.scaleTo(0.7f,0.7f));
            bgBlack_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        }
        setup.add(bgBlack_btn).padLeft(40).padBottom(20).padTop(20);
        if(mark_black){
            bgRed_btn.addAction(Actions.scaleTo(0.7f,0.7f));
            bgBlue_btn.addAction(Actions.scaleTo(0.7f,0.7f));
            bgGreen_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        }
        setup.row();
        setup.add(setLimit).left();
        setup.add(set100_btn).padLeft(20).padBottom(20).padTop(20);
        // The limit row follows the same rule: the buttons not matching the stored maxScore are
        // shrunk.
        if(mark_100){
            set300_btn.addAction(Actions.scaleTo(0.7f,0.7f));
            set200_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        }
        setup.add(set200_btn).padLeft(20).padBottom(20).padTop(20);
        if(mark_200){
            set100_btn.addAction(Actions.scaleTo(0.7f,0.7f));
            set300_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        }
        setup.add(set300_btn).padLeft(20).padBottom(20).padTop(20);
        if(mark_300){
            set100_btn.addAction(Actions.scaleTo(0.7f,0.7f));
            set200_btn.addAction(Actions.scaleTo(0.7f,0.7f));
        }
        setup.add("    ");
        setup.row();
        setup.add(close_btn);
        // In libGDX, adding an actor that already has a parent first removes it from that parent.
        // Reopening settings therefore moves the table to the end of the stage's children, drawing
        // it above the menu buttons, without creating a second copy.
        uiStage.addActor(setup);
    }

    /**
     * Releases each actor through BaseActor.dispose and frees the table's background texture. The
     * close button calls this before replacing the screen with a new GameMenu.
     */
    public void dispose(){
        playGame.dispose();
        playMatch.dispose();
        background.dispose();
        title.dispose();
        settings.dispose();
        // The language buttons exist only when create ran with no stored language, so they are
        // checked for null before disposal.
        if(langEN_btn!=null) langEN_btn.dispose();
        if(langVN_btn!=null) langVN_btn.dispose();
        if(setLang!=null) setLang.dispose();
        if(setEN_btn!=null) setEN_btn.dispose();
        if(setVN_btn!=null) setVN_btn.dispose();
        if(setBG!=null) setBG.dispose();
        if(bgRed_btn!=null) bgRed_btn.dispose();
        if(bgBlue_btn!=null) bgBlue_btn.dispose();
        if(bgGreen_btn!=null) bgGreen_btn.dispose();
        if(bgBlack_btn!=null) bgBlack_btn.dispose();
        if(setLevel!=null) setLevel.dispose();
        if(level1_btn!=null) level1_btn.dispose();
        if(level2_btn!=null) level2_btn.dispose();
        if(setExtra!=null) setExtra.dispose();
        if(plus10_btn!=null) plus10_btn.dispose();
        if(plus30_btn!=null) plus30_btn.dispose();
        if(setLimit!=null) setLimit.dispose();
        if(set100_btn!=null) set100_btn.dispose();
        if(set200_btn!=null) set200_btn.dispose();
        if(set300_btn!=null) set300_btn.dispose();
        close_btn.dispose();
        // table_bg is the one texture this class keeps in its own field, so it is released here
        // directly.
        table_bg.dispose();

    }
}
