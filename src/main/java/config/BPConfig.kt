package config

/**
 * App-wide values set at start: the name shown on the policy text and the home page.
 */
object BPConfig {
    var appName: String = ""
}
