/*
 * Provides an action callback whose completion handler does nothing.
 */
package app.backup.fragment

import app.base.BaseActivity

/**
 * Internal constructor limits creation to this module.
 */
class EmptyActionCallback internal constructor() : BaseActivity.ActionCallback {
    override fun onCompleted() {}
}
