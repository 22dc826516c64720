package unnamed

/** The chrome client's settings input (c.profileStore in the activity graph). Stored only. */
class AppState
