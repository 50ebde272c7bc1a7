package app.backup.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import model.AppInfo

// A sheet of actions on one app or file, which comes as JSON in its arguments;
// a tap on an action hands its number on and closes the sheet
abstract class ActionSheetDialog(@LayoutRes private val layout: Int, private val bundleKey: String) : DialogFragment() {
    protected val appInfo: AppInfo by lazy {
        Gson().fromJson(requireArguments().getString(bundleKey), AppInfo::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    // A sheet along the bottom, as wide as the screen (the dialog would wrap its 0dp-wide rows to nothing)
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    protected fun onTap(view: View, action: Int) = view.setOnClickListener {
        onAction(action)
        dismiss()
    }

    protected abstract fun onAction(action: Int)
}
