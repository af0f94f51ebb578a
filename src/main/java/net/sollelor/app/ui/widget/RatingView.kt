/*
 * Builds a five-star row by inflating a layout into this LinearLayout and binding one checkbox
 * holder per star. The stars are looked up in order from one to five, and each holder is bound as
 * soon as its view is found. Only when all five are found is starBindings set and a change
 * listener attached to every star's checkbox. If any lookup fails, construction throws an
 * exception naming that star's id. The rating field and getStarCount expose the current value.
 */
package net.sollelor.app.ui.widget

import app.helper.MiscUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.HolderBinding
import helper.AppHelpers
import com.photobackup.restore.device.image.contacts.recovery.R
import app.filedetail.CheckedChangeHandler
import holder.CheckBoxHolder
import app.unzip.task.CheckedChangeListener

class RatingView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
	
	/**
	 * Assigned only at the end of a fully successful lookup chain. Any failure throws first, so a
	 * constructed view always has it set.
	 */
	lateinit var starBindings: HolderBinding
	/**
	 * Starts at INITIAL_RATING (0). It is a public field, and getStarCount returns it unchanged.
	 */
	@JvmField
	var rating = INITIAL_RATING
	
	private fun initViews() {
        val inflater = LayoutInflater.from(context)
		
		inflater.inflate(R.layout.db, this)
		// Bind each star, remembering the id to report if one is missing
		var missingId = R.id.ratingStar1
		// The lookups search this view's own children, which exist only because the inflate call
		// above attached them.
		val starView1 = AppHelpers.findChildViewById(R.id.ratingStar1, this)
		if (starView1 != null) {
			val starOne = CheckBoxHolder.bind(starView1)
			missingId = R.id.ratingStar2
			val starView2 = AppHelpers.findChildViewById(R.id.ratingStar2, this)
			if (starView2 != null) {
				val starTwo = CheckBoxHolder.bind(starView2)
				missingId = R.id.ratingStar3
				val starView3 = AppHelpers.findChildViewById(R.id.ratingStar3, this)
				if (starView3 != null) {
					val starThree = CheckBoxHolder.bind(starView3)
					missingId = R.id.ratingStar4
					val starView4 = AppHelpers.findChildViewById(R.id.ratingStar4, this)
					if (starView4 != null) {
						val starFour = CheckBoxHolder.bind(starView4)
						missingId = R.id.ratingStar5
						val starView5 = AppHelpers.findChildViewById(R.id.ratingStar5, this)
						if (starView5 != null) {
							val starFive = CheckBoxHolder.bind(starView5)
							starBindings = HolderBinding(this, starOne, starTwo, starThree, starFour, starFive)
							
							// Each star gets its own listener object built with this view. Star
							// one's listener is set through the local holder, and the other four
							// go through starBindings, which holds the same holders. Stars three
							// and four use listener classes that also take the argument 1.
							starOne.checkBox.setOnCheckedChangeListener(
					            RatingSetOneListener(this)
					        )
							
							starBindings.slotTwo.checkBox.setOnCheckedChangeListener(
					            RatingSetTwoListener(this)
					        )
							
							starBindings.slotThree.checkBox.setOnCheckedChangeListener(
								CheckedChangeHandler(this, 1)
							)
							
							starBindings.slotFour.checkBox.setOnCheckedChangeListener(
					            CheckedChangeListener(this, 1)
					        )
							
							starBindings.slotFive.checkBox.setOnCheckedChangeListener(
					            RatingSetFiveListener(this)
					        )
							return
						}
					}
				}
			}
		}
		// For example, if stars one to three are found but ratingStar4 is missing, missingId is
		// still ratingStar4 and its name goes into the message.
		val resourceName = resources.getResourceName(missingId)
		throw NullPointerException(
			MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resourceName
		)
	}
	
	/**
	 * Returns the rating field as it stands.
	 */
	fun getStarCount() = rating
	
	/**
	 * Runs the star setup at construction, so every constructor overload produces a fully wired
	 * row or throws.
	 */
	init {
		initViews()	
	}
	
	companion object {
		const val INITIAL_RATING = 0
	}
}
