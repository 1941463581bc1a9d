package com.norrelio.lwpn_3dbatman;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class AnimatedSprite extends Sprite {
	protected final TextureAtlas atlas;
	protected TextureAtlas.AtlasRegion[] frames;
	protected int frameIndex;
	protected float frameDuration;
	protected float stateTime;
	protected boolean playing;
	protected boolean looping;
	protected boolean flipX;
	protected boolean flipY;

	public AnimatedSprite(final TextureAtlas atlas, final String regionName) {
		super(atlas.findRegion(regionName, 0));

		this.atlas = atlas;
		frameDuration = 1.0f;
		playing = false;
		looping = true;
		flipX = false;
		flipY = false;
		frames = new TextureAtlas.AtlasRegion[102];

		for (int i = 0; i < 102; i++) {
			frames[i] = this.atlas.findRegion(regionName, i);
		}

		frameIndex = 0;
	}

	public final void setFrameRate(final int rate) {
		frameDuration = 1.0f / rate;
	}

	public final void play() {
		playing = true;
		stateTime = 0.0f;
	}

	public final void advance(final float delta) {
		if (playing) {
			stateTime += delta;

			if (stateTime > frameDuration) {
				stateTime = 0.0f;
				frameIndex += 1;

				if (frameIndex >= frames.length) {
					if (!looping) {
						playing = false;
						stateTime = 0.0f;
						frameIndex = 0;
					} else {
						frameIndex = 0;
					}
				}

				setRegion(frames[frameIndex]);
			}
		}
	}

	@Override
	public final void setRegion(final TextureRegion region) {
		super.setRegion(region);
		super.flip(flipX, flipY);
	}

	@Override
	public final void flip(final boolean x, final boolean y) {
		flipX = x;
		flipY = y;
		super.flip(flipX, flipY);
	}
}
