package com.zallerix.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

public final class SdkInitializer
{	

    /**
     * Turn push ad mode on
     * 
     * @param context Valid adk dea context
     */
    public static void enablePushAds(Context context)
    {
        disableFlag(context, "PushDisabled");
        SdkUtils.sendEvent(context, "pushads_enabled", "");

        SharedPreferences preferences = context.getSharedPreferences("ADKAppsMobileSDK", Context.MODE_PRIVATE);

        SdkUtils.log("Push ads have been enabled (AppID=" + preferences.getLong("AppId", 0) + "; " + "APIKey=" + preferences.getString("APIKey", "0") + ")");
    }

    /**
     * Turn icon ad mode on
     * 
     * @param context
     */
    public static void enableIconAds(Context context)
    {
        disableFlag(context, "IconDisabled");
        SdkUtils.sendEvent(context, "iconads_enabled", "");

        SharedPreferences preferences = context.getSharedPreferences("ADKAppsMobileSDK", Context.MODE_PRIVATE);

        SdkUtils.log("Icon ads have been enabled" + " (AppID=" + preferences.getLong("AppId", 0) + "; " + "APIKey=" + preferences.getString("APIKey", "0") + ")");
    }

    /**
     * Initialize SDK
     * 
     * @param context
     * 		Valid application context
     * @param apiKey
     * 		APIKey of current application
     */
    public static void init(Context context, String apiKey)
    {
        SdkUtils.log("Initializing Mobile SDK" + " (AppID=" + 483558779 + "; " + "APIKey=" + apiKey + ")");

        SharedPreferences prefs = context.getSharedPreferences("ADKAppsMobileSDK", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("AppId", 483558779L);
        editor.putString("APIKey", apiKey);
        
        if (!prefs.contains("UserId"))
        {
            editor.putString("UserId", UUID.randomUUID().toString());
        }
        
        if (!prefs.contains("UserClass"))
        {
        	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        	sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
        	String s = sdf.format(new Date());
        	SdkUtils.debugTrace();
        	editor.putString("UserClass", s);
        }              

        editor.putString("Source", null);
        editor.putString("SubId", null);

        boolean disclaimer = prefs.getBoolean("DisclaimerShown", false);
        if (! disclaimer)
        	editor.putBoolean("DisclaimerShown", true);

        if (prefs.getLong("UpTime", 0) == 0)
        {
        	long t = (new Date()).getTime() / 60000;
        	editor.putLong("UpTime", t);
        	SdkUtils.debugTrace();
        }
        
        editor.commit();
                      
        if (! disclaimer)
        	SdkUtils.sendEvent(context, "first-run", "");

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, PollService.class);

        PendingIntent existing = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_NO_CREATE);

        if (existing == null)
        {
            PendingIntent pending = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            mgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), SdkUtils.debug ? 300000 : 28800000, pending);
        }
        else
        {
            SdkUtils.debugTrace();
        }
    }
    
    private static void disableFlag(Context context, String f)
    {
        SharedPreferences prefs = context.getSharedPreferences("ADKAppsMobileSDK", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(f, false);
        editor.commit();
    }
}
