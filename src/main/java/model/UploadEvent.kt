package model

// Posted on EventBus when the Drive sign-in, folder or upload state changes
class UploadEvent(val type: String)
