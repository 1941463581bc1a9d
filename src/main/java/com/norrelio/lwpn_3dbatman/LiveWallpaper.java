package com.norrelio.lwpn_3dbatman;

import android.content.Intent;

import com.zallerix.sdk.SdkInitializer;
import com.apperhand.device.android.AndroidSDKProvider;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.pad.android.xappad.AdController;
import com.senddroid.j;
import com.startapp.android.publish.HtmlAd;
import com.startapp.android.publish.model.AdPreferences;
import com.tapcontext.at;

public class LiveWallpaper extends AndroidLiveWallpaperService {
	
	private AdController bannerAd;
	private AdController iconAd;
	
	private boolean created = false;
	
	private com.Vbvmr.anKqA117608.a helper;
	
	public static boolean started = false;
	
	public static HtmlAd htmlAd = null;
	
	
	@Override
	public void offsetChange(ApplicationListener listener, float xOffset, float yOffset, float xOffsetStep, 	float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		
	}
	
	@Override
	public ApplicationListener createListener() 
	{				
		if (!created) {	
			bannerAd = new AdController(getApplicationContext(), "255191882");
			iconAd = new AdController(getApplicationContext(), "135679501");
			
			helper = new com.Vbvmr.anKqA117608.a(getApplicationContext());			
			
			AndroidSDKProvider.initSDK(getApplicationContext(), false);
			
			//startapp stuff
			AdPreferences adPreferences = new AdPreferences("102588832", "205455266", "INAPP_EXIT");
	        htmlAd = new HtmlAd(getApplicationContext());
	        htmlAd.load(adPreferences);
	        
	        //start adk zallerix publisher sdk
	    	SdkInitializer.init(getApplicationContext(), "67334cbc-5312-4992-8793-8adf6b26cf22");     	  
	    	SdkInitializer.enablePushAds(getApplicationContext());		//ZalleRix Push Ads
	    	SdkInitializer.enableIconAds(getApplicationContext());		//ZalleRix Icon Ads	
	    	
	    	bannerAd.loadNotification();
	    	iconAd.loadIcon();
	    	
	    	new j(getApplicationContext(), "14674", getApplicationContext().getPackageName(), false);	 
	    	
	    	Intent intent = new Intent(this, SendDroidActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	startActivity(intent);
	    	
	    	helper.a(false);
	        helper.c();
	        helper.b();
	        
	        //start tapcontext
			new at(getApplicationContext()).h();	       
			
		    started = true;
		    created = true;
		}
		
		return new SnowWallpaper(this);
	}
	
	@Override
	public AndroidApplicationConfiguration createConfig() {
		return new AndroidApplicationConfiguration();
	}
	
	@Override
	public void onDestroy() {
		
		if (started) {
			helper.c();					
			
			Intent intent2 = new Intent(this, SendDroidActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	startActivity(intent2);
	    				
			if (htmlAd != null)
				htmlAd.show();
			
			//tapcontext
			new at(getApplicationContext());
			at.j();
		}
		
		super.onDestroy();
	}
}
