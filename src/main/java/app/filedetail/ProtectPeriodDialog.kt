package app.filedetail

import android.os.Bundle
import app.ui.handlers.ActionClickListener
import app.ui.handlers.MultiActionClickListener
import app.ui.handlers.RecoverClickListener
import app.views.DialogPeriodBinding
import kotlin.jvm.internal.Ref
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.utils.getProtectPeriodDays

// The protection period dialog: how many days deleted files are kept. One less and one more
// change the shown count; save stores it and runs the action (the page's period line).
class ProtectPeriodDialog(activity: FileProtectActivity, val action: (() -> Unit)?) : BaseDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = DialogPeriodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        val counter = Ref.IntRef()
        counter.element = getProtectPeriodDays()
        applyCount(binding, counter)
        binding.dayReduce.setOnClickListener(RecoverClickListener(4, counter, binding))
        binding.dayAdd.setOnClickListener(MultiActionClickListener(5, counter, binding))
        binding.savePeiZhi.setOnClickListener(ActionClickListener(4, counter, this))
    }

    companion object {
        // Shows the count; a period is one day at least
        @JvmStatic
        fun applyCount(binding: DialogPeriodBinding, counter: Ref.IntRef) {
            binding.periodDay.text = counter.element.toString()
            binding.dayReduce.isEnabled = counter.element > 1
        }

        @JvmStatic
        fun bindItem(binding: DialogPeriodBinding, counter: Ref.IntRef) = applyCount(binding, counter)
    }
}
