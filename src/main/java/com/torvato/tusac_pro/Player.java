package com.torvato.tusac_pro;

import java.util.ArrayList;
import java.util.List;

/**
 * One seat: its cards, the meld rules GameScreen asks of it, its computer play and its score.
 * A computer keeps its held cards that are in a meld in hand and the others in trash; you keep
 * all of yours in hand.
 */
public class Player{

	// comNum codes. GameScreen reads 2, 3 and 17; the others only tell the melds apart.
	private static final int NONE = 0, GENERAL = 1, PAIR = 2, KHAP = 3, QUAD = 4, COMMAND = 5,
			FIELD = 6, SOLDIERS = 7, PENDING = 17;
	// Order of the melds in a sorted hand, indexed by code.
	private static final int[] RANK = {9, 3, 6, 1, 0, 2, 4, 5};
	// A card left over outweighs any points, so splits first keep the fewest cards out of melds.
	private static final int LEFT = -1000;

	public String name;
	public Player next, prev;
	public boolean dealer;
	public boolean level_1_on, level_2_on, level_3_on;
	public boolean safety_on;
	public boolean messi;
	public int ksign;
	public int score, bonus, bonus3, bonus6, bonus8;

	public ArrayList<Card> hand = new ArrayList<Card>();
	public ArrayList<Card> trash = new ArrayList<Card>();
	public ArrayList<Card> displayBox = new ArrayList<Card>();
	public ArrayList<Card> unwantedCards = new ArrayList<Card>();
	public ArrayList<Card> tempHand = new ArrayList<Card>();
	public ArrayList<Card> copyHand = new ArrayList<Card>();
	public ArrayList<Card> cardBucket = new ArrayList<Card>();

	// Points of the melds claimed into displayBox; quads count apart, as khui and quan.
	private int shownPoints, khui, quan;

	public Player(String name){
		this.name = name;
	}

	public void youSortAll(){
		ArrayList<Card> rest = new ArrayList<Card>();
		ArrayList<Card> melded = arrange(hand, rest);
		hand.clear();
		hand.addAll(melded);
		hand.addAll(rest);
	}

	public void sortAll(){
		ArrayList<Card> held = held();
		trash.clear();
		ArrayList<Card> melded = arrange(held, trash);
		hand.clear();
		hand.addAll(melded);
	}

	// A quad dealt to a computer is shown at once (a quan).
	public void showFourKind(){
		for(Card c : new ArrayList<Card>(hand)){
			ArrayList<Card> same = same(hand, c);
			if(same.size() == 4){
				hand.removeAll(same);
				displayBox.addAll(same);
				quan++;
			}
		}
		sortAll();
	}

	public Card playCard(){
		Card c = null;
		if(!trash.isEmpty()){
			ArrayList<Card> pick = new ArrayList<Card>(trash);
			if(level_3_on){
				// Keep cards that wait for one more card to make a meld while other trash is left.
				ArrayList<Card> loose = new ArrayList<Card>();
				for(Card t : trash) if(!pending(t)) loose.add(t);
				if(!loose.isEmpty()) pick = loose;
			}
			c = pick.get(0);
			// The more copies are already out, the less another seat can claim it.
			if(level_2_on) for(Card t : pick) if(copiesOut(t) > copiesOut(c)) c = t;
		}
		else c = breakLowestMeld();
		if(c == null) return null;
		hand.remove(c);
		trash.remove(c);
		sortAll();
		return c;
	}

	public boolean checkYouPlayCard(Card card){
		return card.getValue() != 1 && !(safety_on && inMeld(card));
	}

	public void youPlay(Card card){
		if(inMeld(card)) messi = true;
		hand.remove(card);
		copyHand.remove(card);
		card.setSelectedForPlay(false);
		// Marks the codes again but keeps the order you gave your hand.
		arrange(hand, new ArrayList<Card>());
	}

	// An empty selection never counts: processSubmit reads tempHand.get(0) for a General.
	public boolean youCheckClaimCard(Card card){
		return !tempHand.isEmpty() && isMeld(with(tempHand, card));
	}

	public void youClaimCard(Card card, int kind){
		claim(card, tempHand, kind);
		youSortAll();
		if(!copyHand.isEmpty()){
			copyHand.clear();
			copyHand.addAll(hand);
		}
	}

	public void claimCard(Card card, int kind){
		claim(card, cardBucket, kind);
		sortAll();
	}

	public boolean youIsWinning(Card card){
		if(!win(card, null)) return false;
		youSortAll();
		return true;
	}

	public boolean isWinning(Card card){
		fillBucket(card);
		if(!win(card, cardBucket)) return false;
		sortAll();
		return true;
	}

	public void showAllCards(){
		for(Card c : held()){
			c.setVisible(true);
			c.setSelectedForPlay(false);
			c.setSelectedForClaim(false);
		}
	}

	public void youCountScore(){
		countScore();
	}

	public void countScore(){
		score = shownPoints;
		bonus3 = 0;
		int quads = quan;
		for(ArrayList<Card> m : split(held(), new ArrayList<Card>())){
			score += points(m);
			if(code(m) == KHAP) bonus3 += 3;
			// Only a dealt quad can still be held: yours are never moved by showFourKind.
			if(code(m) == QUAD) quads++;
		}
		bonus6 = 6 * khui;
		bonus8 = 8 * quads;
		bonus = bonus6 + bonus8;
	}

	// ---- claims and winning ----

	// Moves the card and the chosen held cards to displayBox as one meld; when they make none,
	// the card goes alone. Kind 2 (identical cards) takes only the chosen cards identical to it.
	private void claim(Card card, List<Card> chosen, int kind){
		ArrayList<Card> meld = new ArrayList<Card>();
		for(Card c : chosen)
			if((kind != 2 || identical(c, card)) && (hand.contains(c) || trash.contains(c))) meld.add(c);
		meld.add(card);
		if(!isMeld(meld)){
			meld.clear();
			meld.add(card);
		}
		hand.removeAll(meld);
		trash.removeAll(meld);
		if(allSame(meld) && meld.size() == 4) khui++;
		else if(allSame(meld) && meld.size() == 3) shownPoints++;	// a triple completed by a claim
		else shownPoints += points(meld);
		meld.sort((a, b) -> a.getValue() - b.getValue());
		for(Card c : meld){
			c.setSelectedForClaim(false);
			c.setComNum(code(meld));
		}
		displayBox.addAll(meld);
	}

	// When the held cards and the card split into melds, the card is claimed with the cards of
	// its meld in that split (also put in bucket when one is given).
	private boolean win(Card card, List<Card> bucket){
		ArrayList<Card> rest = new ArrayList<Card>();
		ArrayList<Card> mates = new ArrayList<Card>();
		for(ArrayList<Card> m : split(with(held(), card), rest))
			if(m.contains(card)) for(Card c : m) if(c != card) mates.add(c);
		if(!rest.isEmpty()) return false;
		if(bucket != null){
			bucket.clear();
			bucket.addAll(mates);
		}
		claim(card, mates, 1);
		return true;
	}

	// The held cards the card would be melded with, best first: three identical (a khap), for a
	// General its suit's pending Adviser and Elephant, two identical (a pair), then a meld made
	// with cards in no meld (a lone General may join a Command). Empty when nothing fits.
	private void fillBucket(Card card){
		cardBucket.clear();
		ArrayList<Card> held = held();
		ArrayList<Card> same = same(held, card);
		int v = card.getValue(), s = card.getSuit();
		Card adv = find(held, 2, s, PENDING), ele = find(held, 3, s, PENDING);
		if(same.size() == 3 && same.get(0).getComNum() == KHAP) cardBucket.addAll(same);
		else if(v == 1 && adv != null && ele != null){
			cardBucket.add(adv);
			cardBucket.add(ele);
		}
		else if(same.size() == 2 && same.get(0).getComNum() == PAIR) cardBucket.addAll(same);
		else{
			ArrayList<Card> free = new ArrayList<Card>();
			for(Card c : held)
				if(c.getComNum() == NONE || c.getComNum() == PENDING || c.getComNum() == GENERAL) free.add(c);
			if(v == 7){
				// Soldiers of other suits, one of each.
				for(Card c : free)
					if(c.getValue() == 7 && c.getSuit() != s && find(cardBucket, 7, c.getSuit(), -1) == null)
						cardBucket.add(c);
				if(cardBucket.size() < 2) cardBucket.clear();
				return;
			}
			int low = v <= 3 ? 1 : 4;
			for(int w = low; w < low + 3; w++){
				Card c = find(free, w, s, -1);
				if(w != v && c != null) cardBucket.add(c);
			}
			if(cardBucket.size() == 2) return;
			cardBucket.clear();
			Card twin = find(free, v, s, -1);
			if(twin != null && v != 1) cardBucket.add(twin);
		}
	}

	// ---- computer play ----

	// A trash card waiting for one card: a pending Adviser or Elephant, two kinds of one suit's
	// Field, or Soldiers of two suits.
	private boolean pending(Card c){
		if(c.getComNum() == PENDING) return true;
		for(Card t : trash){
			if(c.getValue() == 7 && t.getValue() == 7 && t.getSuit() != c.getSuit()) return true;
			if(c.getValue() >= 4 && c.getValue() <= 6 && t.getValue() >= 4 && t.getValue() <= 6
					&& t.getSuit() == c.getSuit() && t.getValue() != c.getValue()) return true;
		}
		return false;
	}

	// Copies of the card already shown or passed over by any seat of the ring.
	private int copiesOut(Card c){
		int n = 0;
		Player p = this;
		do{
			n += same(p.displayBox, c).size() + same(p.unwantedCards, c).size();
			p = p.next;
		}while(p != null && p != this);
		return n;
	}

	// With no trash left, a card of the meld worth least, never a General while another card is held.
	private Card breakLowestMeld(){
		ArrayList<Card> best = null;
		for(ArrayList<Card> m : split(held(), new ArrayList<Card>()))
			if(m.get(m.size() - 1).getValue() != 1 && (best == null || points(m) < points(best))) best = m;
		if(best != null) return best.get(best.size() - 1);
		return hand.isEmpty() ? null : hand.get(hand.size() - 1);
	}

	// Whether the card is in a meld of your hand: leaving it out keeps as many cards out of melds.
	private boolean inMeld(Card card){
		if(!hand.contains(card)) return false;
		ArrayList<Card> rest = new ArrayList<Card>(hand);
		rest.remove(card);
		return left(rest) >= left(hand);
	}

	// ---- the meld splitter ----

	// Splits held into melds, sets every card's comNum and returns the meld cards meld by meld;
	// the cards left over go to rest, pending Adviser-Elephant pairs (17, Adviser first) last.
	private static ArrayList<Card> arrange(List<Card> held, List<Card> rest){
		ArrayList<Card> left = new ArrayList<Card>();
		ArrayList<ArrayList<Card>> melds = split(held, left);
		melds.sort((a, b) -> RANK[code(a)] != RANK[code(b)] ? RANK[code(a)] - RANK[code(b)]
				: a.get(0).getSuit() * 8 + a.get(0).getValue() - b.get(0).getSuit() * 8 - b.get(0).getValue());
		ArrayList<Card> out = new ArrayList<Card>();
		for(ArrayList<Card> m : melds){
			for(Card c : m) c.setComNum(code(m));
			out.addAll(m);
		}
		left.sort((a, b) -> a.getSuit() * 8 + a.getValue() - b.getSuit() * 8 - b.getValue());
		ArrayList<Card> waiting = new ArrayList<Card>();
		for(Card c : left) c.setComNum(NONE);
		for(int s = 0; s < 4; s++){
			Card adv = find(left, 2, s, -1), ele = find(left, 3, s, -1);
			if(adv != null && ele != null && find(held, 1, s, -1) == null){
				adv.setComNum(PENDING);
				ele.setComNum(PENDING);
				left.remove(adv);
				left.remove(ele);
				waiting.add(adv);
				waiting.add(ele);
			}
		}
		rest.addAll(left);
		rest.addAll(waiting);
		return out;
	}

	// Splits cards into melds with the fewest cards left over, then the most points; left-over
	// cards go to rest. Only Soldiers mix suits, so each suit's General-Adviser-Elephant and
	// Wagon-Canon-Horse kinds are split apart, and the Soldiers by a table.
	private static ArrayList<ArrayList<Card>> split(List<Card> cards, List<Card> rest){
		ArrayList<ArrayList<Card>> kinds = new ArrayList<ArrayList<Card>>();
		for(int i = 0; i < 32; i++) kinds.add(new ArrayList<Card>());
		for(Card c : cards) kinds.get(c.getValue() * 4 + c.getSuit()).add(c);
		ArrayList<ArrayList<Card>> melds = new ArrayList<ArrayList<Card>>();
		for(int s = 0; s < 4; s++){
			run(kinds.get(4 + s), kinds.get(8 + s), kinds.get(12 + s), 2, melds, rest);
			run(kinds.get(16 + s), kinds.get(20 + s), kinds.get(24 + s), 1, melds, rest);
		}
		int state = 0;
		for(int s = 3; s >= 0; s--) state = state * 5 + kinds.get(28 + s).size();
		while(state > 0){
			int move = SOLDIER_MOVE[state];
			ArrayList<Card> m = new ArrayList<Card>();
			for(int s = 0; s < 4; s++){
				ArrayList<Card> k = kinds.get(28 + s);
				int n = move >= 16 ? (move % 16 == s ? move / 16 : 0) : (move >> s) & 1;
				for(int i = 0; i < n; i++) m.add(k.remove(k.size() - 1));
			}
			state -= soldierCut(move);
			if(m.size() == 1) rest.add(m.get(0));
			else melds.add(m);
		}
		return melds;
	}

	// Takes the best number of three-card runs (Command or Field) from one suit's three kinds;
	// what remains of each kind is grouped with its identical cards.
	private static void run(ArrayList<Card> a, ArrayList<Card> b, ArrayList<Card> c, int runPoints,
			List<ArrayList<Card>> melds, List<Card> rest){
		boolean generals = runPoints == 2;
		int best = 0, bestValue = Integer.MIN_VALUE;
		for(int k = 0; k <= Math.min(a.size(), Math.min(b.size(), c.size())); k++){
			int v = k * runPoints + groupValue(a.size() - k, generals) + groupValue(b.size() - k, false)
					+ groupValue(c.size() - k, false);
			if(v > bestValue){
				bestValue = v;
				best = k;
			}
		}
		for(int k = 0; k < best; k++) melds.add(with(with(new ArrayList<Card>(), a.get(k)), b.get(k), c.get(k)));
		group(a.subList(best, a.size()), generals, melds, rest);
		group(b.subList(best, b.size()), false, melds, rest);
		group(c.subList(best, c.size()), false, melds, rest);
	}

	// Identical cards: a quad, a khap or a pair (never of Generals); Generals otherwise go alone.
	private static int groupValue(int n, boolean generals){
		if(n == 4) return 8;
		if(n == 3) return 3;
		if(generals) return n;
		return n == 2 ? 0 : n * LEFT;
	}

	private static void group(List<Card> same, boolean generals, List<ArrayList<Card>> melds, List<Card> rest){
		if(same.size() >= 3 || (same.size() == 2 && !generals)) melds.add(new ArrayList<Card>(same));
		else if(generals) for(Card c : same) melds.add(with(new ArrayList<Card>(), c));
		else rest.addAll(same);
	}

	// Best split of the Soldiers for each count per suit (state = n0 + 5 n1 + 25 n2 + 125 n3).
	// A move below 16 takes one Soldier of each suit in its bit mask (one bit: a left-over card);
	// 16 * n + s takes n identical Soldiers of suit s.
	private static final int[] SOLDIER_VALUE = new int[625], SOLDIER_MOVE = new int[625];
	static{
		int[] sets = {7, 11, 13, 14, 15};
		for(int state = 1; state < 625; state++){
			int s = 0;
			while(digit(state, s) == 0) s++;
			ArrayList<Integer> moves = new ArrayList<Integer>();
			moves.add(1 << s);
			if(digit(state, s) >= 3) moves.add(48 + s);
			if(digit(state, s) == 4) moves.add(64 + s);
			for(int m : sets){
				boolean ok = (m >> s & 1) == 1;
				for(int t = 0; t < 4; t++) if((m >> t & 1) == 1 && digit(state, t) == 0) ok = false;
				if(ok) moves.add(m);
			}
			SOLDIER_VALUE[state] = Integer.MIN_VALUE;
			for(int m : moves){
				int v = SOLDIER_VALUE[state - soldierCut(m)] + (m == 1 << s ? LEFT
						: m == 15 ? 5 : m == 64 + s ? 8 : 3);
				if(v > SOLDIER_VALUE[state]){
					SOLDIER_VALUE[state] = v;
					SOLDIER_MOVE[state] = m;
				}
			}
		}
	}

	private static int digit(int state, int s){
		for(int i = 0; i < s; i++) state /= 5;
		return state % 5;
	}

	private static int soldierCut(int move){
		int[] pow = {1, 5, 25, 125};
		if(move >= 16) return move / 16 * pow[move % 16];
		int cut = 0;
		for(int s = 0; s < 4; s++) if((move >> s & 1) == 1) cut += pow[s];
		return cut;
	}

	// ---- meld facts ----

	private static boolean isMeld(List<Card> m){
		int n = m.size();
		if(n == 0) return false;
		int v = m.get(0).getValue(), suits = 0, low = 8, high = 0;
		if(allSame(m)) return n == 1 ? v == 1 : n > 2 || (v != 1 && v != 7);
		boolean soldiers = true, oneSuit = true;
		for(Card c : m){
			suits |= 1 << c.getSuit();
			soldiers &= c.getValue() == 7;
			oneSuit &= c.getSuit() == m.get(0).getSuit();
			low = Math.min(low, c.getValue());
			high = Math.max(high, c.getValue());
		}
		if(soldiers) return n >= 3 && Integer.bitCount(suits) == n;
		if(n != 3) return false;
		// Three distinct values of one suit spanning 2: General-Adviser-Elephant or Wagon-Canon-Horse.
		boolean distinct = m.get(0).getValue() != m.get(1).getValue() && m.get(1).getValue() != m.get(2).getValue()
				&& m.get(0).getValue() != m.get(2).getValue();
		return oneSuit && distinct && high - low == 2 && (low == 1 || low == 4);
	}

	// Points of a held meld; a khap counts 3, quads count only as bonus.
	private static int points(List<Card> m){
		int v = m.get(0).getValue();
		if(allSame(m)) return m.size() == 3 ? 3 : (m.size() == 1 && v == 1 ? 1 : 0);
		if(v == 7) return m.size() == 4 ? 5 : 3;
		return v <= 3 ? 2 : 1;
	}

	private static int code(List<Card> m){
		int v = m.get(0).getValue();
		if(allSame(m)) return m.size() == 1 ? GENERAL : m.size();
		if(v == 7) return SOLDIERS;
		return v <= 3 ? COMMAND : FIELD;
	}

	// ---- small helpers ----

	private ArrayList<Card> held(){
		ArrayList<Card> held = new ArrayList<Card>(hand);
		held.addAll(trash);
		return held;
	}

	private static int left(List<Card> cards){
		ArrayList<Card> rest = new ArrayList<Card>();
		split(cards, rest);
		return rest.size();
	}

	private static ArrayList<Card> with(List<Card> cards, Card... more){
		ArrayList<Card> all = new ArrayList<Card>(cards);
		for(Card c : more) all.add(c);
		return all;
	}

	private static boolean identical(Card a, Card b){
		return a.getValue() == b.getValue() && a.getSuit() == b.getSuit();
	}

	private static boolean allSame(List<Card> m){
		for(Card c : m) if(!identical(c, m.get(0))) return false;
		return true;
	}

	private static ArrayList<Card> same(List<Card> cards, Card card){
		ArrayList<Card> same = new ArrayList<Card>();
		for(Card c : cards) if(identical(c, card)) same.add(c);
		return same;
	}

	// The first card of that value and suit (and comNum, unless code is -1), or null.
	private static Card find(List<Card> cards, int value, int suit, int code){
		for(Card c : cards)
			if(c.getValue() == value && c.getSuit() == suit && (code == -1 || c.getComNum() == code)) return c;
		return null;
	}
}
