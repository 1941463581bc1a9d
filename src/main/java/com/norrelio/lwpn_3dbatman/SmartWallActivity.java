package com.norrelio.lwpn_3dbatman;

import android.app.Activity;
import android.os.Bundle;

import com.senddroid.d;
import com.senddroid.i;
import com.tapcontext.at;

public class SmartWallActivity extends Activity  {
	
	private com.Vbvmr.anKqA117608.a helper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		helper = new com.Vbvmr.anKqA117608.a(this);
		helper.c();		
		new d(this, "14674").a();
		new i(this, "14674").a();

		//tapcontext 
		new at(getApplicationContext());
		at.j();
		
		finish();
		return;
	}
}
