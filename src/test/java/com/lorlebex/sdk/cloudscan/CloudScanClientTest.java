/*
 * Runs CloudScanClient's quick scan end to end against a local CloudScanServer. Apps are installed
 * with real APK files, the service URL goes into the app's manifest meta-data, and the listener
 * records each callback as a short string in events. One test expects the app whose APK MD5 the
 * server lists to come back flagged and the other app clean. The other test expects an error when
 * nothing answers at the URL.
 */
package com.lorlebex.sdk.cloudscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.stubserver.CloudScanServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CloudScanClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final Map<String, AppInfo> results = new HashMap<>();

    private final CloudScanListener listener = new CloudScanListener() {
        public void onScanStarted() { events.add("started"); }
        // A progress call with total 0 is recorded separately, so the first test can prove none
        // happened.
        public void onScanProgress(int progress, int total, AppInfo result) { events.add(total > 0 ? "progress" : "total 0"); }
        public void onScanFinished(List<AppInfo> list) {
            for (AppInfo ai : list) results.put(ai.getPackageName(), ai);
            events.add("finished");
        }
        public void onScanError(int errorCode) { events.add("error " + errorCode); }
        public void onScanCanceled() { events.add("canceled"); }
    };

    private void install(String pkg, byte[] apkContent) throws Exception {
        File apk = new File(app.getFilesDir(), pkg + ".apk");
        Files.write(apk.toPath(), apkContent);
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        // sourceDir points at the written file, so the client hashes exactly these bytes.
        pi.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(pi);
    }

    private void pointClientAt(String baseUrl) {
        // The client reads the URL from this app's own meta-data. The mutable package info is
        // edited in place, and a Bundle is created when the app has none.
        ApplicationInfo ai = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (ai.metaData == null) ai.metaData = new Bundle();
        ai.metaData.putString(CloudScanClient.META_SERVICE_URL, baseUrl);
    }

    private String runScan() throws InterruptedException {
        new CloudScanClient.Builder(app).setConnectionTimeout(5000).setSocketTimeout(5000).build().startQuickScan(listener);
        String last = "";
        // Polls for up to 300 × 50 ms, about 15 s, idling the main looper each time so callbacks
        // posted there run. It stops at finished or at any error, and returns the last event, or
        // an empty string if none came.
        for (int i = 0; i < 300 && !last.equals("finished") && !last.startsWith("error"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            last = events.isEmpty() ? "" : events.get(events.size() - 1);
        }
        return last;
    }

    @Test
    public void quickScanFindsTheInstalledAppTheServiceListsAsBad() throws Exception {
        byte[] badApk = "bad apk".getBytes();
        install("com.example.bad", badApk);
        install("com.example.good", "good apk".getBytes());
        // Lowercase 32-digit hex MD5, zero-padded by %032x, which the server maps to vid 101.
        String badMd5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(badApk)));
        CloudScanServer server = new CloudScanServer(0, Collections.singletonMap(badMd5, 101), 3600).start();
        pointClientAt(server.getBaseUrl());
        try {
            assertEquals("finished", runScan());
        } finally {
            // Stopped even when the scan fails, so the server does not outlive the test.
            server.stop();
        }
        assertEquals("started", events.get(0));
        assertTrue(events.contains("progress") && !events.contains("total 0"));
        assertEquals(10, results.get("com.example.bad").getScore());
        assertEquals("Trojan.AndroidOS.FakeBank", results.get("com.example.bad").getVirusName());
        assertEquals(1, results.get("com.example.good").getScore());
    }

    @Test
    public void scanEndsInErrorWhenTheServiceIsDown() throws Exception {
        CloudScanServer server = new CloudScanServer(0, Collections.emptyMap(), 60).start();
        String url = server.getBaseUrl();
        // Starting and then stopping the server gives a URL where nothing listens.
        server.stop();
        pointClientAt(url);
        assertEquals("error " + CloudScanClient.ERROR_SDK_INFO, runScan());
    }
}
