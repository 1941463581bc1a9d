package com.norrelio.lwpn_3dbatman;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public final class SnowWallpaper extends InputAdapter implements
		SharedPreferences.OnSharedPreferenceChangeListener, ApplicationListener {
	protected OrthographicCamera camera;
	private TextureAtlas atlas;
	private AnimatedSprite animation;
	private SharedPreferences prefs;
	private boolean paused;
	private boolean touchHeld;
	private boolean pauseToggled;
	private boolean snowEnabled;
	private long savedDelay;
	private long lastFrameTime;
	private long frameDelay;
	private long frameStart;
	private long frameElapsed;
	private int fps;
	private float snowSize;
	private float snowSpeed;
	private float snowDensity;
	private float holdTime;
	private ParticleEffect snowEffect;
	private SpriteBatch batch;
	private Context context;
	private float minLife;
	private float maxLife;
	private float velocityMax;
	private float velocityMin;
	private float emissionHigh;
	private int maxParticleCount;
	private Array<ParticleEmitter> emitters;

	public SnowWallpaper(final Context context) {
		this.lastFrameTime = System.currentTimeMillis();
		this.paused = false;
		this.touchHeld = false;
		this.context = context;
	}

	public final void render() {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		camera.update();
		camera.apply(Gdx.gl10);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();

		if (!animation.playing) {
			animation.play();
		}

		if (paused) {
			animation.advance(0.0f);
		} else {
			animation.advance(Gdx.graphics.getDeltaTime());
		}

		animation.setPosition(-16.0f, 0.0f);
		animation.draw(batch);
		batch.end();

		if (snowEnabled) {
			batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			batch.begin();
			snowEffect.draw(batch, Gdx.graphics.getDeltaTime());
			batch.end();
		}

		if (touchHeld) {
			holdTime += Gdx.graphics.getDeltaTime();

			if (holdTime > 1.0f) {
				frameDelay /= 0.5f;
				animation.setFrameRate(fps);
				holdTime = 0.0f;
				touchHeld = false;
			}
		}

		frameStart = System.currentTimeMillis();
		frameElapsed = frameStart - lastFrameTime;

		if (frameElapsed < frameDelay) {
			try {
				Thread.sleep(frameDelay - frameElapsed);
			} catch (InterruptedException e) {
				// ignored
			}
		}

		lastFrameTime = System.currentTimeMillis();
	}

	public final void create() {
		camera = new OrthographicCamera(32, 48);
		camera.position.set(0, 24, 0);

		atlas = new TextureAtlas(Gdx.files.internal("data/pack"));
		animation = new AnimatedSprite(atlas, "pic");
		animation.setSize(32, 48);
		animation.setOrigin(0, 24);
		
		snowEffect = new ParticleEffect();
		snowEffect.load(Gdx.files.internal("data/snowparticle.p"), Gdx.files
				.internal("data"));
		snowEffect.setPosition(-0.5f * Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight() * 1.05f);
		
		emitters = new Array<ParticleEmitter>(snowEffect.getEmitters());
		
		velocityMin = emitters.get(0).getVelocity().getHighMin();
		velocityMax = emitters.get(0).getVelocity().getHighMax();
		maxLife = emitters.get(0).getLife().getHighMax();
		minLife = emitters.get(0).getLife().getHighMin();
		maxParticleCount = emitters.get(0).getMaxParticleCount();
		emissionHigh = emitters.get(0).getEmission().getHighMax();

		this.prefs = context.getSharedPreferences(
				"com.norrelio.lwpn_3dbatman", 0);
		this.prefs.registerOnSharedPreferenceChangeListener(this);
		onSharedPreferenceChanged(this.prefs, null);

		batch = new SpriteBatch();

		Gdx.input.setInputProcessor(this);
	}

	public final void dispose() {
		batch.dispose();
		atlas.dispose();
		
		snowEffect.dispose();
	}

	public final boolean keyDown(final int keycode) {
		return false;
	}

	public final boolean keyTyped(final char character) {
		return false;
	}

	public final boolean keyUp(final int keycode) {
		return false;
	}

	public final boolean touchDown(final int x, final int y, final int pointer,
			final int button) {
		pauseToggled = y < Gdx.graphics.getHeight() / 5;
		if (pauseToggled) {
			paused = !paused;

			if (paused) {
				savedDelay = frameDelay;

				if (snowEnabled) {
					frameDelay = 60l;
				} else {
					frameDelay = 1000l;
				}
			} else {
				frameDelay = savedDelay;
			}
		} else if (y < Gdx.graphics.getHeight() * 5 / 6) {
			if (!touchHeld) {
				frameDelay *= 0.5f;
				animation.setFrameRate((int) (fps / 0.5f));
			}

			touchHeld = true;
			holdTime = 0.0f;
		}

		return false;
	}

	public final boolean touchDragged(final int x, final int y,
			final int pointer) {
		if (y < Gdx.graphics.getHeight() / 5) {
			if (pauseToggled) {
				return false;
			}
			pauseToggled = true;
			paused = !paused;

			if (paused) {
				savedDelay = frameDelay;

				if (snowEnabled) {
					frameDelay = 60l;
				} else {
					frameDelay = 1000l;
				}
			} else {
				frameDelay = savedDelay;
			}
		} else if (y < Gdx.graphics.getHeight() * 5 / 6) {
			if (!touchHeld) {
				frameDelay *= 0.5f;
				animation.setFrameRate((int) (fps / 0.5f));
			}

			touchHeld = true;
			holdTime = 0.0f;
		}

		return false;
	}

	public final boolean touchUp(final int x, final int y, final int pointer,
			final int button) {
		return false;
	}

	public final boolean scrolled(final int amount) {
		return false;
	}

	public final void pause() {
	}

	public final void resume() {
	}

	public final void resize(final int width, final int height) {
	}

	public final void onSharedPreferenceChanged(
			final SharedPreferences sharedPreferences, final String key) {
		if (key == null || key.contentEquals("Snow")) {
			snowEnabled = sharedPreferences.getBoolean("Snow", true);
		}

		if (key == null || key.contentEquals("Fps")) {
			fps = Integer.valueOf(sharedPreferences.getString("Fps", "6"));
			animation.setFrameRate(fps);
		}
		
		if (snowEnabled) {
			frameDelay = 1000 / (fps > 18 ? fps : 18);
		} else {
			frameDelay = 1000 / fps;
		}		

		if (paused) {
			savedDelay = frameDelay;
		}
		
		if (snowEnabled) {
			if (key == null || key.contentEquals("Snow") || key.contentEquals("Snow_size")) {
				snowSize = Float.valueOf(sharedPreferences.getString("Snow_size", "1"));							
			}
			
			if (key == null || key.contentEquals("Snow") || key.contentEquals("Snow_speed")) {			
				snowSpeed = Float.valueOf(sharedPreferences.getString("Snow_speed", "1.3"));				
			}
			
			if (key == null || key.contentEquals("Snow") || key.contentEquals("Snow_density")) {			
				snowDensity = Float.valueOf(sharedPreferences.getString("Snow_density", "4.5"));
			}
			
			if (key == null || key.contentEquals("Snow") || key.contentEquals("Snow_size") || key.contentEquals("Snow_speed") || key.contentEquals("Snow_density")) {
				
				snowEffect.getEmitters().clear();				
				
				for (ParticleEmitter emitter : emitters) {
					emitter.getSpawnWidth().setHigh(Gdx.graphics.getWidth() * 2);
					emitter.getScale().setHigh(0.02f * Gdx.graphics.getWidth() * snowSize, 0.05f * Gdx.graphics.getWidth() * snowSize);
					emitter.getScale().setLow(0.02f * Gdx.graphics.getWidth() * snowSize, 0.05f * Gdx.graphics.getWidth() * snowSize);
					emitter.getVelocity().setHighMax(velocityMax * snowSpeed);
					emitter.getVelocity().setHighMin(velocityMin * snowSpeed);
					emitter.getLife().setHighMin(minLife / snowSpeed);
					emitter.getLife().setHighMax(maxLife / snowSpeed);
					emitter.setMaxParticleCount((int) (snowDensity * maxParticleCount));
					emitter.getEmission().setHighMax(snowDensity * emissionHigh);
					snowEffect.getEmitters().add(emitter);
				}
			}
		}
	}
}
