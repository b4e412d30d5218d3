package com.torvato.tusac_pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Timer;

public class GameScreen extends BaseScreen {

    private Player you;

    private Table menuTable;
    private Table scoreTable;

    private BaseActor wyou;
    private BaseActor wp1;
    private BaseActor wp2;
    private BaseActor wp3;
    private BaseActor scoreClose_btn;

    private BaseActor mBalance;
    private BaseActor mRedeal;
    private BaseActor mNewMatch;
    private BaseActor mSafety_off;
    private BaseActor mSafety_on;
    private BaseActor mGuide;
    private BaseActor mClose;

    /**
     * Tracks whether the menu is currently shown; showMenu() flips it on every call.
     */
    private boolean showMenu;

    private boolean playTurn;

    private boolean playDone;

    private boolean claimTurn;

    private boolean submitDone;

    /**
     * While true, you cannot win except on a value-1 card, and you cannot claim a single.
     */
    private boolean passing;

    private boolean passDone;

    private boolean newNowCard;

    private Player dealer;

    private Card nowCard;

    private BaseActor draw_btn;

    private BaseActor submit_btn_no;

    private BaseActor pass_btn;

    private BaseActor play_btn_no;

    private Sound khuiSound;

    private Sound doiSound;

    /**
     * Delay in seconds before the new current card is animated after a computer claim.
     */
    private float timeout;

    private void showMenu() {
        // These bounds are replaced by the final setBounds below, which places the menu in a
        // column starting three fifths across and as tall as the view.
        menuTable.setBounds(viewWidth / 2, viewHeight / 3, viewWidth/2, viewHeight/2);
        // Children are rebuilt on every call, so the safety entry always matches you.safety_on at
        // the moment of the call.
        menuTable.clearChildren();
        // Spacing and height use mBalance even when it is not added to the table.
        float space = mBalance.getHeight() * scale / 2;
        // The balance entry appears only when maxScore is positive.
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
        mainStage.addActor(menuTable);

        // Each call flips visibility. The first call shows the menu, the next hides it, and so on.
        if (showMenu) {
            showMenu = false;
            menuTable.setVisible(false);
        } else {
            showMenu = true;
            menuTable.setVisible(true);
        }
    }

    private void showScore() {
        // Rows are built only on the first call. Later calls just show the table again, with the
        // money amounts read at that first build.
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
            // Scaling runs only in the build branch, so the button is scaled once.
            scoreClose_btn.setWidth(scoreClose_btn.getWidth() * scale);
            scoreClose_btn.setHeight(scoreClose_btn.getHeight() * scale);
            scoreClose_btn.setName("close score table");
            scoreTable.add(scoreClose_btn);
            scoreTable.setWidth(mBalance.getWidth() * 1.5f);
            scoreTable.setHeight(mBalance.getHeight() * 7);
            scoreTable.setPosition(viewWidth /20 *13, viewHeight - scoreTable.getHeight() - 10);
            scoreTable.setVisible(true);
        }
    }

    /**
     * Returns true only for one of the 28 exact names listed. An actor with no name is never a
     * card.
     */
    private boolean isACard(Actor cardImage) {
        String cName = cardImage.getName();

        return cName != null&&(cName.equals("geng") || cName.equals("genr") || cName.equals("genw") || cName.equals("geny") ||
                cName.equals("advg") || cName.equals("advr") || cName.equals("advw") || cName.equals("advy") || cName.equals("eleg") || cName.equals("eler") ||
                cName.equals("elew") || cName.equals("eley") || cName.equals("wagg") || cName.equals("wagr") || cName.equals("wagw") || cName.equals("wagy") ||
                cName.equals("cang") || cName.equals("canr") || cName.equals("canw") || cName.equals("cany") || cName.equals("horg") || cName.equals("horr") ||
                cName.equals("horw") || cName.equals("hory") || cName.equals("solg") || cName.equals("solr") || cName.equals("solw") || cName.equals("soly"));
    }

    private boolean checkForWinner() {

        // The dealer is tested only when the current card has pod 1. The other three seats are
        // always tested in seat order, and the first winner found is kept.
        if(nowCard.getPod() == 1) {
            if (dealer.name.equals("You")) {
                // You may win only while not passing, unless the card has value 1. Computer
                // players have no such restriction.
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

        // Seats are reached through next, so this assumes a ring of four players.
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
        return false;
    }

    private void gameOver(int state) {

        playDone = false;

        submitDone = false;

        passDone = false;

        // The stage is cleared and this screen disposed before switching, so nothing on it can be
        // used after this call.
        mainStage.clear();

        // Only state 1 sets a draw; any other state leaves isDraw as it was.
        if (state == 1) game.isDraw = true;

        dispose();
        game.setScreen(new GameOverScreen(game));
    }

    private void setForPlay() {
        changeDealerSign();
        claimTurn = false;
        play_btn_no.setVisible(true);
        playTurn = true;
        playDone = false;
    }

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

    private void setForDraw() {
        changeDealerSign();
        draw_btn.setVisible(true);
    }

    private boolean hasThree() {
        int value = nowCard.getValue();
        int suit = nowCard.getSuit();

        // Seats are checked in the same order as checkForWinner, and the dealer only for pod 1.
        // Your seat is never matched here. Only the first bucket card is compared, and it must
        // have comNum 3 and the current card's value and suit.
        if (nowCard.getPod() == 1 && dealer != you && !dealer.cardBucket.isEmpty() && dealer.cardBucket.get(0).getComNum() == 3
                && dealer.cardBucket.get(0).getValue() == value && dealer.cardBucket.get(0).getSuit() == suit) {
            // The claimer takes the card, plays a new current card, and the turn moves to
            // submitting against it.
            dealer.claimCard(nowCard, 2);
            khuiSound.play(1.0f);
            claimAnimation(dealer);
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
        } else if (dealer.next != you && !dealer.next.cardBucket.isEmpty() && dealer.next.cardBucket.get(0).getComNum() == 3
                && dealer.next.cardBucket.get(0).getValue() == value && dealer.next.cardBucket.get(0).getSuit() == suit) {
            dealer.next.claimCard(nowCard, 2);
            khuiSound.play(1.0f);
            claimAnimation(dealer.next);
            dealer = dealer.next;
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);
            // dealer has just been set to the claimer, and the delayed task reads the dealer field
            // when it runs. It animates the claimer only if dealer is not reassigned again within
            // timeout seconds.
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

    private boolean claimKing() {
        int suit = nowCard.getSuit();

        // A value-1 card is always claimed by the dealer and the method returns true, so the other
        // seats never get it.
        if (nowCard.getValue() == 1) {
            if (dealer == you) {
                // If tempHand holds a value 2 or 3 of the same suit first, your claim is shown as
                // a submit; otherwise it is shown as a king claim. Either way you play next.
                if(!dealer.tempHand.isEmpty() && (dealer.tempHand.get(0).getValue() == 2||dealer.tempHand.get(0).getValue() == 3)
                    && dealer.tempHand.get(0).getSuit() == suit) {
                    for(Card c : dealer.cardBucket) {

                    }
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
                for(Card c : dealer.cardBucket) {

                }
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

        if(player.cardBucket.isEmpty()) return false;
        else {
            int cNum = player.cardBucket.get(0).getComNum();

            // Which bucket cards form the pair depends on cNum. Combinations 2 to 68 match on
            // value and 71 to 98 match on suit. Each cNum expects the bucket to hold a card at
            // every index it reads; for example, cNum 67 reads index 4, so it needs five cards.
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

    private boolean hasTwo() {

        // The seat order is the same as in hasThree, and only computer players can claim a pair
        // here.
        if (nowCard.getPod() == 1 && dealer != you && checkPair(dealer)) {
            for(Card c : dealer.cardBucket) {

            }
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
            for(Card c : dealer.next.cardBucket) {

            }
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
            for(Card c : dealer.next.next.cardBucket) {

            }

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
            for(Card c : dealer.next.next.next.cardBucket) {

            }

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

    private boolean hasSingle() {
        // Only the dealer and the next seat can claim a single. Seats further round are never
        // checked.
        if (nowCard.getPod() == 1) {
            if (dealer == you) {
                // An empty tempHand falls through to the next seat instead of returning.
                if (!dealer.tempHand.isEmpty()) {
                    // While passing you cannot take the card, and this returns false without
                    // checking the next seat.
                    if (passing) return false;

                    for(Card c : dealer.tempHand) {

                    }
                    dealer.youClaimCard(nowCard, 1);
                    submitAnimation();
                    showYouHand();
                    setForPlay();
                    return true;
                }
            } else if (!dealer.cardBucket.isEmpty()) {
                for(Card c : dealer.cardBucket) {

                }
                dealer.claimCard(nowCard, 1);
                if(dealer.cardBucket.size() == 1) {
                }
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
                for(Card c : dealer.next.tempHand) {

                }
                if (passing)  return false;

                dealer.next.youClaimCard(nowCard, 1);
                submitAnimation();
                showYouHand();
                // You become the dealer and play next. No new current card is drawn on this path.
                dealer = dealer.next;
                setForPlay();
                return true;
            }
        } else if (!dealer.next.cardBucket.isEmpty()) {
            for(Card c : dealer.next.cardBucket) {

            }

            dealer.next.claimCard(nowCard,1);
            if(dealer.next.cardBucket.size() == 1) {
            }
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

}
