package ca.evratec.wlednativeandroid.model

/**
 * The update channel a device follows. UNKNOWN is what devices stored before a channel was chosen
 * read as.
 */
enum class Branch {
    UNKNOWN,
    STABLE,
    BETA,
}
