package app.filedetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.OnClickDispatcher
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.ui.widget.RatingView

// The rating dialog: five stars (RatingView), a submit button that takes the count
// (OnClickDispatcher 10) and a close button (ActivityClickListener2 13).
class RateDialog(context: Context) : BaseDialog(context) {

    // The views of R.layout.rate_dialog
    class Binding(
        val root: View,
        val contentGroup: RatingView,
        val closeView: View,
        val submitView: TextView
    )

    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = LayoutInflater.from(context).inflate(R.layout.rate_dialog, null, false)
        binding = Binding(
            view,
            view.findViewById(R.id.dialog_rating_rating_view),
            view.findViewById(R.id.btnClose),
            view.findViewById(R.id.submit)
        )
        setContentView(view)
        super.onCreate(savedInstanceState)
        binding.closeView.setOnClickListener(ActivityClickListener2(this, 13))
        binding.submitView.setOnClickListener(OnClickDispatcher(this, 10))
    }
}
