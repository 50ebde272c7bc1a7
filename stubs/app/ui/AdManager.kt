// Stand-in for the app's ad network (ads are not rebuilt here): no ad is loaded,
// so an ad "shown" completes its callback at once
package app.ui

import android.app.Activity
import app.base.BaseActivity

class AdManager {
    fun showAd(activity: Activity, callback: BaseActivity.ActionCallback) {
        callback.onCompleted()
    }

    companion object {
        val instance: AdManager? = AdManager()
    }
}
