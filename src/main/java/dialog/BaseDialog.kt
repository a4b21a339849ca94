package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A dialog whose content is a data-bound layout; the binding is ready in initView.
 */
abstract class BaseDialog<T : ViewDataBinding>(context: Context, private val layoutId: Int) :
    Dialog(context) {
    lateinit var binding: T

    /**
     * The two answers a dialog of agreement can give.
     */
    interface Listener {
        fun onAgree()

        fun onRefuse()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
        setContentView(binding.root)
        initView()
    }

    abstract fun initView()
}
