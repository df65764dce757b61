// Stand-in for the Kotlin Android Extensions synthetic views of fragment_updating (the compiler plugin cannot run here).
package kotlinx.android.synthetic.main.fragment_updating

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.widgets.LanguageChangedTextView

val Fragment.btn_update_cancel: LanguageChangedTextView get() = requireView().findViewById(R.id.btn_update_cancel)
val Fragment.iv_back: ImageView get() = requireView().findViewById(R.id.iv_back)
val Fragment.tv_update_progress_tips: LanguageChangedTextView get() = requireView().findViewById(R.id.tv_update_progress_tips)
val Fragment.pb_update: ProgressBar get() = requireView().findViewById(R.id.pb_update)
