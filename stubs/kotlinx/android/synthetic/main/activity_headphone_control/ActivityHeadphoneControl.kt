// Stand-in for the Kotlin Android Extensions synthetic views of activity_headphone_control (the compiler plugin cannot run here).
package kotlinx.android.synthetic.main.activity_headphone_control

import android.app.Activity
import android.widget.ImageView
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.quaderia.campfire.R

val Activity.sw_headphone_control: Switch get() = findViewById(R.id.sw_headphone_control)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.rv_headphone_control: RecyclerView get() = findViewById(R.id.rv_headphone_control)
