/*
 * Runs an Apache FtpServer inside an Android service, configured from the FtpConnectionEntry
 * passed in the start intent. onStartCommand first stops any running server, then builds a new one
 * through createServer and publishes the outcome in the shared running LiveData. stopServer and
 * onDestroy clear that state again. The companion also finds the local IPv4 address that clients
 * should connect to.
 */
package com.jalmetro.filemanager.asynchronous.services.ftp

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmetro.filemanager.database.models.explorer.FtpConnectionEntry
import org.apache.ftpserver.ConnectionConfigFactory
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.Authority
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * Serves the share path of the entry it is started with over FTP. Every start replaces the running
 * server; stopping the service stops the server.
 */
class FtpService : Service() {

    private var server: FtpServer? = null

    /**
     * Binding is refused; the service is driven only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopServer()
        val entry: FtpConnectionEntry? = intent?.getParcelableExtra(KEY_ENTRY)
        if (entry == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        // Any failure while building or starting the server leaves no server and stops the
        // service, so running stays false. A null or non-numeric port is one such failure.
        try {
            server = createServer(entry).apply { start() }
            _running.value = true
        } catch (e: Exception) {
            server = null
            stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopServer()
        super.onDestroy()
    }

    private fun stopServer() {
        server?.stop()
        server = null
        _running.value = false
    }

    private fun createServer(entry: FtpConnectionEntry): FtpServer {
        // Flags are stored as text and only the exact string "true" counts, so null or "True"
        // means off.
        val anonymous = entry.anonymous == "true"
        val factory = FtpServerFactory()
        factory.addListener("default", ListenerFactory().apply { port = entry.port!!.toInt() }.createListener())
        factory.connectionConfig = ConnectionConfigFactory().apply { isAnonymousLoginEnabled = anonymous }
            .createConnectionConfig()
        // A read-only share gets no authorities, so its user cannot write; otherwise
        // WritePermission allows uploads and changes.
        val authorities: List<Authority> = if (entry.read_only == "true") listOf() else listOf(WritePermission())
        val userManager = PropertiesUserManagerFactory().createUserManager()
        val name = if (anonymous) "anonymous" else entry.username
        userManager.save(BaseUser().apply {
            this.name = name
            password = entry.password
            homeDirectory = entry.share_path
            this.authorities = authorities
        })
        factory.userManager = userManager
        return factory.createServer()
    }

    companion object {
        const val KEY_ENTRY = "ftp_entry"

        /**
         * Kept in the companion so it outlives any single service instance. It is set from
         * onStartCommand and onDestroy, which run on the main thread as setting a LiveData value
         * requires.
         */
        private val _running = MutableLiveData(false)

        /** True while a server is running; FtpActivity shows it as the status. */
        val running: LiveData<Boolean> get() = _running

        /** The Wi-Fi address a PC on the same network reaches, else any non-loopback IPv4 address. */
        @JvmStatic
        fun getLocalInetAddress(context: Context): InetAddress? {
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            @Suppress("DEPRECATION")
            val ip = wifi?.connectionInfo?.ipAddress ?: 0
            if (ip != 0) {
                return InetAddress.getByAddress(ByteArray(4) { (ip shr (8 * it)).toByte() })
            }
            return NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
        }
    }
}
