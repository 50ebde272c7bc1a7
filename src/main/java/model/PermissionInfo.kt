package model

// A permission an app requests; status 1 means granted
class PermissionInfo(val name: String, val status: Int) {
    val label: String
        get() = name.substringAfterLast('.').replace('_', ' ')
}
