/*
 * Runs the main screen, a drawer layout that hosts three fragments: a playlist drawer, a video
 * list in the content frame and a favorites drawer. onCreate starts push notifications and
 * analytics and sets the app language before inflating the layout. It then links the fragments to
 * this activity, loads saved favorites, shows the first playlist and refreshes the feed. It warns
 * when offline and loads an interstitial ad that shows as soon as it arrives. Playlist choices and
 * searches come back through the listener callbacks. Search results arrive in onConnectionDone as
 * a JSON array, which is wrapped in a temporary playlist. Which side each drawer opens from
 * depends on the app language.
 */
package com.fendevo.membership;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.elritor.lib.InternetConnections.ConnectionController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.fendevo.membership.Controllers.ResposeProcessor;
import com.fendevo.membership.Model.Favorites;
import com.fendevo.membership.Model.PlayList;
import com.fendevo.membership.Model.Video;
import com.fendevo.membership.Ui.UiFavorites;
import com.fendevo.membership.Ui.UiPlayListsView;
import com.fendevo.membership.Ui.UiVideosList;
import com.onesignal.OneSignal;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_MainView extends FragmentActivity implements
		UiPlayListsView.onPlayListViewListener,ConnectionController.onConnectionController,UiVideosList.OnUiVideosListListener
{
	DrawerLayout drawer_layout;
	UiPlayListsView uiPlayListsView;
	UiVideosList uiVideosList;
	UiFavorites uiFavorites;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// OneSignal is initialised here and again at the end of onCreate, where the
		// notification-opened handler is registered.
		OneSignal.startInit(this).init();
		// Get tracker.
		Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName("MainActivity");

		// Send a screen view.
		t.send(new HitBuilders.ScreenViewBuilder().build());

		// Must precede setContentView so the inflated views use the chosen locale.
		initLang();

		setContentView(R.layout.act_main_view);

		// avoid screen to get asleep
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		drawer_layout = (DrawerLayout) this
				.findViewById(R.id.drawer_layout);

		// A transparent floating button in the bottom-right corner opens the options menu, giving
		// access to the menu items from the main screen.
		FloatingActionButton fabButton = new FloatingActionButton.Builder(this)
        .withDrawable(getResources().getDrawable(R.drawable.ic_action_overflow))
        .withButtonColor(Color.TRANSPARENT)
        .withGravity(Gravity.BOTTOM | Gravity.RIGHT)
        .withMargins(0, 0, 0, 16)
        .create();
		fabButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
					{
					openOptionsMenu();
				}
			});

		// The fragments are found by id in the inflated layout, so these lookups only work after
		// setContentView.
		uiPlayListsView = (UiPlayListsView) getSupportFragmentManager()
				.findFragmentById(R.id.uiPlayListsView);
		// The playlist fragment gets the drawer and this activity as listener, so its choices,
		// searches and drawer requests reach the @Override callbacks below.
		uiPlayListsView.setDrawer_layout(drawer_layout);
		uiPlayListsView.setListener(this);

		uiVideosList = (UiVideosList) getSupportFragmentManager()
				.findFragmentById(R.id.content_frame);
		uiVideosList.setListener(this);

		uiFavorites = (UiFavorites) getSupportFragmentManager()
				.findFragmentById(R.id.uiFavorites);
		// Loads every saved favorite into the favorites drawer; onResume repeats this so changes
		// made on other screens appear on return.
		uiFavorites.showVideos((ArrayList) Favorites
				.listAll(Favorites.class));

		// Shows the first playlist immediately, then requests a fresh feed over the network.
		uiPlayListsView.showFirstPlayList();
		uiPlayListsView.getFeedFromInternet();
		// Each network type is null-checked because getNetworkInfo can return null for a type the
		// device lacks; the alert appears only when neither Wi-Fi nor mobile data is connected.
		final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		final NetworkInfo datac = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// offer to exit when neither Wi-Fi nor mobile data is connected
		if (!((wifi != null && wifi.isConnected())
				|| (datac != null && datac.isConnected())))
			{
			// The dialog's only button finishes the activity.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Alerta");
			alertDialog.setMessage("NO INTERNET CONNECTION");
			alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "EXIT", new DialogInterface.OnClickListener()
				{

					public void onClick(DialogInterface dialog, int id)
						{
						Act_MainView.this.finish();
					}
				});
			alertDialog.show();
		 }
		
		
		 // load an interstitial ad
		 AdRequest adRequest = new AdRequest.Builder().build();
		 
		    // Prepare the Interstitial Ad
		    interstitial = new InterstitialAd(this);
		    // Insert the Ad Unit ID
		    interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
		 
		 // The listener is attached right after loadAd, and onAdLoaded calls displayInterstitial,
		 // so the ad appears as soon as it finishes loading.
		 interstitial.loadAd(adRequest);
		    // Prepare an Interstitial Ad Listener
		    interstitial.setAdListener(new AdListener()
		    {
		        @Override
				public void onAdLoaded()
		        {
		            // Call displayInterstitial() function
		            displayInterstitial();
		        }
		    });
		
		    
		 // Register the handler for opened notifications
		    OneSignal.startInit(this).setNotificationOpenedHandler(new ExampleNotificationOpenedHandler()).init();
		
		 		
	}
	
	/**
	 * Shared by onCreate and onBackPressed, each of which replaces it with a new instance;
	 * displayInterstitial acts on whichever instance is current.
	 */
	private InterstitialAd interstitial;
	 /**
	  * Calls show only after isLoaded returns true.
	  */
	 public void displayInterstitial()
	 {
		    // If Ads are loaded, show Interstitial else show nothing.
		    if (interstitial.isLoaded())
		    {
		        interstitial.show();
		    }
	 }
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
		{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
		{
		// Handle action bar item clicks here.
		switch (item.getItemId())
			{
			case R.id.envivo :
				Intent envivo_ = new Intent(this, YouTubeLive.class);
				startActivity(envivo_);
				break;
			case R.id.refresh :
				// Refresh repeats the same feed request that onCreate makes.
				uiPlayListsView.getFeedFromInternet();
				break;
			case R.id.compartir :
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "Mira la aplicacion que encrontre de Gran Arena Membership para telefonos Android " +

                "https://play.google.com/store/apps/details?id=com.fendevo.membership";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Compartir via"));

				// The share case returns true directly and skips super, while the other cases
				// break and fall through to super.
				return true;
			case R.id.contact_us :
				Intent i = new Intent(this, Act_AboutApp.class);
				startActivity(i);
				break;
			default :
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Same locale setup as in Act_AboutApp, driven by R.string.app_lang.
	 */
	private void initLang()
		{
		String language = getString(R.string.app_lang);
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	@Override
	public void onChoosePlayListWithVideos(PlayList playList)
		{
		uiVideosList.showVideos(playList);
		// Closes the drawers after the list is updated so the chosen playlist's videos are
		// visible.
		drawer_layout.closeDrawers();

		Log.d("Act_MainView", "onChoosePlayListWithVideos");
	}

	@Override
	public void onSearchStarted(String saerchWord)
		{
		drawer_layout.closeDrawers();
		// The search shows a loading dialog that cannot be cancelled and names the search word,
		// and this activity receives the connection callbacks.
		ConnectionController connection = new ConnectionController(this, 1500);
		connection.setLoadingDialogCancelableStatus(false);
		connection.setLoadingDialogMSG(getString(R.string.searching_for)
				+ " " + saerchWord + " ...");
		connection.setOnConnectionDone(this);

		connection.setShowLoadingDialog(true);
		
		String link = null;
		try
			{
			// Builds SEARCH_URL?id=CHANNEL_ID&search_word=…, with the word URL-encoded as UTF-8;
			// for example "rock and roll" becomes "rock+and+roll".
			link = getString(R.string.SEARCH_URL) + "?id="
					+ getString(R.string.CHANNEL_ID) + "&search_word="
					+ URLEncoder.encode(saerchWord, "UTF-8");
		} catch (UnsupportedEncodingException e)
			{
			e.printStackTrace();
		}

		connection.startGetConnectoin(link);

	}

	@Override
	public void onConnectionDone(int code, String response, HttpResponse httpResponse)
		{
		try
			{
			// The response must be a JSON array of videos; a parse failure is only logged, and the
			// video list keeps its previous content.
			JSONArray videos = new JSONArray(response);
			ArrayList<Video> p = ResposeProcessor.getVideos(videos, "01", this);
			// The results go into a new PlayList titled with R.string.Search_Result, which the
			// video list shows like any other playlist.
			PlayList pl = new PlayList(this);
			pl.title = getString(R.string.Search_Result);
			pl.videos = p;
			uiVideosList.showVideos(pl);
		} catch (JSONException e)
			{
			e.printStackTrace();
		}

	}

	@Override
	public void onConnectionError(int code, String response)
		{
		Log.d("Act_MainView", "onConnectionError");
	}

	@Override
	public void onConnectionStarted(int code, String response)
		{
		Log.d("Act_MainView", "onConnectionStarted");

	}

	@Override
	public void openMenu()
		{
		// For "en" the playlist drawer opens from the left and favorites from the right; for any
		// other language the sides are swapped, matching openFavos.
		if (getString(R.string.app_lang).equals("en"))
			{
			drawer_layout.openDrawer(Gravity.LEFT);

		} else
			{
			drawer_layout.openDrawer(Gravity.RIGHT);

		}
	}

	@Override
	public void openFavos()
		{
		if (getString(R.string.app_lang).equals("en"))
			{
			drawer_layout.openDrawer(Gravity.RIGHT);
		} else
			{
			drawer_layout.openDrawer(Gravity.LEFT);
		}
	}

	@Override
	protected void onResume()
		{
		super.onResume();
		// The null check covers onResume running before the fragment field has been assigned.
		if (uiFavorites != null)
			uiFavorites.showVideos((ArrayList) Favorites
					.listAll(Favorites.class));
	}
	
	@Override
	public void onBackPressed()
		{
			// Back asks for confirmation, and only "Si" finishes the activity; "No" just dismisses
			// the dialog.
			new AlertDialog.Builder(this)
					.setTitle("Alerta!")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setMessage("Estas seguro que quieres salir?")
					.setCancelable(false)
					.setPositiveButton("Si",
							new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int id)
										{
										// To finish the current activity
										Act_MainView.this.finish();
									}
								}).setNegativeButton("No", null).show();
			
			 // Whatever the answer, a new interstitial is loaded and shown as soon as it is ready.
			 AdRequest adRequest = new AdRequest.Builder().build();
			 
			    // Prepare the Interstitial Ad
			    interstitial = new InterstitialAd(this);
			    // Insert the Ad Unit ID
			    interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
			 
			    interstitial.loadAd(adRequest);
			    // Prepare an Interstitial Ad Listener
			    interstitial.setAdListener(new AdListener()
			    {
			        @Override
					public void onAdLoaded()
			        {
			            // Call displayInterstitial() function
			            displayInterstitial();
			        }
			    });
		}
	
	public class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
  	  @Override
  	  public void notificationOpened(String message, JSONObject additionalData, boolean isActive) {
  	      // Logs the selected button id when actionSelected is present, then the full payload;
  	      // nothing else is done with the notification.
  	      if (additionalData != null) {
  	          try {
  	              if (additionalData.has("actionSelected"))
					Log.d("OneSignalExample", "OneSignal notification button with id " + additionalData.getString("actionSelected") + " pressed");
				   Log.d("OneSignalExample", "Full additionalData:\n" + additionalData.toString());
			    } catch (Throwable t) {
				   t.printStackTrace();
			   }
  	      }
  	  }
  	}
	
	/**
	 * Same check-and-show logic as displayInterstitial, on the same shared field.
	 */
	public void displayInterstitial1()
	 {
		    // If Ads are loaded, show Interstitial else show nothing.
		    if (interstitial.isLoaded())
		    {
		        interstitial.show();
		    }
	 }
	
}
