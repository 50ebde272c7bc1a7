/*
 * Action callback that does nothing when the action completes.
 */
package app.backup.fragment

import app.base.BaseActivity

class DownloadDoneCallback : BaseActivity.ActionCallback {
    override fun onCompleted() {
        // no-op
    }
}
