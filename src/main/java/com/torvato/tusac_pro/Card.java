/*
 * Represents one playing card as a scene actor. A value from 1 to 7 and a suit from the four
 * constants below fix its display code and its text labels. A texture region sized from the screen
 * width draws it. Game state such as the selection flags, combination number and position sits in
 * plain fields with accessors for other code to read and set. The region holds no texture until
 * setTexture is called.
 */
package com.torvato.tusac_pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Card extends BaseActor{

	/**
	 * Suit codes. Deck builds its cards by passing the numbers 0 to 3 directly, so these values
	 * must not change.
	 */
	public static final int GREEN = 0;
	public static final int RED = 1;
	public static final int WHITE = 2;
	public static final int YELLOW = 3;

	public float xPos;
	public float yPos;

	/**
	 * Value from 1 to 7; together with suit it selects the name code and the text labels below.
	 */
	private int value;
	private int suit;
	private int comNum;
	private int pos;
	private int pod;
	public int sameCardNum;
	public int index;
	public TextureRegion region;

   public boolean selectedForPlay;
   public boolean selectedForClaim;
   public boolean nowCardOn;
   public boolean headComb;
   private String name;

   
   public Card(int theValue, int theSuit){
      value = theValue;
      suit = theSuit;
      comNum=0;
      // Defaults are pos 22 and index -1 until game code sets them; Deck.drawCard later sets pod
      // to 1.
      pos = 22;
      pod=0;
      sameCardNum=0;
      index = -1;
      region=new TextureRegion();
      selectedForPlay=false;
      selectedForClaim=false;
      nowCardOn=false;
      headComb=false;

    // Each value and suit pair sets a four-letter code that matches the image file name Deck loads
    // for the same card, so value 4 with RED gives wagr. A value outside 1 to 7 or a suit outside
    // 0 to 3 leaves name null.
    if(value == 1 && suit == GREEN)
        name = "geng";
    if(value == 1 && suit == RED)
        name = "genr";
    if(value == 1 && suit == WHITE)
        name = "genw";
    if(value == 1 && suit == YELLOW)
        name = "geny";
    if(value == 2 && suit == GREEN)
        name = "advg";
    if(value == 2 && suit == RED)
        name = "advr";
    if(value == 2 && suit == WHITE)
        name = "advw";
    if(value == 2 && suit == YELLOW)
        name = "advy";
    if(value == 3 && suit == GREEN)
        name = "eleg";
    if(value == 3 && suit == RED)
        name = "eler";
    if(value == 3 && suit == WHITE)
        name = "elew";
    if(value == 3 && suit == YELLOW)
        name = "eley";
    if(value == 4 && suit == GREEN)
        name = "wagg";
    if(value == 4 && suit == RED)
        name = "wagr";
    if(value == 4 && suit == WHITE)
        name = "wagw";
    if(value == 4 && suit == YELLOW)
        name = "wagy";
    if(value == 5 && suit == GREEN)
        name = "cang";
    if(value == 5 && suit == RED)
        name = "canr";
    if(value == 5 && suit == WHITE)
        name = "canw";
    if(value == 5 && suit == YELLOW)
        name = "cany";
    if(value == 6 && suit == GREEN)
        name = "horg";
    if(value == 6 && suit == RED)
        name = "horr";
    if(value == 6 && suit == WHITE)
        name = "horw";
    if(value == 6 && suit == YELLOW)
        name = "hory";
    if(value == 7 && suit == GREEN)
        name = "solg";
    if(value == 7 && suit == RED)
        name = "solr";
    if(value == 7 && suit == WHITE)
        name = "solw";
    if(value == 7 && suit == YELLOW)
        name = "soly";

  }// Card Constructor

	@Override
	public void setTexture(Texture t)
	{	float w=(Gdx.graphics.getWidth()/21);
		float h= (float) (w*2.8);
		setWidth( w );
		setHeight( h );
		// The region spans the whole texture, and the actor size set above, not the image size,
		// decides how big it is drawn.
		region.setRegion(t);
	}
		
		
	@Override
	public void act(float dt)
	{
		super.act(dt);

	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		// The batch takes the actor colour so that alpha fades and colour actions on the actor
		// show on the card; the batch colour stays changed after this call, even when the card is
		// hidden.
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a);
		// The draw call passes origin, scale and rotation so that actor transforms apply to the
		// card image.
		if (isVisible())
			batch.draw( region, getX(), getY(), getOriginX(), 
				getOriginY(), getWidth(), getHeight(), getScaleX(), 
				getScaleY(), getRotation() );

	}


	public int getSuit(){
      return suit;
  	}

   public int getValue(){
      return value;
	}

   /**
    * Returns the card code set in the constructor rather than any name stored by the actor
    * superclass.
    */
   @Override
   public String getName(){
      return name;
	}

	public void setComNum(int comb){
	   comNum=comb;
	}

	public int getComNum(){
	   return comNum;
	}

	public void setPos(int position)
	{
		pos=position;
	}

	public int getPos()
	{
		return pos;
	}

	public int getPod()
	{
		return pod;
	}

	public void setPod(int pd)
	{
		pod=pd;
	}

	public void setSelectedForClaim(boolean b)
	{
	   selectedForClaim=b;
	}
	public boolean getSelectedForClaim()
	{
	   return selectedForClaim;
	}
	public void setSelectedForPlay(boolean b)
	{ 
		selectedForPlay=b;
	}
	public boolean getSelectedForPlay()
	{
	   return selectedForPlay;
	}
	public TextureRegion getRegion()
	{
		return region;
	}

	public void setNowCardOn(boolean b)
	{
		nowCardOn=b;
	}
	   
	public boolean getNowCardOn()
	{
		return nowCardOn;
	}
	
	public String getSuitAsString(){
      String s;
      switch(suit){
         case GREEN:
            s= "Green";
            break;
         case RED:
            s= "Red";
            break;
         case WHITE:
            s= "White";
            break;
         case YELLOW:
            s = "Yellow";
            break;
         // An unknown suit gives an empty string.
         default:
            s = "";
      }//switch
      return s;
   }//getSuitAsString

   public String getValueAsString(){
      String s;
      switch(value){
         case 1:
            s = "General";
            break;
         case 2:
            s = "Adviser";
            break;
         case 3:
            s = "Elephant";
            break;
         case 4:
            s = "Wagon";
            break;
         case 5:
            s = "Canon";
            break;
         case 6:
            s = "Horse";
            break;
         // Every value other than 1 to 6 is labelled Soldier, including 7 and any out-of-range
         // value.
         default:
            s = "Soldier";
      }
      return s;
   }//getValueAsString
   
   @Override
   public String toString(){
		// Gives text such as Wagon of Red for value 4 with suit 1.
		return getValueAsString() + " of " + getSuitAsString();
	}
   
  }//class Card
