/*
 * Lets the user type a web address, with buttons that insert common address fragments at the
 * cursor, and then opens WebScreenshotsActivity with that address. When that screen returns
 * RESULT_OK with data, its edit_result string is passed on as this activity's own result and this
 * activity finishes. The caller therefore gets the edit directly.
 */
package com.bravotra.puzzlemodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzcommon.util.AppManager
import com.bravotra.puzzlemodel.databinding.ActivityWebPagePuzzleBinding

class InputWebPuzzleActivity : BaseMVVMActivity<ActivityWebPagePuzzleBinding, BaseMVVMViewModel>(),
    View.OnClickListener {
    var intentActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    override fun getLayoutId(): Int? {
        return R.layout.activity_web_page_puzzle
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppManager.getInstance().addActivity(this)
        mVDB.setClickListener(this)
        findViewById<TextView>(R.id.txt_top_title).text = getString(R.string.page_length_screenshot)
        findViewById<ImageView>(R.id.image_return).setOnClickListener { onBackPressed() }
        // Registered once during view setup; cancelled results and results without data are
        // ignored, and this screen stays open.
        intentActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        val editResult = intent.getStringExtra("edit_result")
                        val resultIntent = Intent()
                        resultIntent.putExtra("edit_result", editResult)
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                }
            }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.txt_www -> {
                addEditText("www.")
            }
            R.id.txt_com -> {
                addEditText(".com")
            }
            R.id.txt_http -> {
                addEditText("http://")
            }
            R.id.txt_https -> {
                addEditText("https://")
            }
            R.id.btn_next_photo -> {
                val webAddress = mVDB.editWeb.text.toString().trim()
                // The address is trimmed first, so input made only of spaces is also refused with
                // a toast.
                if (webAddress.isEmpty()) {
                    Toast.makeText(this, "请输入网址", Toast.LENGTH_SHORT).show()
                    return
                }
                val intent = Intent(this, WebScreenshotsActivity::class.java)
                // The target screen reads the address under the key webAddress.
                intent.putExtra("webAddress", webAddress)
                intentActivityResultLauncher?.launch(intent)
            }
        }
    }

    private fun addEditText(it: String) {
        // selectionStart is -1 when the field has no cursor, and that case falls through to
        // append.
        val position = mVDB.editWeb.selectionStart
        val editText = mVDB.editWeb.editableText
        if (position >= 0 && position < editText.length) {
            editText.insert(position, it)
        } else {
            editText.append(it)
        }
    }
}
