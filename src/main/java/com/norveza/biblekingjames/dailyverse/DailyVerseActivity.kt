/*
 * Shows the day's verse from a DailyVerseViewModel built by the injected factory. onCreate
 * collects the model's state flow into two text views. The button opens the verse and then the
 * main screen. The model's onStart and onStop follow the activity's own, and one MainScope carries
 * both the collection and the click work until onDestroy cancels it.
 */
package com.norveza.biblekingjames.dailyverse

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ads.InterstitialAdHolder
import app.di2.ActivityLauncher
import app.state.UiState
import com.norveza.biblekingjames.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import verseoftheday.DailyVerseViewModel
import viewmodel.ViewModelFactory

/**
 * The day's verse, opened from the drawer or from the daily notification; the button reads it in
 * its chapter.
 */
class DailyVerseActivity : InterstitialAdHolder() {
    /**
     * Both fields must be set before onCreate runs, since onCreate reads viewModelFactory and the
     * click handler reads navigator.
     */
    lateinit var navigator: ActivityLauncher
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: DailyVerseViewModel
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_verse)
        setupToolbar(R.string.daily_verse_title)

        viewModel = ViewModelProvider(this, viewModelFactory).get(DailyVerseViewModel::class.java)
        val reference = findViewById<TextView>(R.id.daily_verse_reference)!!
        val text = findViewById<TextView>(R.id.daily_verse_text)!!
        // A null state or any status other than INFO or ERROR falls through the when and leaves
        // the views as they are.
        viewModel.state.onEach { state ->
            when (state?.status) {
                UiState.INFO -> {
                    reference.text = state.data?.first
                    text.text = state.data?.second
                }
                // On error only the text view gets the message; the reference keeps whatever it
                // showed.
                UiState.ERROR -> text.setText(R.string.daily_verse_failed)
            }
        }.launchIn(scope)
        findViewById<View>(R.id.daily_verse_open)!!.setOnClickListener {
            scope.launch {
                viewModel.openVerse()
                // This runs only after openVerse returns. CLEAR_TOP with SINGLE_TOP brings an
                // existing main screen to the front and closes the screens above it, instead of
                // starting a second one.
                navigator.openMain(this@DailyVerseActivity, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Cancelling stops the state collection and drops any click whose openVerse has not
        // finished.
        scope.cancel()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
