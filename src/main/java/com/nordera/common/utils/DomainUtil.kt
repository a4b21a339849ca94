package com.nordera.common.utils

import android.app.Activity
import android.util.Log
import com.bravotra.domain.DomainManager
import androidx.lifecycle.MutableLiveData

/**
 * Checks a fixed list of domains through DomainManager and keeps the URL to use for each, starting
 * from built-in defaults. init must run first, because it sets up the manager that startCheck
 * uses. When the test finishes, each domain that passed replaces its default URL and each one that
 * failed is recorded. The overall outcome is then published on the main thread through
 * domainResult. The getters return the current URLs, so calls made before the test ends see the
 * defaults or whatever the setters stored.
 */
object DomainUtil {
    private lateinit var dManager: DomainManager

    private var icvApi = "https://image-api.example"
    private var certificate = "https://cert-api.example"

    private val domains: Array<DomainManager.Domain> = arrayOf(
        DomainManager.Domain.iconvert_api_xunjietupian_com,
        DomainManager.Domain.certificate_yiyongcad_com,
    )

    private var badDomains: ArrayList<String> = arrayListOf()

    val domainResult = MutableLiveData<Boolean>()

    /**
     * 开始域名检测，结束后在主线程发布结果
     */
    private fun startCheck(activity: Activity) {
        dManager.startDomainTest {
            for (domain in domains) {
                val domainUrl = dManager.getDomainUrl(domain)
                // The pair's second value is the check result. A failed domain keeps its previous
                // URL.
                if (!domainUrl.second) {
                    badDomains.add(domainUrl.first)
                    Log.w("qzh", "badDomains: ${domainUrl.first}")
                    continue
                }
                when (domain) {
                    DomainManager.Domain.iconvert_api_xunjietupian_com -> {
                        icvApi = domainUrl.first
                        Log.d("qzh", "icvApi: $icvApi")
                    }
                    DomainManager.Domain.certificate_yiyongcad_com -> {
                        certificate = domainUrl.first
                        Log.d("qzh", "certificate: $certificate")
                    }
                    else -> {}
                }
            }

            // LiveData.setValue must run on the main thread, hence the switch before publishing.
            activity.runOnUiThread {
                if (badDomains.isEmpty()) {
                    // The result is true only when the bad-domain list is empty.
                    domainResult.setValue(true)
                } else {
                    domainResult.setValue(false)
                }

            }
        }
    }

    fun init (activity: Activity, productId: String) {
        dManager = DomainManager.INSTANCE
        dManager.setHttps(true)
        dManager.setDomainTargets(*domains)
        startCheck(activity)
    }


    /**
     * 以下为域名对应的请求结果
     */

    fun getIcvApi(): String {
        return icvApi
    }

    fun setIcvApi(icvApi: String) {
        this.icvApi = icvApi
    }

    fun getCertificate(): String {
        return certificate
    }

    fun setCertificate(certificate: String) {
        this.certificate = certificate
    }

}
