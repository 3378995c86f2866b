/*
 * Exercises NetworkUtils and OfflineDbUtils directly against MockWebServer. The tests cover
 * matching scan results to packages by a short MD5 key and throwing on a bad scan response. They
 * also cover replacing the offline malware database with a newer verified download and reading the
 * sdk info expiry from Cache-Control.
 */
package com.lorlebex.sdk.cloudscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.DataUtils;
import com.lorlebex.sdk.data.PkgInfo;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static PkgInfo pkg(String name, String md5) {
        return new PkgInfo(name, name, "/data/app/" + name + ".apk", 10, false, md5, null);
    }

    @Test
    public void scanResultMatchesTheMd5KeyAndScoresUnlistedAppsAsClean() throws Exception {
        // The stored description table gives vid 101 its name and score, so the bad app gets
        // Trojan.X and 9. vid 999 has no entry and yields Unknown.
        DataUtils.saveStringValue(context, "desc_content", "{\"ver\":\"1\",\"desc\":{\"101\":{\"name\":\"Trojan.X\","
                + "\"score\":9,\"desc\":{\"zh\":\"z\",\"en\":\"e\"},\"cat\":{\"zh\":\"c\",\"en\":\"c\"}}}}");
        PkgInfo bad = pkg("a.bad", "0123456789abcdef0123456789abcdef");
        PkgInfo unknownVid = pkg("a.unknown", "fedcba9876543210fedcba9876543210");
        PkgInfo clean = pkg("a.clean", "00000000000000000000000000000000");
        MockWebServer server = new MockWebServer();
        // keys: md5[0:3] + md5[15:17] + md5[29:32]
        server.enqueue(new MockResponse().setBody("{\"pks\":[{\"md5\":\"012F0DEF\",\"vid\":101},{\"md5\":\"fed0f210\",\"vid\":999}]}"));
        server.start();
        // Tracing the key rule, 0123456789abcdef… gives 012, f0 and def, that is 012f0def, which
        // the response matches in upper case. fedcba98… gives fed, 0f and 210. The third package's
        // key is not listed, so it scores 1.
        List<AppInfo> result = new NetworkUtils(context, 5000, 5000)
                .scanPackages(server.url("/scan").toString(), "{}", Arrays.asList(bad, unknownVid, clean));
        server.shutdown();

        Map<String, AppInfo> byPkg = new HashMap<>();
        for (AppInfo ai : result) byPkg.put(ai.getPackageName(), ai);
        assertEquals(3, result.size());
        assertEquals(9, byPkg.get("a.bad").getScore());
        assertEquals("Trojan.X", byPkg.get("a.bad").getVirusName());
        assertEquals("Unknown", byPkg.get("a.unknown").getVirusName());
        assertEquals(1, byPkg.get("a.clean").getScore());
    }

    @Test
    public void aFailedScanRequestThrowsInsteadOfAnsweringNoResults() throws Exception {
        MockWebServer server = new MockWebServer();
        // The first call meets HTTP 500 and must throw CloudScanException. The second gets 200
        // with a non-JSON body and must throw JSONException rather than return an empty list.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("Service Unavailable"));
        server.start();
        NetworkUtils networkUtils = new NetworkUtils(context, 5000, 5000);
        List<PkgInfo> pkgs = Arrays.asList(pkg("a.clean", "00000000000000000000000000000000"));
        String url = server.url("/scan").toString();
        assertThrows(CloudScanException.class, () -> networkUtils.scanPackages(url, "{}", pkgs));
        assertThrows(JSONException.class, () -> networkUtils.scanPackages(url, "{}", pkgs));
        server.shutdown();
    }

    @Test
    public void aNewerMalwareDbReplacesTheOlderOne() throws Exception {
        // An older database, v1_ldb_1000.bin, sits where the newer one will go, with the same true
        // flag used in every OfflineDbUtils call.
        File old = OfflineDbUtils.getDbPath(context, "v1_ldb_1000.bin", true);
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), "old".getBytes());
        // The expected MD5 is that of the served body, so the download passes its check.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("new".getBytes())));
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("new"));
        server.start();
        boolean ok = OfflineDbUtils.downloadLocalDb(context, server.url("/db/v1_ldb_2000.bin").toString(), md5, true);
        server.shutdown();

        assertTrue(ok);
        assertFalse(old.exists());
        // getDbFile names the current database without its .bin suffix.
        assertEquals("v1_ldb_2000", OfflineDbUtils.getDbFile(context, true));
    }

    @Test
    public void sdkInfoExpiryReadsMaxAgeFollowedByOtherDirectives() throws Exception {
        MockWebServer server = new MockWebServer();
        // max-age is followed by a comma and another directive, which the parser must stop before.
        server.enqueue(new MockResponse().setHeader("Cache-Control", "max-age=3600, public").setBody("{\"api_version\":\"1\"}"));
        server.start();
        boolean ok = new NetworkUtils(context, 5000, 5000).checkSdkInfo(server.url("/sdk_info").toString());
        server.shutdown();

        assertTrue(ok);
        // The expiry is in seconds; using 3500 instead of 3600 leaves 100 s for the time between
        // the request and this check.
        assertTrue(DataUtils.getLongValue(context, "sdk_info_expire", 0L) >= System.currentTimeMillis() / 1000 + 3500);
    }
}
