package endpoint

import com.nordera.common.utils.DomainUtil

/**
 * Where the app's service and its policy pages live. The system property "hypereraser.server"
 * (for example http://127.0.0.1:8080) points both at another host; tests and the start set it to
 * the stand-in on this machine.
 */
object EndpointProvider {
    private fun server(): String? = System.getProperty("hypereraser.server")

    fun baseUrl(): String = (server() ?: DomainUtil.getIcvApi()).trimEnd('/') + "/"

    fun policyHost(): String = server()?.trimEnd('/') ?: "https://h5.policy.example"
}
