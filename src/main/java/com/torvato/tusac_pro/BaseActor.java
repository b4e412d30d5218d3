package com.torvato.tusac_pro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that draws one texture region, sized from its texture, with its colour, alpha, origin,
 * scale and rotation.
 */
public class BaseActor extends Actor {
	public TextureRegion region;

	public BaseActor(){
		region = new TextureRegion();
	}

	public void setTexture(Texture t){
		setWidth(t.getWidth());
		setHeight(t.getHeight());
		region.setRegion(t);
	}

	@Override
	public void draw(Batch batch, float parentAlpha){
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		if(isVisible() && region.getTexture() != null)
			batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}

	// An actor that never got a texture has nothing to release.
	public void dispose(){
		if(region.getTexture() != null) region.getTexture().dispose();
	}
}
