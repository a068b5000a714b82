/*
 * Finds every control of the settings screen once, at construction, in the activity's current
 * layout, so it must be built after the content view is set. A missing id throws straight away
 * through the non-null assertion instead of failing later when the control is used.
 */
package settingsscreen

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import app.di2.Ids
import app.di2.Strings
import base.HolderContract

/** The views of the settings screen. */
class SettingsView(activity: Activity) : HolderContract {
    val textSizeValue: TextView = activity.findViewById<TextView>(Ids.textSizeValue)!!
    val textSize: SeekBar = activity.findViewById<SeekBar>(Ids.textSize)!!
    val nightMode: CompoundButton = activity.findViewById<CompoundButton>(Ids.nightMode)!!
    val animations: CompoundButton = activity.findViewById<CompoundButton>(Ids.animations)!!
    val keepScreenOn: CompoundButton = activity.findViewById<CompoundButton>(Ids.keepScreenOn)!!
    val dailyVerse: CompoundButton = activity.findViewById<CompoundButton>(Ids.dailyVerse)!!
    val dailyVerseTime: TextView = activity.findViewById<TextView>(Ids.dailyVerseTime)!!
    val backup: View = activity.findViewById<View>(Ids.backup)!!
    val restore: View = activity.findViewById<View>(Ids.restore)!!

    fun showTextSize(percent: Int) {
        // The percent is formatted into the settingsTextSize string. SettingsPresenter passes the
        // seek-bar progress plus MIN_TEXT_SIZE, so a progress of 30 is shown as 80.
        textSizeValue.text = textSizeValue.context.getString(Strings.settingsTextSize, percent)
    }
}
