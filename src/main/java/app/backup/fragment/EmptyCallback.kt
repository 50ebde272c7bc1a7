/*
 * Action callback whose completion hook is empty, for callers needing one.
 */
package app.backup.fragment

import app.base.BaseActivity

class EmptyCallback : BaseActivity.ActionCallback{
    override fun onCompleted() {
      //do nothing
    }
}
