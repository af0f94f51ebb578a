package androidx.viewpager2.widget

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

// The app's own view binding under a minified name (not ViewPager2's): one folder of the archive
// path bar (R.layout.au), its name (btnDir) and the arrow after it (dirJt).
class new__2(rootView: LinearLayout, @JvmField val if__4: TextView, @JvmField val for__4: ImageView)
