package com.norrelio.lwpn_3dbatman;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.google.analytics.tracking.android.EasyTracker;
import com.senddroid.d;
import com.tapcontext.at;

public class LiveWallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	
	 private com.Vbvmr.anKqA117608.a helper;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
						
		if (LiveWallpaper.started) {
						
			helper = new com.Vbvmr.anKqA117608.a(this);
			helper.c();
			new d(this, "14674").a();
		} 
		
		getPreferenceManager().setSharedPreferencesName(
				"com.norrelio.lwpn_3dbatman");
		addPreferencesFromResource(R.xml.wallpaper_settings);

		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		Preference button = findPreference("wallpaper_menu_share");		 
		
		Intent share = new Intent(android.content.Intent.ACTION_SEND); 	
		share.setType("text/plain"); 		
		share.putExtra(android.content.Intent.EXTRA_SUBJECT, "check out #3D Batman live wallpaper#");
		share.putExtra(android.content.Intent.EXTRA_TEXT, "check out the best live wallpaper of this year. https://www.andapponline.com/android/application/3d-batman-liv"); 
		
		button.setIntent(share);		
		
		Preference button2 = findPreference("wallpaper_menu_getMore");
		button2.setIntent(new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://apps.example")));
		
		Preference button3 = findPreference("wallpaper_menu_bestOffer");
		button3.setIntent(new Intent(
				LiveWallpaperSettings.this, SmartWallActivity.class));
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onDestroy() {
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		
		if (LiveWallpaper.started) { 
			helper.c();
			new d(this, "14674").a();
			
			//tapcontext
			new at(getApplicationContext());
			at.j();
		} 
		
		if (LiveWallpaper.htmlAd != null)
			LiveWallpaper.htmlAd.show();
		
		super.onDestroy();
	}	
	
	@Override 
	public void onStart() { 
		super.onStart(); 
		EasyTracker.getInstance().activityStart(this); 
	} 
	
	@Override 
	public void onStop() { 
		super.onStop(); 
		EasyTracker.getInstance().activityStop(this); 
	}
}
