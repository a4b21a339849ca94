package dialog

import android.content.Context
import app.databinding2.AgreementDialogBinding
import com.selledex.hypereraser.R

/**
 * Asks for the storage permission before the photo picker opens; agree and refuse close it and
 * tell the listener.
 */
class PrivacyDialog(context: Context, private val listener: BaseDialog.Listener) :
    BaseDialog<AgreementDialogBinding>(context, R.layout.dialog_permission) {

    override fun initView() {
        setCancelable(false)
        binding.firstText.setOnClickListener {
            dismiss()
            listener.onAgree()
        }
        binding.secondText.setOnClickListener {
            dismiss()
            listener.onRefuse()
        }
    }
}
