package unnamed

/** Where a tab's page load is: nothing loading, loading, or finished (the last page is shown). */
enum class LoadingState {
    IDLE,
    LOADING,
    FINISHED,
}
