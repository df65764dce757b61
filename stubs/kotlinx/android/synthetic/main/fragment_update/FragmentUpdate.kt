// Stand-in for the Kotlin Android Extensions synthetic views of fragment_update (the compiler plugin cannot run here).
package kotlinx.android.synthetic.main.fragment_update

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.widgets.LanguageChangedTextView

val Fragment.btn_update_now: LanguageChangedTextView get() = requireView().findViewById(R.id.btn_update_now)
val Fragment.iv_back: ImageView get() = requireView().findViewById(R.id.iv_back)
val Fragment.cover: View get() = requireView().findViewById(R.id.cover)
val Fragment.tv_update_version_number: TextView get() = requireView().findViewById(R.id.tv_update_version_number)
