/*
 * Lists videos from three string-array resources read in the same order: names, thumbnail names
 * and URLs. Tapping a row shows an ad, sets videoOpened and opens that row's URL with ACTION_VIEW.
 * When the activity resumes after that, onResume builds and shows the More Apps dialog. The Back
 * key shows the same dialog. The dialog's six views all use this activity as their click listener,
 * and onClick picks the action by view id: exit, a store page, rating or a share chooser.
 */
package com.telrelia.hsvideosl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;
import com.umeng.analytics.MobclickAgent;

public class SecondActivity extends Activity implements View.OnClickListener 
{
	/**
	 * These three arrays run in parallel: index i in each one describes the same video.
	 */
	String[] videoimageList;
	String[] videoUrl;
	String[] videoName;
	Dialog dialog;
	private StartAppAd startAppAd = new StartAppAd(this);
	boolean videoOpened= false;
	/**
	 * Holds this activity, and the adapter uses it to look up resources.
	 */
	Context context = this;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		StartAppSearch.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");

		setContentView(R.layout.activity_second);
		StartAppSearch.showSearchBox(this);

    	ListView mylist = findViewById(R.id.listview1);

	    videoimageList = getResources().getStringArray(R.array.nameofImageList);

        videoUrl =  getResources().getStringArray(R.array.nameOfUrl);

        videoName = getResources().getStringArray(R.array.nameofList);

        // The adapter counts rows from videoName alone, but getView also reads videoimageList at
        // the same position, and taps read videoUrl. Those arrays must be at least as long, or an
        // index exception is thrown.
        mylist.setAdapter(new MyAdapter(this, R.layout.rw_itms,videoName));
	    mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id)
				{
					startAppAd.showAd();
					startAppAd.loadAd();
					// onResume shows the dialog once, on the return from the video.
					videoOpened=true;
                    // The list position is also the index into videoUrl, so row 2 opens
                    // videoUrl[2].
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl[position]));
					startActivity(i); 
				}
	    	});
    }
	@Override
	public void onResume() {
	    	MobclickAgent.onResume(this);

		super.onResume();
	    startAppAd.onResume();
	    if (videoOpened)
		{
			// dialog is null until dialogFunction runs, so it must be called before show().
			dialogFunction();
			dialog.show();
			videoOpened=false;
		}

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Each press builds a new Dialog and replaces the reference to the earlier one.
			dialogFunction();
			dialog.show();
			// Back is consumed here, so the list stays open under the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Inflates the dialog layout and sets this activity as the click listener of its six views,
	 * but does not show it, so callers must call show(). A new Dialog is made on each call.
	 */
	public void dialogFunction()
	{
		dialog = new Dialog(SecondActivity.this);
		dialog.setTitle("More Apps"); 
		dialog.setContentView(R.layout.dialogbar_activity); 
		Button btnExit = dialog.findViewById(R.id.exit);
		LinearLayout layoutmovies = dialog.findViewById(R.id.movielayout);
		LinearLayout layoutvideo = dialog.findViewById(R.id.videolayout);
		Button moreapp = dialog.findViewById(R.id.moreappbutton);
		Button rate = dialog.findViewById(R.id.ratethisapp);
		Button share = dialog.findViewById(R.id.share);
        layoutmovies.setOnClickListener(this);
        layoutvideo.setOnClickListener(this);
        btnExit.setOnClickListener(this);
        moreapp.setOnClickListener(this);
        rate.setOnClickListener(this);
        share.setOnClickListener(this);
	}
	@Override
	public void onClick(View arg0)
	{
		// Views are matched by id, and an id not listed here does nothing.
		if (arg0.getId()==R.id.exit)
		{
			startAppAd.showAd();
			startAppAd.loadAd();
			  // CLEAR_TOP removes the activities above FirstActivity, and the EXIT extra makes
			  // FirstActivity finish itself.
			  Intent intent = new Intent(getApplicationContext(), FirstActivity.class);
	         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	         intent.putExtra("EXIT", true);
	         startActivity(intent);
		}
		else if (arg0.getId()==R.id.movielayout)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.lesbsv"));
			startActivity(intent); 
		}
		else if (arg0.getId()==R.id.videolayout)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.moonsv"));
			startActivity(intent); 
		}
		else if (arg0.getId()==R.id.moreappbutton)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=examplestudio"));
			startActivity(intent); 
		}
		else if (arg0.getId()==R.id.ratethisapp)
		{
			Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.hsvideosl"));
			startActivity(rate); 
		}
		else if (arg0.getId()==R.id.share)
		{
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_EMAIL, new String[]{ "" });
            share.putExtra(Intent.EXTRA_SUBJECT, "For more apps search examplestudio on play store");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/search?q=examplestudio");
            // The chooser asks the user to pick a target app on every share rather than using a
            // default.
            startActivity(Intent.createChooser(share, "Share Via"));
		}
	}
	@Override
	public void onBackPressed() 
	{
	    startAppAd.onBackPressed();
	    Intent i = new Intent(this, FirstActivity.class);

		super.onBackPressed();
		// Return to the existing FirstActivity instead of stacking a new one.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);

	}
	@Override
	public void onPause() {
			MobclickAgent.onPause(this);

			super.onPause();
			startAppAd.onPause();
		}


    /**
     * An inner, non-static class, so getView can read the activity's arrays, context and
     * getLayoutInflater.
     */
    public class MyAdapter extends ArrayAdapter<String>
	{
    	public MyAdapter(Context context, int textViewResourceId, String objects[])
    	{
			super(context, textViewResourceId, objects);
		}
    	@Override
    	public View getView(int position, View convertView, ViewGroup parent)
    	{
    		// A recycled row is reused, and a new row is inflated only when convertView is null.
    		View row =convertView; 
    		if(row ==null)
    		row = getLayoutInflater().inflate(R.layout.rw_itms, parent, false);
    		TextView textName = row.findViewById(R.id.FilePaths);
    		textName.setText(videoName[position]);
    		ImageView imageThumbnail = row.findViewById(R.id.thambnails);	
 	        // An entry "clip1" becomes "drawable/clip1", which getIdentifier resolves in this
 	        // package; a name with no match gives 0, and getDrawable then throws
 	        // Resources.NotFoundException.
 	        String drawable = "drawable/" + videoimageList[position];
 	        int imageResource = context.getResources().getIdentifier(drawable, null, context.getPackageName());
 	        Drawable image = context.getResources().getDrawable(imageResource);
 	        imageThumbnail.setImageDrawable(image);
    		return row;
    	}
    }
}
