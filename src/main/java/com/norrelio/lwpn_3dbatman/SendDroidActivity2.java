package com.norrelio.lwpn_3dbatman;

import android.app.Activity;
import android.os.Bundle;

import com.senddroid.d;
import com.senddroid.i;

public class SendDroidActivity2 extends Activity  {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new d(this, "14674").a();
		new i(this, "14674").a();
		finish();
		return;
	}
}
