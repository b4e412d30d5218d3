/*
 * Exercises Player through small hands built from two-digit codes. A computer hand is grouped by
 * sortAll into melds kept in hand and loose cards sent to trash, and your hand goes through
 * youSortAll. Each claim test offers a card through isWinning, youIsWinning or youCheckClaimCard,
 * claims it with claimCard or youClaimCard and a kind, and then checks hand, trash, cardBucket and
 * displayBox. The scoring tests call countScore or youCountScore after the claims, and the play
 * tests set a level flag or safety_on before playing.
 */
package com.torvato.tusac_pro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class PlayerTest {

	// Each code is value * 10 + suit: 10 General of Green, 21 Adviser of Red, 73 Soldier of Yellow.
	private static List<Card> cards(int... codes){
		List<Card> list = new ArrayList<Card>();
		// Integer division splits each code, so 73 gives value 7 and suit 3.
		for(int c : codes) list.add(new Card(c / 10, c % 10));
		return list;
	}

	private static Card card(int code){
		return cards(code).get(0);
	}

	/**
	 * Computer hands are named Player 1 and sorted at once, so each test starts from the split
	 * that sortAll makes between hand and trash.
	 */
	private static Player computer(int... codes){
		Player p = new Player("Player 1");
		p.hand.addAll(cards(codes));
		p.sortAll();
		return p;
	}

	/**
	 * In these tests youSortAll keeps every card in hand, so the later checks read hand rather
	 * than trash.
	 */
	private static Player you(int... codes){
		Player p = new Player("You");
		p.hand.addAll(cards(codes));
		p.youSortAll();
		return p;
	}

	private static List<Integer> codes(List<Card> list){
		List<Integer> out = new ArrayList<Integer>();
		// This reverses cards, so each assertion compares plain integer lists and also checks the
		// order of the cards.
		for(Card c : list) out.add(c.getValue() * 10 + c.getSuit());
		return out;
	}

	@Test
	void winsOnlyWhenEveryHeldCardAndTheOfferedOneMeld(){
		// Three Advisers and an Elephant: a greedy khap would leave the Elephant out, but the
		// pair plus General-Adviser-Elephant uses every card.
		Player p = you(20, 20, 20, 30, 71, 72, 73);
		assertTrue(p.youIsWinning(card(10)));
		// The winning card is claimed with its meld, so the score counts it.
		assertEquals(Arrays.asList(10, 20, 30), codes(p.displayBox));
		// After the claim, the Soldiers come first and the two Advisers left over come last.
		assertEquals(Arrays.asList(71, 72, 73, 20, 20), codes(p.hand));

		// The 41 fits nothing, so the offered General cannot win, and the failed check still
		// accounts for all four cards.
		Player q = computer(20, 20, 30, 41);
		assertFalse(q.isWinning(card(10)));
		assertEquals(4, q.hand.size() + q.trash.size());
		assertTrue(q.displayBox.isEmpty());
	}

	@Test
	void aKhapTakesTheFourthAsKhui(){
		Player p = computer(52, 52, 52, 41, 63);
		assertEquals(Arrays.asList(52, 52, 52), codes(p.hand));
		// In these tests a combination number of 3 marks a khap, 2 marks a pair, and 17 marks an
		// Adviser-Elephant pair waiting for its General.
		assertEquals(3, p.hand.get(0).getComNum());
		assertEquals(Arrays.asList(41, 63), codes(p.trash));

		Card offered = card(52);
		assertFalse(p.isWinning(offered));
		assertEquals(Arrays.asList(52, 52, 52), codes(p.cardBucket));
		assertEquals(3, p.cardBucket.get(0).getComNum());
		// Kind 2 claims cards identical to the offered one, while kind 1 claims them for a
		// General.
		p.claimCard(offered, 2);
		assertEquals(4, p.displayBox.size());
		assertTrue(p.displayBox.contains(offered));
		assertTrue(p.hand.isEmpty());
		assertEquals(3, p.cardBucket.size(), "claimAnimation still reads the bucket");
		p.countScore();
		// A khap that is completed into a khui yields a bonus6 of 6.
		assertEquals(6, p.bonus6);
	}

	@Test
	void twoIdenticalTakeTheThird(){
		Player p = computer(63, 63, 41, 52);
		Card offered = card(63);
		assertFalse(p.isWinning(offered));
		assertEquals(Arrays.asList(63, 63), codes(p.cardBucket));
		assertEquals(2, p.cardBucket.get(0).getComNum());
		p.claimCard(offered, 2);
		assertEquals(Arrays.asList(63, 63, 63), codes(p.displayBox));
		p.countScore();
		assertEquals(1, p.score, "a triple completed by a claim is worth 1");
		assertEquals(0, p.bonus3);
	}

	@Test
	void adviserAndElephantTakeTheirGeneral(){
		Player p = computer(31, 21, 40, 63);
		assertEquals(Arrays.asList(21, 31), codes(p.trash.subList(2, 4)), "pending pair last, Adviser first");
		// The Adviser carries the combination number 17 for the pending pair.
		assertEquals(17, p.trash.get(2).getComNum());

		Card general = card(11);
		assertFalse(p.isWinning(general));
		assertEquals(Arrays.asList(21, 31), codes(p.cardBucket));
		assertEquals(17, p.cardBucket.get(0).getComNum());
		p.claimCard(general, 1);
		assertEquals(Arrays.asList(11, 21, 31), codes(p.displayBox));
		p.countScore();
		assertEquals(2, p.score);
	}

	@Test
	void looseCardsCompleteAFieldAndNothingFitsGivesAnEmptyBucket(){
		Player p = computer(40, 50, 72, 12);
		assertFalse(p.isWinning(card(60)));
		// The 40 and 50 are taken by the offered 60, and their combination number is neither the
		// pair mark nor the khap mark.
		assertEquals(Arrays.asList(40, 50), codes(p.cardBucket));
		assertNotEquals(2, p.cardBucket.get(0).getComNum());
		assertNotEquals(3, p.cardBucket.get(0).getComNum());

		assertFalse(p.isWinning(card(33)));
		// The 33 fits no held card, so the bucket ends up empty.
		assertTrue(p.cardBucket.isEmpty());

		// The third suit's Soldier wins: every card then melds.
		Player q = computer(70, 71, 12);
		assertTrue(q.isWinning(card(73)));
		// The bucket holds only the two Soldiers from the hand and not the offered card.
		assertEquals(Arrays.asList(70, 71), codes(q.cardBucket));
	}

	@Test
	void youClaimWithTheSelectedCards(){
		Player p = you(21, 31, 41, 41, 53);
		// This selects one of the two 41s, which cannot join a General.
		p.tempHand.add(p.hand.get(p.hand.size() - 2));
		assertFalse(p.youCheckClaimCard(card(11)), "Adviser alone with a General is no meld");
		p.tempHand.clear();
		// Selecting values 1 to 3 picks the Adviser and the Elephant.
		for(Card c : p.hand) if(c.getValue() <= 3) p.tempHand.add(c);
		assertTrue(p.youCheckClaimCard(card(11)));
		p.youClaimCard(card(11), 1);
		assertEquals(Arrays.asList(11, 21, 31), codes(p.displayBox));
		assertEquals(Arrays.asList(41, 41, 53), codes(p.hand));

		// A General with no fitting selection goes alone.
		p.tempHand.clear();
		// Here index 2 is the 53, which does not fit a General.
		p.tempHand.add(p.hand.get(2));
		p.youClaimCard(card(12), 1);
		assertEquals(4, p.displayBox.size());
		assertEquals(3, p.hand.size());

		// Kind 2 takes only the selected cards identical to the card: a khap of Generals and the
		// fourth make a khui even with another card selected.
		Player q = you(12, 12, 12, 22);
		q.tempHand.addAll(q.hand);
		q.youClaimCard(card(12), 2);
		assertEquals(Arrays.asList(12, 12, 12, 12), codes(q.displayBox));
		assertEquals(Arrays.asList(22), codes(q.hand));
		q.youCountScore();
		assertEquals(6, q.bonus6);
	}

	@Test
	void checkYouPlayCardFollowsSafety(){
		Player p = you(10, 42, 42, 53);
		Card paired = find(p.hand, 42), loose = find(p.hand, 53);
		assertFalse(p.checkYouPlayCard(find(p.hand, 10)), "never a General");
		assertTrue(p.checkYouPlayCard(paired));
		// With safety on, a card held in a pair is refused but a loose card is allowed.
		p.safety_on = true;
		assertFalse(p.checkYouPlayCard(paired));
		assertTrue(p.checkYouPlayCard(loose));
	}

	@Test
	void playingACardOfAMeldMakesYouMessi(){
		Player p = you(42, 42, 53, 60);
		// The test fills copyHand itself, because youPlay also removes the played card from it.
		p.copyHand.addAll(p.hand);
		Card loose = find(p.hand, 53);
		p.youPlay(loose);
		assertFalse(p.messi);
		assertFalse(p.hand.contains(loose));
		assertFalse(p.copyHand.contains(loose));
		p.youPlay(find(p.hand, 42));
		assertTrue(p.messi);
	}

	@Test
	void aDealtQuadIsShownAtOnce(){
		Player p = computer(42, 42, 42, 42, 53);
		p.showFourKind();
		assertEquals(Arrays.asList(42, 42, 42, 42), codes(p.displayBox));
		assertEquals(Arrays.asList(53), codes(p.trash));
		assertTrue(p.hand.isEmpty());
	}

	@Test
	void scoreAndBonusesOfAFinishedHand(){
		// Dealt quad (quan), khap held, Command held, Soldiers of four suits held, claimed khui,
		// and a loose Horse worth nothing.
		Player p = computer(63, 63, 63, 63, 43, 43, 43, 10, 20, 30, 70, 71, 72, 73, 51, 51, 51, 62);
		p.showFourKind();
		// showFourKind runs first, so the quad of 63 is moved to displayBox before the 51 is
		// claimed as a khui.
		assertFalse(p.isWinning(card(51)));
		p.claimCard(card(51), 2);
		p.countScore();
		assertEquals(3 + 2 + 5, p.score);
		assertEquals(3, p.bonus3);
		assertEquals(6, p.bonus6);
		assertEquals(8, p.bonus8);
		assertEquals(14, p.bonus);

		// Your dealt quad stays in your hand and counts as a quan too.
		Player y = you(63, 63, 63, 63);
		y.youCountScore();
		assertEquals(8, y.bonus8);
		// The quad adds only to bonus8, and score stays at 0.
		assertEquals(0, y.score);
	}

	@Test
	void levelOnePlaysTheFirstTrashCard(){
		Player p = computer(42, 42, 53, 60);
		p.level_1_on = true;
		// Level one plays the trash card at index 0, here the 60, and the 53 stays in trash.
		assertEquals(60, code(p.playCard()));
		assertEquals(Arrays.asList(42, 42), codes(p.hand));
		assertEquals(Arrays.asList(53), codes(p.trash));
	}

	@Test
	void levelTwoPlaysTheCardWithMostCopiesOut(){
		Player p = computer(42, 42, 53, 60);
		Player other = new Player("Player 2");
		// The two players are linked in a ring through next, so level two can reach the other
		// player's unwantedCards.
		p.next = other;
		other.next = p;
		other.unwantedCards.addAll(cards(53));
		p.level_2_on = true;
		assertEquals(53, code(p.playCard()));
	}

	@Test
	void levelThreeKeepsPendingCardsWhileOtherTrashIsLeft(){
		// Adviser and Elephant of Red wait for their General, two Soldiers for a third.
		Player p = computer(21, 31, 43, 70, 72);
		p.level_3_on = true;
		// The 43 is the only trash card that waits for nothing, so it is played first, and a
		// Soldier follows it.
		assertEquals(43, code(p.playCard()));
		assertEquals(70, code(p.playCard()));
	}

	@Test
	void withNoTrashAComputerBreaksItsLowestMeld(){
		Player p = computer(10, 20, 30, 42, 42);
		// Every card is melded, so the pair of 42s is broken instead of the
		// General-Adviser-Elephant set, and the other 42 drops to trash.
		assertEquals(42, code(p.playCard()));
		assertEquals(Arrays.asList(42), codes(p.trash));
	}

	private static Card find(List<Card> list, int code){
		// Returns the first card with a matching code, or null when none matches.
		for(Card c : list) if(code(c) == code) return c;
		return null;
	}

	private static int code(Card c){
		return c.getValue() * 10 + c.getSuit();
	}
}
