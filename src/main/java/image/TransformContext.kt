package image

import android.content.Context
import android.content.ContextWrapper

// The app's own class (not Glide's): the context its transformations run in.
open class TransformContext(base: Context) : ContextWrapper(base)
