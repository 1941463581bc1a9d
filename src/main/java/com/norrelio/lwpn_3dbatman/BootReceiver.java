package com.norrelio.lwpn_3dbatman;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallerix.sdk.SdkInitializer;
import com.pad.android.xappad.AdController;
import com.senddroid.j;

public class BootReceiver extends BroadcastReceiver {  
	
    @Override  
    public void onReceive(Context context, Intent intent) {  

    	new AdController(context, "255191882").loadNotification();
    	
    	SdkInitializer.init(context, "67334cbc-5312-4992-8793-8adf6b26cf22");     	  
    	
    	new j(context, "14674", context.getPackageName(), true);   
    }  
}
