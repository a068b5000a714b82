package verseoftheday;

import com.norveza.biblekingjames.dailyverse.DailyVerseActivity;

import app.di2.ActivityLauncher;

import viewmodel.ViewModelFactory;

/**
 * Injects the navigator and the view model factory of the daily verse screen.
 */
public abstract class DailyVerseActivityInjector {
   public static void injectNavigator(DailyVerseActivity instance, ActivityLauncher navigator) {
      instance.navigator = navigator;
   }

   public static void injectViewModelFactory(DailyVerseActivity instance, ViewModelFactory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
