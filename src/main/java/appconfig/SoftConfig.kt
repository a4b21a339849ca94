package appconfig

import config.BPConfig

/**
 * The product's identity as the policy pages ask for it: its name.
 */
class SoftConfig private constructor() {
    fun getSoftName(): String = BPConfig.appName

    companion object {
        val config = SoftConfig()
    }
}
