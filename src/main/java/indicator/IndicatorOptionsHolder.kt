package indicator

import indicator.IndicatorOptions

// The app's own class (not Play Core's): holds the indicator options.
class IndicatorOptionsHolder(@JvmField val options: IndicatorOptions)
