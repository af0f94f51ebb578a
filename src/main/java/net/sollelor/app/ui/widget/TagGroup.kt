package net.sollelor.app.ui.widget

import android.content.Context
import android.util.AttributeSet

// The row of tags the search page shows its past searches in: the tag group of the registry's
// AndroidTagGroup library (me.gujun.android.taggroup), under the name the app's layouts and
// bindings use.
class TagGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : me.gujun.android.taggroup.TagGroup(context, attrs)
