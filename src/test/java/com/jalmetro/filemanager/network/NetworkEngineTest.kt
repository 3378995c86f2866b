/*
 * Talks to a local stub server in place of the remote service. Each test starts it on a free port,
 * points HttpEngine's base and IP URLs at it through KVUtils and stops it afterwards. Listener
 * callbacks write into result, and awaitResult polls until one has.
 */
package com.jalmetro.filemanager.network

import android.os.Looper
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.AdUnitIdRCBean
import com.jalmetro.filemanager.bean.IPBean
import com.jalmetro.filemanager.stubserver.AdUnitStubServer
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.KVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppConfig::class)
class NetworkEngineTest {
    private lateinit var server: AdUnitStubServer
    /**
     * Stays unset until a listener callback fires.
     */
    private var result = ""

    @Before
    fun setUp() {
        server = AdUnitStubServer.start(0)
        KVUtils.get()!!.putString(HttpEngine.KEY_BASE_URL, server.baseUrl())
        KVUtils.get()!!.putString(HttpEngine.KEY_IP_URL, server.ipUrl())
    }

    @After
    fun tearDown() = server.stop()

    private fun awaitResult() {
        // Waits at most 10 s, idling the main looper every 20 ms so callbacks posted there run; on
        // timeout result stays unset and the assertion fails.
        val end = System.currentTimeMillis() + 10_000
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun adUnitIdsFromTheServiceAreSavedPerAttribute() {
        NetworkEngine.getAdUnitID(object : NetworkListener<AdUnitIdRCBean>() {
            override fun onSuccess(bean: AdUnitIdRCBean) {
                (bean.data.Admob + bean.data.Max).forEach {
                    AppSettingManager.saveRCAdUnitIdArray(it.ad_attr, it.unit_id)
                }
                result = "success"
            }
            override fun onError(message: String?) { result = "error $message" }
            override fun onFailed(bean: AdUnitIdRCBean) { result = "failed ${bean.msg}" }
        })
        awaitResult()
        assertEquals("success", result)
        val ids = AppSettingManager.readRCAdUnitIdArray("int_clean")
        // The stub serves two int_clean units, the first shaped stub-9-…/int_clean/1, and one
        // max_cold_start unit.
        assertEquals(2, ids.size)
        assertTrue(ids[0].startsWith("stub-9-") && ids[0].endsWith("/int_clean/1"))
        assertEquals(1, AppSettingManager.readRCAdUnitIdArray("max_cold_start").size)
    }

    @Test
    fun deviceIpComesFromTheIpAddress() {
        // The request is made while HttpEngine is on the IP URL; the base URL is restored right
        // after it.
        HttpEngine.setIpUrl()
        NetworkEngine.getDeviceIP(object : NetworkListener<IPBean>() {
            override fun onSuccess(bean: IPBean) { result = bean.ip }
            override fun onError(message: String?) { result = "error $message" }
            override fun onFailed(bean: IPBean) { result = bean.ip }
        })
        HttpEngine.setBASEUrl()
        awaitResult()
        // The stub reports the loopback address.
        assertEquals("127.0.0.1", result)
    }
}
