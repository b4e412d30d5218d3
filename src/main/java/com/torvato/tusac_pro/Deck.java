/*
 * Builds and manages a draw pile of 112 card actors: four copies of each of the 28 value and suit
 * pairs, each given its own texture at construction. The pile is a linked list used as a queue:
 * shuffle reorders it in place, dealCard and drawCard take from the head, and the add methods put
 * cards back at the tail or at a chosen index. The constructor creates textures through libGDX, so
 * a Deck can only be built after the application has started, on the thread that owns the graphics
 * context. Callers that index into the pile with get, remove or add must keep indexes within its
 * current size.
 */
package com.torvato.tusac_pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.LinkedList;

public class Deck{

	public ArrayList<Card> holdDeck = new ArrayList<Card>();
	/**
	 * The head of this list is the next card dealt. Every removal and insertion in the class goes
	 * through it, so its size is the number of cards left.
	 */
	private LinkedList<Card> deck = new LinkedList<Card>();

	/**
	 * Construction runs in three passes: create all 112 cards, load a texture into each, then
	 * append them in creation order. Before any shuffle the pile runs through copy 1 of every
	 * card, then copy 2, and so on. Within each copy, values ascend and the suits follow the order
	 * green, red, white, yellow.
	 */
	public Deck(){
      // Arguments are value then suit, with the suit given as the raw numbers that match
      // Card.GREEN to Card.YELLOW.
      Card geng1 = new Card(1,0);
      Card genr1 = new Card(1,1);
      Card genw1 = new Card(1,2);
      Card geny1 = new Card(1,3);
      Card advg1 = new Card(2,0);
      Card advr1 = new Card(2,1);
      Card advw1 = new Card(2,2);
      Card advy1 = new Card(2,3);
      Card eleg1 = new Card(3,0);
      Card eler1 = new Card(3,1);
      Card elew1 = new Card(3,2);
      Card eley1 = new Card(3,3);
      Card wagg1 = new Card(4,0);
      Card wagr1 = new Card(4,1);
      Card wagw1 = new Card(4,2);
      Card wagy1 = new Card(4,3);
      Card cang1 = new Card(5,0);
      Card canr1 = new Card(5,1);
      Card canw1 = new Card(5,2);
      Card cany1 = new Card(5,3);
      Card horg1 = new Card(6,0);
      Card horr1 = new Card(6,1);
      Card horw1 = new Card(6,2);
      Card hory1 = new Card(6,3);
      Card solg1 = new Card(7,0);
      Card solr1 = new Card(7,1);
      Card solw1 = new Card(7,2);
      Card soly1 = new Card(7,3);
      Card geng2 = new Card(1,0);
      Card genr2 = new Card(1,1);
      Card genw2 = new Card(1,2);
      Card geny2 = new Card(1,3);
      Card advg2 = new Card(2,0);
      Card advr2 = new Card(2,1);
      Card advw2 = new Card(2,2);
      Card advy2 = new Card(2,3);
      Card eleg2 = new Card(3,0);
      Card eler2 = new Card(3,1);
      Card elew2 = new Card(3,2);
      Card eley2 = new Card(3,3);
      Card wagg2 = new Card(4,0);
      Card wagr2 = new Card(4,1);
      Card wagw2 = new Card(4,2);
      Card wagy2 = new Card(4,3);
      Card cang2 = new Card(5,0);
      Card canr2 = new Card(5,1);
      Card canw2 = new Card(5,2);
      Card cany2 = new Card(5,3);
      Card horg2 = new Card(6,0);
      Card horr2 = new Card(6,1);
      Card horw2 = new Card(6,2);
      Card hory2 = new Card(6,3);
      Card solg2 = new Card(7,0);
      Card solr2 = new Card(7,1);
      Card solw2 = new Card(7,2);
      Card soly2 = new Card(7,3);
      Card geng3 = new Card(1,0);
      Card genr3 = new Card(1,1);
      Card genw3 = new Card(1,2);
      Card geny3 = new Card(1,3);
      Card advg3 = new Card(2,0);
      Card advr3 = new Card(2,1);
      Card advw3 = new Card(2,2);
      Card advy3 = new Card(2,3);
      Card eleg3 = new Card(3,0);
      Card eler3 = new Card(3,1);
      Card elew3 = new Card(3,2);
      Card eley3 = new Card(3,3);
      Card wagg3 = new Card(4,0);
      Card wagr3 = new Card(4,1);
      Card wagw3 = new Card(4,2);
      Card wagy3 = new Card(4,3);
      Card cang3 = new Card(5,0);
      Card canr3 = new Card(5,1);
      Card canw3 = new Card(5,2);
      Card cany3 = new Card(5,3);
      Card horg3 = new Card(6,0);
      Card horr3 = new Card(6,1);
      Card horw3 = new Card(6,2);
      Card hory3 = new Card(6,3);
      Card solg3 = new Card(7,0);
      Card solr3 = new Card(7,1);
      Card solw3 = new Card(7,2);
      Card soly3 = new Card(7,3);
      Card geng4 = new Card(1,0);
      Card genr4 = new Card(1,1);
      Card genw4 = new Card(1,2);
      Card geny4 = new Card(1,3);
      Card advg4 = new Card(2,0);
      Card advr4 = new Card(2,1);
      Card advw4 = new Card(2,2);
      Card advy4 = new Card(2,3);
      Card eleg4 = new Card(3,0);
      Card eler4 = new Card(3,1);
      Card elew4 = new Card(3,2);
      Card eley4 = new Card(3,3);
      Card wagg4 = new Card(4,0);
      Card wagr4 = new Card(4,1);
      Card wagw4 = new Card(4,2);
      Card wagy4 = new Card(4,3);
      Card cang4 = new Card(5,0);
      Card canr4 = new Card(5,1);
      Card canw4 = new Card(5,2);
      Card cany4 = new Card(5,3);
      Card horg4 = new Card(6,0);
      Card horr4 = new Card(6,1);
      Card horw4 = new Card(6,2);
      Card hory4 = new Card(6,3);
      Card solg4 = new Card(7,0);
      Card solr4 = new Card(7,1);
      Card solw4 = new Card(7,2);
      Card soly4 = new Card(7,3);
      // Each card gets a new Texture loaded from the internal file whose base name equals that
      // card's name code. The 112 cards hold 112 separate textures although only 28 file names are
      // used. setTexture also sizes each card from the current screen width.
      geng1.setTexture(new Texture(Gdx.files.internal("geng.png")));
      genr1.setTexture(new Texture(Gdx.files.internal("genr.png")));
      genw1.setTexture(new Texture(Gdx.files.internal("genw.png")));
      geny1.setTexture(new Texture(Gdx.files.internal("geny.png")));
      advg1.setTexture(new Texture(Gdx.files.internal("advg.png")));
      advr1.setTexture(new Texture(Gdx.files.internal("advr.png")));
      advw1.setTexture(new Texture(Gdx.files.internal("advw.png")));
      advy1.setTexture(new Texture(Gdx.files.internal("advy.png")));
      eleg1.setTexture(new Texture(Gdx.files.internal("eleg.png")));
      eler1.setTexture(new Texture(Gdx.files.internal("eler.png")));
      elew1.setTexture(new Texture(Gdx.files.internal("elew.png")));
      eley1.setTexture(new Texture(Gdx.files.internal("eley.png")));
      wagg1.setTexture(new Texture(Gdx.files.internal("wagg.png")));
      wagr1.setTexture(new Texture(Gdx.files.internal("wagr.png")));
      wagw1.setTexture(new Texture(Gdx.files.internal("wagw.png")));
      wagy1.setTexture(new Texture(Gdx.files.internal("wagy.png")));
      cang1.setTexture(new Texture(Gdx.files.internal("cang.png")));
      canr1.setTexture(new Texture(Gdx.files.internal("canr.png")));
      canw1.setTexture(new Texture(Gdx.files.internal("canw.png")));
      cany1.setTexture(new Texture(Gdx.files.internal("cany.png")));
      horg1.setTexture(new Texture(Gdx.files.internal("horg.png")));
      horr1.setTexture(new Texture(Gdx.files.internal("horr.png")));
      horw1.setTexture(new Texture(Gdx.files.internal("horw.png")));
      hory1.setTexture(new Texture(Gdx.files.internal("hory.png")));
      solg1.setTexture(new Texture(Gdx.files.internal("solg.png")));
      solr1.setTexture(new Texture(Gdx.files.internal("solr.png")));
      solw1.setTexture(new Texture(Gdx.files.internal("solw.png")));
      soly1.setTexture(new Texture(Gdx.files.internal("soly.png")));
      // The second copy reloads the same 28 files into fresh textures rather than sharing those
      // made for the first copy.
      geng2.setTexture(new Texture(Gdx.files.internal("geng.png")));
      genr2.setTexture(new Texture(Gdx.files.internal("genr.png")));
      genw2.setTexture(new Texture(Gdx.files.internal("genw.png")));
      geny2.setTexture(new Texture(Gdx.files.internal("geny.png")));
      advg2.setTexture(new Texture(Gdx.files.internal("advg.png")));
      advr2.setTexture(new Texture(Gdx.files.internal("advr.png")));
      advw2.setTexture(new Texture(Gdx.files.internal("advw.png")));
      advy2.setTexture(new Texture(Gdx.files.internal("advy.png")));
      eleg2.setTexture(new Texture(Gdx.files.internal("eleg.png")));
      eler2.setTexture(new Texture(Gdx.files.internal("eler.png")));
      elew2.setTexture(new Texture(Gdx.files.internal("elew.png")));
      eley2.setTexture(new Texture(Gdx.files.internal("eley.png")));
      wagg2.setTexture(new Texture(Gdx.files.internal("wagg.png")));
      wagr2.setTexture(new Texture(Gdx.files.internal("wagr.png")));
      wagw2.setTexture(new Texture(Gdx.files.internal("wagw.png")));
      wagy2.setTexture(new Texture(Gdx.files.internal("wagy.png")));
      cang2.setTexture(new Texture(Gdx.files.internal("cang.png")));
      canr2.setTexture(new Texture(Gdx.files.internal("canr.png")));
      canw2.setTexture(new Texture(Gdx.files.internal("canw.png")));
      cany2.setTexture(new Texture(Gdx.files.internal("cany.png")));
      horg2.setTexture(new Texture(Gdx.files.internal("horg.png")));
      horr2.setTexture(new Texture(Gdx.files.internal("horr.png")));
      horw2.setTexture(new Texture(Gdx.files.internal("horw.png")));
      hory2.setTexture(new Texture(Gdx.files.internal("hory.png")));
      solg2.setTexture(new Texture(Gdx.files.internal("solg.png")));
      solr2.setTexture(new Texture(Gdx.files.internal("solr.png")));
      solw2.setTexture(new Texture(Gdx.files.internal("solw.png")));
      soly2.setTexture(new Texture(Gdx.files.internal("soly.png")));
      geng3.setTexture(new Texture(Gdx.files.internal("geng.png")));
      genr3.setTexture(new Texture(Gdx.files.internal("genr.png")));
      genw3.setTexture(new Texture(Gdx.files.internal("genw.png")));
      geny3.setTexture(new Texture(Gdx.files.internal("geny.png")));
      advg3.setTexture(new Texture(Gdx.files.internal("advg.png")));
      advr3.setTexture(new Texture(Gdx.files.internal("advr.png")));
      advw3.setTexture(new Texture(Gdx.files.internal("advw.png")));
      advy3.setTexture(new Texture(Gdx.files.internal("advy.png")));
      eleg3.setTexture(new Texture(Gdx.files.internal("eleg.png")));
      eler3.setTexture(new Texture(Gdx.files.internal("eler.png")));
      elew3.setTexture(new Texture(Gdx.files.internal("elew.png")));
      eley3.setTexture(new Texture(Gdx.files.internal("eley.png")));
      wagg3.setTexture(new Texture(Gdx.files.internal("wagg.png")));
      wagr3.setTexture(new Texture(Gdx.files.internal("wagr.png")));
      wagw3.setTexture(new Texture(Gdx.files.internal("wagw.png")));
      wagy3.setTexture(new Texture(Gdx.files.internal("wagy.png")));
      cang3.setTexture(new Texture(Gdx.files.internal("cang.png")));
      canr3.setTexture(new Texture(Gdx.files.internal("canr.png")));
      canw3.setTexture(new Texture(Gdx.files.internal("canw.png")));
      cany3.setTexture(new Texture(Gdx.files.internal("cany.png")));
      horg3.setTexture(new Texture(Gdx.files.internal("horg.png")));
      horr3.setTexture(new Texture(Gdx.files.internal("horr.png")));
      horw3.setTexture(new Texture(Gdx.files.internal("horw.png")));
      hory3.setTexture(new Texture(Gdx.files.internal("hory.png")));
      solg3.setTexture(new Texture(Gdx.files.internal("solg.png")));
      solr3.setTexture(new Texture(Gdx.files.internal("solr.png")));
      solw3.setTexture(new Texture(Gdx.files.internal("solw.png")));
      soly3.setTexture(new Texture(Gdx.files.internal("soly.png")));
      geng4.setTexture(new Texture(Gdx.files.internal("geng.png")));
      genr4.setTexture(new Texture(Gdx.files.internal("genr.png")));
      genw4.setTexture(new Texture(Gdx.files.internal("genw.png")));
      geny4.setTexture(new Texture(Gdx.files.internal("geny.png")));
      advg4.setTexture(new Texture(Gdx.files.internal("advg.png")));
      advr4.setTexture(new Texture(Gdx.files.internal("advr.png")));
      advw4.setTexture(new Texture(Gdx.files.internal("advw.png")));
      advy4.setTexture(new Texture(Gdx.files.internal("advy.png")));
      eleg4.setTexture(new Texture(Gdx.files.internal("eleg.png")));
      eler4.setTexture(new Texture(Gdx.files.internal("eler.png")));
      elew4.setTexture(new Texture(Gdx.files.internal("elew.png")));
      eley4.setTexture(new Texture(Gdx.files.internal("eley.png")));
      wagg4.setTexture(new Texture(Gdx.files.internal("wagg.png")));
      wagr4.setTexture(new Texture(Gdx.files.internal("wagr.png")));
      wagw4.setTexture(new Texture(Gdx.files.internal("wagw.png")));
      wagy4.setTexture(new Texture(Gdx.files.internal("wagy.png")));
      cang4.setTexture(new Texture(Gdx.files.internal("cang.png")));
      canr4.setTexture(new Texture(Gdx.files.internal("canr.png")));
      canw4.setTexture(new Texture(Gdx.files.internal("canw.png")));
      cany4.setTexture(new Texture(Gdx.files.internal("cany.png")));
      horg4.setTexture(new Texture(Gdx.files.internal("horg.png")));
      horr4.setTexture(new Texture(Gdx.files.internal("horr.png")));
      horw4.setTexture(new Texture(Gdx.files.internal("horw.png")));
      hory4.setTexture(new Texture(Gdx.files.internal("hory.png")));
      solg4.setTexture(new Texture(Gdx.files.internal("solg.png")));
      solr4.setTexture(new Texture(Gdx.files.internal("solr.png")));
      solw4.setTexture(new Texture(Gdx.files.internal("solw.png")));
      soly4.setTexture(new Texture(Gdx.files.internal("soly.png")));
      // add appends to the tail, so geng1 sits at index 0 and soly4 at index 111 of the unshuffled
      // pile.
      deck.add(geng1);
      deck.add(genr1);
      deck.add(genw1);
      deck.add(geny1);
      deck.add(advg1);
      deck.add(advr1);
      deck.add(advw1);
      deck.add(advy1);
      deck.add(eleg1);
      deck.add(eler1);
      deck.add(elew1);
      deck.add(eley1);
      deck.add(wagg1);
      deck.add(wagr1);
      deck.add(wagw1);
      deck.add(wagy1);
      deck.add(cang1);
      deck.add(canr1);
      deck.add(canw1);
      deck.add(cany1);
      deck.add(horg1);
      deck.add(horr1);
      deck.add(horw1);
      deck.add(hory1);
      deck.add(solg1);
      deck.add(solr1);
      deck.add(solw1);
      deck.add(soly1);
      // Index 28 starts the second copy; the third starts at 56 and the fourth at 84.
      deck.add(geng2);
      deck.add(genr2);
      deck.add(genw2);
      deck.add(geny2);
      deck.add(advg2);
      deck.add(advr2);
      deck.add(advw2);
      deck.add(advy2);
      deck.add(eleg2);
      deck.add(eler2);
      deck.add(elew2);
      deck.add(eley2);
      deck.add(wagg2);
      deck.add(wagr2);
      deck.add(wagw2);
      deck.add(wagy2);
      deck.add(cang2);
      deck.add(canr2);
      deck.add(canw2);
      deck.add(cany2);
      deck.add(horg2);
      deck.add(horr2);
      deck.add(horw2);
      deck.add(hory2);
      deck.add(solg2);
      deck.add(solr2);
      deck.add(solw2);
      deck.add(soly2);
      deck.add(geng3);
      deck.add(genr3);
      deck.add(genw3);
      deck.add(geny3);
      deck.add(advg3);
      deck.add(advr3);
      deck.add(advw3);
      deck.add(advy3);
      deck.add(eleg3);
      deck.add(eler3);
      deck.add(elew3);
      deck.add(eley3);
      deck.add(wagg3);
      deck.add(wagr3);
      deck.add(wagw3);
      deck.add(wagy3);
      deck.add(cang3);
      deck.add(canr3);
      deck.add(canw3);
      deck.add(cany3);
      deck.add(horg3);
      deck.add(horr3);
      deck.add(horw3);
      deck.add(hory3);
      deck.add(solg3);
      deck.add(solr3);
      deck.add(solw3);
      deck.add(soly3);
      deck.add(geng4);
      deck.add(genr4);
      deck.add(genw4);
      deck.add(geny4);
      deck.add(advg4);
      deck.add(advr4);
      deck.add(advw4);
      deck.add(advy4);
      deck.add(eleg4);
      deck.add(eler4);
      deck.add(elew4);
      deck.add(eley4);
      deck.add(wagg4);
      deck.add(wagr4);
      deck.add(wagw4);
      deck.add(wagy4);
      deck.add(cang4);
      deck.add(canr4);
      deck.add(canw4);
      deck.add(cany4);
      deck.add(horg4);
      deck.add(horr4);
      deck.add(horw4);
      deck.add(hory4);
      deck.add(solg4);
      deck.add(solr4);
      deck.add(solw4);
      deck.add(soly4);
   }

	/**
	 * Moves cards one at a time, picked at random from what remains, into a temporary list, then
	 * puts them back in the order they were picked. Given a uniform Math.random, every ordering is
	 * equally likely. The same Card objects are only reordered, never recreated.
	 */
	public void shuffle(){
	   ArrayList<Card> temp = new ArrayList<Card>();
      while(deck.isEmpty() == false){
         // Math.random returns a value in [0, 1), so the product stays below size and truncation
         // gives an index from 0 to size - 1. With 3 cards left, 0.7 gives (int) 2.1 = 2, the last
         // card.
         int loc = (int)(Math.random()*deck.size());
         temp.add(deck.get(loc));
         // loc is an int, so this removes by position, the same slot just read. Both the get and
         // the remove walk the linked list to that index.
         deck.remove(loc);
      }//while
   
      // The pile is empty at this point, so addAll leaves it holding exactly the picked order, and
      // temp's first card becomes the next one dealt.
      deck.addAll(temp);
	}//shuffle

   /**
    * Returns the same count as cardsLeft; both read the live list size.
    */
   public int getSize(){
      return deck.size();
   }//getSize
   
   /**
    * Index 0 is the head, the card dealCard would return next. The card stays in the pile, and an
    * index outside 0 to size - 1 throws IndexOutOfBoundsException.
    */
   public Card get(int i){
      return deck.get(i);
   }//get
   
   /**
    * Removes by position and shifts later cards down one index; the removed card is discarded, not
    * returned.
    */
   public void remove(int i){
      deck.remove(i);
   }//remove

   public int cardsLeft(){
      return deck.size();
   }//cardsLeft

	/**
	 * poll takes the head and returns null instead of throwing when the pile is empty, so callers
	 * must check for null once cardsLeft reaches 0.
	 */
	public Card dealCard(){
      return deck.poll();
   }//dealCard
   
   
   /**
    * Requires a non-empty pile: if dealCard returns null, the setPod call throws
    * NullPointerException.
    */
   public Card drawCard(){
   	Card c = dealCard();
   	// Marks the drawn card with pod 1. dealCard leaves pod at whatever it already held, which is 0
   	// for a card never drawn this way.
   	c.setPod(1);
   	return c;
   }

	/**
	 * Appends to the tail, so a returned card is dealt only after every card already in the pile.
	 */
	public void add(Card c){
      deck.add(c);
   }//add

	/**
	 * Inserts before the card now at index i and shifts later cards up. i may range from 0, which
	 * makes the card the next one dealt, up to the current size, which acts like add(c).
	 */
	public void add(int i, Card c){
      deck.add(i,c);
   }//add
}
