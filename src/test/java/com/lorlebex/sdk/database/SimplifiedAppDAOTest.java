/*
 * Checks SimplifiedAppDAO's cache. A package-info string stored under an APK path reads back while
 * the file is unchanged. A changed modification time alone, here from 1_000_000 to 2_000_000 ms
 * with the same bytes, makes the lookup return null.
 */
package com.lorlebex.sdk.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SimplifiedAppDAOTest {

    @Test
    public void cachedPkgInfoIsReturnedOnlyWhileTheApkIsUnchanged() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getFilesDir(), "a.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        apk.setLastModified(1_000_000L);
        SimplifiedAppDAO dao = new SimplifiedAppDAO(context);
        dao.open(context);

        dao.insertSimplifiedApp(apk.getPath(), "{\"md5\":\"x\"}");
        assertEquals("{\"md5\":\"x\"}", dao.getPkgInfoFromDB(apk.getPath()));

        apk.setLastModified(2_000_000L);
        assertNull(dao.getPkgInfoFromDB(apk.getPath()));
    }
}
