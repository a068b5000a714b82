package app.external

import android.content.Context
import app.bible.data.AssetBibleSource

/** The name the DI module builds AssetBibleSource under. */
class TranslationLoader(context: Context) : AssetBibleSource(context)
