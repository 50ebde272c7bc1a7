package app.backup.fragment

import helpers.ActionHelper

class EmptyActionCallback internal constructor() : ActionHelper.ActionCallback {
    override fun onCompleted() {}
}
