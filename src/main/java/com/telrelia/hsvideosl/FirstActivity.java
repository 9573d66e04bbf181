/*
 * Shows the entry screen: it runs Myin.All, sets up the ad and search SDKs, then inflates a layout
 * with two image buttons. The enter button shows an ad, asks for another and opens SecondActivity,
 * while the more button opens a developer page with ACTION_VIEW. Resume, pause and back events are
 * passed to the analytics agent and to the one StartAppAd object held by the activity.
 */
package com.telrelia.hsvideosl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.android.airdemon.Myin;
import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;
import com.umeng.analytics.MobclickAgent;

public class FirstActivity extends Activity 
{
	/**
	 * Built with this during construction, before onCreate, and reused for every tap and lifecycle
	 * callback below.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Myin.All(this);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		StartAppSearch.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");

		setContentView(R.layout.activity_first);
		StartAppSearch.showSearchBox(this);
		// The Exit button of the More Apps dialog starts this activity with EXIT to close the app.
		// finish() only marks the activity as finishing, so the rest of onCreate still runs.
		if (getIntent().getBooleanExtra("EXIT", false))
		{
			finish();
		}
		ImageButton enterbttn = findViewById(R.id.enterbuttn);
		ImageButton morebttn = findViewById(R.id.morebuttn);
		enterbttn.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0)
			{
				// The current ad is shown first and a new one requested right after, so a later
				// tap has one to show.
				startAppAd.showAd();
				startAppAd.loadAd();
				Intent i = new Intent(FirstActivity.this, SecondActivity.class);
				startActivity(i);
			}
		});
		morebttn.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0)
			{
				Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=examplestudio"));
				startActivity(i2);
			}
		});
	}
	@Override
	public void onResume() {
	    	// Analytics gets the resume before the framework call, and the ad object gets it
	    	// after.
	    	MobclickAgent.onResume(this);

		super.onResume();
	    startAppAd.onResume();
	}
	    @Override
	public void onBackPressed() {
	    startAppAd.onBackPressed();
		super.onBackPressed(); 
	        }
	@Override
	public void onPause() {
		MobclickAgent.onPause(this);

		super.onPause();
		startAppAd.onPause();
	}


}
