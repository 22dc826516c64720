package unnamed

/** The answer to a PermissionAsk. */
fun interface PermissionResultCallback {
    fun onResult(allGranted: Boolean, granted: List<String>, denied: List<String>)
}
