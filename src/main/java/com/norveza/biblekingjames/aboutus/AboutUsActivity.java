/*
 * About screen offering three actions: rate the app in the store, share a store link, and send
 * feedback by email. onCreate inflates the layout, sets up an up-navigating toolbar, wires the
 * three rows to static click handlers, and passes the ad container to the ad-holding base class.
 * Rating and feedback catch launch failures and show a message instead of crashing; sharing has no
 * such guard.
 */
package com.norveza.biblekingjames.aboutus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import androidx.core.app.ShareCompat;

import ads.InterstitialAdHolder;

import app.di2.Ids;
import app.di2.Layouts;
import app.di2.Strings;

import app.ui.ToastHelper;

import logging.LogDispatcher;

public final class AboutUsActivity extends InterstitialAdHolder {

	public LinearLayout rateLayout;
	public LinearLayout shareLayout;
	public LinearLayout feedbackLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first, since every later step looks up views in this layout.
		setContentView(Layouts.activityAboutUs);
		setupToolbar();
		setupClickListeners();
		// The view with this id is assumed to be a FrameLayout; another type throws
		// ClassCastException.
		setupAdContainer((FrameLayout) findViewById(Ids.adContainer));
	}

	public final void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(Ids.toolbar);
		setSupportActionBar(toolbar);
		// With no action bar the up arrow is skipped silently rather than failing.
		final ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(true);
		}
	}

	public final void setupClickListeners() {
		// These ids must exist in the layout, or the setOnClickListener calls below throw
		// NullPointerException.
		rateLayout = (LinearLayout) findViewById(Ids.rateLayout);
		shareLayout = (LinearLayout) findViewById(Ids.shareLayout);
		feedbackLayout = (LinearLayout) findViewById(Ids.feedbackLayout);

		// Each lambda forwards the clicked view plus this activity to a static handler.
		rateLayout.setOnClickListener(v -> onRateClicked(AboutUsActivity.this, v));
		shareLayout.setOnClickListener(v -> onShareClicked(AboutUsActivity.this, v));
		feedbackLayout.setOnClickListener(v -> onFeedbackClicked(AboutUsActivity.this, v));
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up navigation behaves like Back, and returning true marks the event as handled.
		onBackPressed();
		return true;
	}

	public static final void onRateClicked(AboutUsActivity activity, View view) {
		try {
			// The market scheme needs an app that handles it; if none does, or anything else
			// throws, the catch logs and shows a toast.
			Intent rateApp = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
			activity.startActivity(rateApp);
		} catch (Exception e) {
			LogDispatcher.instance.warnWithThrowable(activity.getLogTag(), "Failed to start activity to rate app", e);
			ToastHelper.instance.showToast(activity, Strings.rateAppError);
		}
	}

	public static final void onShareClicked(AboutUsActivity activity, View view) {
		activity.shareApp();
	}

	public static final void onFeedbackClicked(AboutUsActivity activity, View view) {
		activity.sendFeedback();
	}

	public final void shareApp() {

		// The text is a web store link built from the package name, so it opens without a store
		// app.
		ShareCompat.IntentBuilder.from(this).setType("text/plain")
				.setChooserTitle(getString(Strings.shareTitle))
				.setText("http://play.google.com/store/apps/details?id=" + getPackageName())
				.startChooser();
	}

	public final void sendFeedback() {
		Intent feedbackEmail = new Intent(Intent.ACTION_SENDTO);
		// The recipient comes from a string resource, so changing the address needs no code
		// change.
		feedbackEmail.setData(Uri.parse("mailto:" + getString(Strings.feedbackEmail)));
		feedbackEmail.putExtra(Intent.EXTRA_SUBJECT, getString(Strings.feedbackSubject));
		try {
			// Wrapping in a chooser lets the user pick an email app; if none can handle mailto, a
			// short toast is shown.
			startActivity(Intent.createChooser(feedbackEmail, getString(Strings.feedbackChooserTitle)));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, getString(Strings.noEmailApp), Toast.LENGTH_SHORT).show();
		}
	}

}
