package com.torvato.tusac_pro;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class GameScreen extends BaseScreen
{
    private Player you;
    private Player player1,player2,player3;
    private Player dealer;
    private BaseActor dealer_sign, dealer_sign1,dealer_sign2,dealer_sign3;
    private BaseActor p1backhand,p3backhand;
    private Card nowCard;


    //傳進王者，產生連續動畫
    private void kingClaimAnimation(Player d){
        if(d == you) {
            nowCard.addAction( sequence( delay(0.2f), moveTo(viewWidth/2, nowCard.getHeight(), 0.5f), scaleTo(0.2f,0.2f, 0.2f), fadeOut(0.2f) ));
        }
        if(d == player1) {
            // Side seats aim near the right or left edge, raised by half the back-hand height.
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
        dealer_sign.setVisible(false);
        dealer_sign1.setVisible(false);
        dealer_sign2.setVisible(false);
        dealer_sign3.setVisible(false);
        // Clearing stops the previous dealer's flashing loop before a new one starts.
        dealer_sign.clearActions();
        dealer_sign1.clearActions();
        dealer_sign2.clearActions();
        dealer_sign3.clearActions();
        // One cycle lasts 0.2 + 0.2 + 0.5 = 0.9 s, so repeat(100) flashes for about 90 s and then
        // stops.
        SequenceAction flashing =new SequenceAction(fadeOut(0.2f),fadeIn(0.2f),delay(0.5f));//閃爍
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
}
