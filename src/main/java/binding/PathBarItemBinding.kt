package binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

// The app's own view binding (not ViewPager2's): one folder of the archive
// path bar (R.layout.au), its name (btnDir) and the arrow after it (dirJt).
class PathBarItemBinding(rootView: LinearLayout, @JvmField val btnDir: TextView, @JvmField val dirJt: ImageView)
