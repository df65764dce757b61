// Stand-in for the Kotlin Android Extensions synthetic views of fragment_update_successfully (the compiler plugin cannot run here).
package kotlinx.android.synthetic.main.fragment_update_successfully

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.widgets.LanguageChangedTextView

val Fragment.btn_done: LanguageChangedTextView get() = requireView().findViewById(R.id.btn_done)
val Fragment.iv_back: ImageView get() = requireView().findViewById(R.id.iv_back)
val Fragment.tv_tip: TextView get() = requireView().findViewById(R.id.tv_tip)
val Fragment.tv_version_number: TextView get() = requireView().findViewById(R.id.tv_version_number)
