package settingsscreen

import android.widget.CompoundButton
import android.widget.SeekBar
import app.pages.DisplayOptions
import app.settings.SettingsStream
import base.BasePresenter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the display options, the text size in percent of the default and the three flags that the
 * reader uses (the fourth has no use and no switch), and saves each change made in the views.
 */
class SettingsPresenter @JvmOverloads constructor(
    source: SettingsStream,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BasePresenter<SettingsStream, SettingsView>(source, dispatcher) {

    override fun attachView(view: SettingsView) {
        super.attachView(view)
        scope.launch {
            val options = model.fetchCurrent() ?: DisplayOptions()
            view.showTextSize(options.textSize)
            view.textSize.progress = options.textSize - MIN_TEXT_SIZE
            view.nightMode.isChecked = options.nightMode
            view.animations.isChecked = options.animations
            view.keepScreenOn.isChecked = options.keepScreenOn
            // Listeners come after the shown values, so showing them saves nothing.
            view.textSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    view.showTextSize(progress + MIN_TEXT_SIZE)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    scope.launch { model.applyTextSize(seekBar.progress + MIN_TEXT_SIZE) }
                }
            })
            view.nightMode.onChange { model.applyNightMode(it) }
            view.animations.onChange { model.applyAnimations(it) }
            view.keepScreenOn.onChange { model.applyKeepScreenOn(it) }
        }
    }

    private fun CompoundButton.onChange(apply: suspend (Boolean) -> Unit) {
        setOnCheckedChangeListener { _, checked -> scope.launch { apply(checked) } }
    }

    companion object {
        /** The seek bar runs from 0 to 150, for 50 to 200 percent. */
        const val MIN_TEXT_SIZE = 50
    }
}
