/*
 * Talks to the cloud scan service over HttpURLConnection and keeps results in values saved through
 * DataUtils. checkSdkInfo refreshes server settings only once a stored expiry time has passed; it
 * saves the stat field list, starts offline database downloads through OfflineDbUtils, and caches
 * the virus description JSON. scanPackages posts a request and turns the reply into AppInfo
 * objects, matching each reply entry to a local PkgInfo by a shortened MD5 key and filling in
 * details from the cached description map. Each request carries the API key from CloudUtil in the
 * X-TL-APIKEY header, and upload2Lorlebex posts a file as multipart form data.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.DataUtils;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.data.VirusDesc;
import com.lorlebex.sdk.ngsescan.FileUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A collection of network utilities.
 */
public class NetworkUtils {

    /**
     * Timeouts in milliseconds, applied by the GET, POST, text-fetch and status helpers;
     * upload2Lorlebex sets none.
     */
    int connectTimeout;
    int readTimeout;
    /**
     * Needed for every DataUtils read and write and for looking up the API key header value.
     */
    Context context;

    public NetworkUtils(Context context, int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.context = context;
    }

    /**
     * Posts requestJson and parses the reply against pkgInfos. A non-200 status surfaces as
     * CloudScanException from httpPost. A 200 reply with an empty body gives an empty list.
     * Network and JSON errors propagate unchanged.
     */
    final List<AppInfo> scanPackages(String url, String requestJson, List<PkgInfo> pkgInfos) throws IOException, JSONException, CloudScanException {
        List<AppInfo> appInfoList = new ArrayList<AppInfo>();
        try {
            String jsonStr = httpPost(url, requestJson, connectTimeout, readTimeout);
            if (jsonStr != null)
                appInfoList = parseScanResult(jsonStr, pkgInfos);
        } catch (Throwable t) {
            throw t;
        }
        return appInfoList;
    }

    /**
     * Returns true with no request while the stored expiry, in seconds since the epoch, is still
     * in the future; its default of 0 makes the first call fetch. Otherwise it fetches the
     * settings, and httpGet may move the expiry forward from Cache-Control. Returns false when the
     * GET yields nothing or the settings JSON is malformed. A failed description download still
     * ends in true.
     */
    public boolean checkSdkInfo(String url) {

        Long expire = DataUtils.getLongValue(context, "sdk_info_expire", 0L);
        // Seconds, matching the unit httpGet uses when it stores sdk_info_expire.
        Long currentTime = System.currentTimeMillis() / 1000;
        if (currentTime >= expire) {
            try {
                String resp = httpGet(url, connectTimeout, readTimeout);
                if (resp == null) {
                    return false;
                }
                // The version, stat list and database downloads are handled before the description
                // step, so a failure there does not roll them back.
                saveSdkInfo(resp);

                OfflineDbUtils offlineDbUtils = new OfflineDbUtils();
                // Only starts background download threads and returns without waiting for them.
                offlineDbUtils.updateLocalDb(context, resp);
                JSONObject jsonResult = new org.json.JSONObject(resp);
                if (jsonResult.isNull("desc")) {
                    return true;
                }
                JSONObject descJson = jsonResult.getJSONObject("desc");
                if (descJson == null) {
                    return true;
                }

                // getString throws JSONException when desc has no url, which leads to a false
                // return.
                String downloadUrl = descJson.getString("url");
                // An IOException here is swallowed. A null text from fetchText is ignored by
                // saveDescResult, so the earlier cached description stays.
                try {
                    //Time consuming to fetch and parse
                    saveDescResult(fetchText(downloadUrl, connectTimeout, readTimeout));
                } catch (IOException e) {
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("TL", "checkSdkInfo IOException: " + e.getMessage());
                return false;
            } catch (JSONException e) {
                Log.e("TL", "checkSdkInfo JSONException: " + e.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Stores api_version, or an empty string when it is absent. The stat names are joined with a
     * trailing comma, so ["device_id","x"] becomes "device_id,x,". The extra_info_sent flag is
     * cleared on every refresh.
     */
    private void saveSdkInfo(String sdkInfoJson) throws JSONException {
        JSONObject json = new org.json.JSONObject(sdkInfoJson);
        String api_version = json.optString("api_version");

        DataUtils.saveStringValue(context, "sdk_info_api_version", api_version);

        JSONArray statArray = new JSONArray();
        if (!json.isNull("stat"))
            statArray = json.optJSONArray("stat");
        StringBuilder fieldBuilder = new StringBuilder();
        for (int i = 0; i < statArray.length(); i++) {
            fieldBuilder.append(statArray.get(i)).append(",");
        }
        DataUtils.saveStringValue(context, "extra_info_field", fieldBuilder.toString());
        DataUtils.saveBooleanValue(context, "extra_info_sent", false);
    }

    /**
     * GET with the API key header. Only a malformed URL escapes as an IOException, because it is
     * built before the try. Any later failure, including a non-200 status or a bad Cache-Control
     * number, is caught and gives null. Each response line is kept with a trailing newline.
     */
    private String httpGet(String urlString, int connectTimeout, int readTimeout) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection urlConnection = null;
        String jsonStr = null;
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);
            urlConnection.setRequestProperty("X-TL-APIKEY", CloudUtil.getLorlebexApiKey(context));

            int resCode = urlConnection.getResponseCode();
            if (resCode == HttpURLConnection.HTTP_OK) {
                String cacheControl = urlConnection.getHeaderField("Cache-Control");
                if (cacheControl != null && cacheControl.contains("=")) {
                    // Takes the text after the first '=' up to the next comma: "max-age=600,
                    // public" gives 600, so the expiry becomes now + 600 seconds. A non-numeric
                    // value throws NumberFormatException, which is caught below, and the whole
                    // response is then dropped.
                    Integer maxAge = Integer.valueOf(cacheControl.split("=")[1].split(",")[0].trim());
                    Long currentTime = System.currentTimeMillis() / 1000;
                    Long expire = currentTime + maxAge;
                    DataUtils.saveLongValue(context, "sdk_info_expire", expire);
                }
                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();
                if (inputStream == null) {
                    // Nothing to do.
                } else {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line = "";

                    while ((line = reader.readLine()) != null) {
                        buffer.append(line + "\n");
                    }
                    if (buffer.length() == 0) {
                        // Stream was empty. No point in parsing.
                    } else {
                        jsonStr = buffer.toString();
                    }
                }
            }

        } catch (IOException e) {
        } catch (Throwable t) {
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return jsonStr;
    }

    /**
     * Works like httpGet but catches nothing and stores no expiry. I/O errors reach the caller,
     * and a non-200 status or an empty body gives null.
     */
    private String fetchText(String urlString, int connectTimeout, int readTimeout) throws IOException {
        URL url = new URL(urlString);

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setConnectTimeout(connectTimeout);
        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setRequestProperty("X-TL-APIKEY", CloudUtil.getLorlebexApiKey(context));
        String jsonStr = null;
        int resCode = urlConnection.getResponseCode();
        if (resCode == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = urlConnection.getInputStream();
            StringBuffer buffer = new StringBuffer();
            if (inputStream == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";

            while ((line = reader.readLine()) != null) {
                buffer.append(line + "\n");
            }
            if (buffer.length() == 0) {
                return null;
            } else {
                jsonStr = buffer.toString();
            }
        }

        return jsonStr;
    }

    /**
     * Returns the raw status code of a plain GET. The finally block releases the connection even
     * when getResponseCode throws.
     */
    private int getHttpStatus(String urlString, int connectTimeout, int readTimeout) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);
            urlConnection.setRequestProperty("X-TL-APIKEY", CloudUtil.getLorlebexApiKey(context));

            return urlConnection.getResponseCode();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Writes postJson as UTF-8 and closes the writer before reading the status, so the whole body
     * is sent first. Non-200 replies throw CloudScanException. A 200 reply with no body returns
     * null, which scanPackages treats as no results. The connection is released in finally on
     * every path.
     */
    private String httpPost(String urlString, String postJson, int connectTimeout, int readTimeout) throws IOException, CloudScanException {
        URL url = new URL(urlString);
        HttpURLConnection urlConnection = null;
        String jsonStr = null;
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("X-TL-APIKEY", CloudUtil.getLorlebexApiKey(context));
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);

            Writer writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
            writer.write(postJson);
            writer.close();

            int resCode = urlConnection.getResponseCode();

            if (resCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();
                if (inputStream == null) {
                    // Nothing to do.
                } else {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line = "";

                    while ((line = reader.readLine()) != null) {
                        buffer.append(line + "\n");
                    }
                    if (buffer.length() == 0) {
                        // Stream was empty. No point in parsing.
                    } else {
                        jsonStr = buffer.toString();
                    }
                }
            } else {
                throw new CloudScanException();
            }

        } catch (IOException e) {
            throw e;
        } catch (Throwable t) {
            throw t;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return jsonStr;
    }

    /**
     * Builds the list in three passes. First come the server entries, matched to local packages by
     * short key and filled from the description map. Next come packages flagged as cached, at
     * score 1. Last comes any package whose MD5 matches no entry so far, compared ignoring case,
     * also at score 1. Server entries without a matching package are only logged.
     */
    private List<AppInfo> parseScanResult(String json, List<PkgInfo> pkgInfos) throws JSONException {
        List<AppInfo> appInfos = new ArrayList<>();

        Map<String, VirusDesc> descMap = loadDescMap(context);

        org.json.JSONObject jsonResult = new org.json.JSONObject(json);
        JSONArray pks = jsonResult.optJSONArray("pks");
        for (int i = 0; i < pks.length(); i++) {
            JSONObject pk = pks.getJSONObject(i);

            String md5Key = pk.getString("md5");

            PkgInfo targetPkgInfo = getPkgInfo(md5Key, pkgInfos);

            if (targetPkgInfo != null) {
                AppInfo ai = new AppInfo(targetPkgInfo.getPkgName(), targetPkgInfo.getMd5());
                ai.setApkPath(targetPkgInfo.getPkgPath());
                ai.setSizeInBytes(targetPkgInfo.getPkgSize());
                ai.setSystemApp(targetPkgInfo.isSystemApp());
                ai.setCertSha1(targetPkgInfo.getCertSha1());
                ai.setAppName(targetPkgInfo.getAppName());

                // A missing vid becomes -1. An id with no description falls back to
                // VirusDesc("Unknown"); -1 does too, unless the map holds a "-1" key.
                int vid = pk.isNull("vid") ? -1 : pk.getInt("vid");


                VirusDesc virusDesc = descMap.get(Integer.toString(vid));
                if (virusDesc == null) virusDesc = new VirusDesc("Unknown");
                ai.setScore(virusDesc.getScore());
                ai.setVirusName(virusDesc.getName());
                String[] summary = new String[]{virusDesc.getDescZh(), virusDesc.getDescEn()};
                ai.setSummary(summary);
                String[] category = new String[]{virusDesc.getCategoryZh(), virusDesc.getCategoryEn()};
                ai.setCategory(category);

                List payments = new ArrayList<>();
                if (!pk.isNull("paymentrisk")) {
                    JSONArray arrayPayments = pk.optJSONArray("paymentrisk");
                    if (arrayPayments != null) {
                        for (int k = 0; k < arrayPayments.length(); k++) {
                            String permission = arrayPayments.get(k).toString();
                            payments.add(permission);
                        }
                    }
                }
                // Absent or null up and dp flags count as false and are stored as 0; true is
                // stored as 1.
                boolean up = pk.isNull("up") ? false : pk.getBoolean("up");
                ai.setUpload(up ? 1 : 0);
                boolean dp = pk.isNull("dp") ? false : pk.getBoolean("dp");
                ai.setDeepScan(dp ? 1 : 0);

                appInfos.add(ai);
            } else {
                Log.e("TL", "package name not found by md5 =" + md5Key);
            }

        }

        for (PkgInfo pi : pkgInfos) {
            if (pi.isCache()) {
                AppInfo ai = pi.toAppInfo();
                ai.setScore(1);
                ai.setVirusNameAndSummaryByScore(1);
                appInfos.add(ai);
            }
        }

        // Compares every package against every result collected so far, so the work grows with
        // packages times results.
        for (PkgInfo pkgInfo : pkgInfos) {
            String md5OnDevice = pkgInfo.getMd5();
            boolean contained = false;
            for (AppInfo appInfo : appInfos) {
                if (appInfo.getMd5().equalsIgnoreCase(md5OnDevice)) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                AppInfo ai = pkgInfo.toAppInfo();
                ai.setScore(1);
                ai.setVirusNameAndSummaryByScore(1);
                appInfos.add(ai);
            }
        }
        return appInfos;
    }

    /**
     * Builds an eight-character key from MD5 characters 0–2, 15–16 and 29–31, then returns the
     * first package whose key equals md5Key ignoring case, or null. For example,
     * 0123456789abcdef0123456789abcdef gives 012f0def. Every MD5 must have at least 32 characters,
     * or substring throws.
     */
    public static PkgInfo getPkgInfo(String md5Key, List<PkgInfo> pkgInfos) {
        PkgInfo targetPkgInfo = null;
        for (PkgInfo pkg : pkgInfos) {
            String head = pkg.getMd5().substring(0, 3);
            String center = pkg.getMd5().substring(15, 17);
            String last = pkg.getMd5().substring(29, 32);
            String pkgMd5Key = head + center + last;
            if (pkgMd5Key.equalsIgnoreCase(md5Key)) {
                targetPkgInfo = pkg;
                break;
            }
        }
        return targetPkgInfo;
    }

    /**
     * True only for status 200; other codes, including other 2xx values, give false, while
     * connection failures throw.
     */
    public boolean exists(String url) throws IOException {
        int httpStatus = getHttpStatus(url, connectTimeout, readTimeout);
        if (HttpURLConnection.HTTP_OK == httpStatus) {
            return true;
        }
        return false;
    }

    /**
     * Requires a ConnectivityManager and an active network that reports both isConnected and state
     * CONNECTED; anything else gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stores nothing for null text, text that Utility.isNullOrEmpty rejects, or text that does not
     * parse. Otherwise it saves the "ver" value, empty when absent, and the raw text that
     * loadDescMap reads later.
     */
    private void saveDescResult(String result) {
        if (result != null && !Utility.isNullOrEmpty(result)) {

            try {
                JSONObject json = new org.json.JSONObject(result);
                String version = json.optString("ver");
                DataUtils.saveStringValue(context, "desc_version", version);
                DataUtils.saveStringValue(context, "desc_content", result);
            } catch (JSONException e) {
                Log.e("TL", "saveDescResult JSONException: " + e.getMessage());
            }
        } else {
            return;
        }
    }

    /**
     * Parses the cached description JSON, or FileUtils.getJson(context, "0.json") when none is
     * stored, and maps each key under "desc" to a VirusDesc. Non-object entries and entries
     * without a name are skipped, and a missing score becomes -1. A missing desc or cat object
     * throws JSONException, which ends the loop and returns the entries collected so far.
     */
    private static Map<String, VirusDesc> loadDescMap(Context context) {
        Map<String, VirusDesc> descMap = new HashMap<>();
        String descContent = DataUtils.getStringValue(context, "desc_content", "");
        if (descContent.equals("")) {
            descContent = FileUtils.getJson(context, "0.json");
        }

        try {
            JSONObject json = new org.json.JSONObject(descContent);
            JSONObject virusDescJson = json.optJSONObject("desc");
            Iterator<String> iter = virusDescJson.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                if (virusDescJson.get(key) instanceof JSONObject) {
                    JSONObject desc = (JSONObject) virusDescJson.get(key);
                    if (!desc.isNull("name")) {
                        String name = desc.isNull("name") ? "Unknown" : desc.getString("name");
                        VirusDesc virusDesc = new VirusDesc(name);
                        int score = desc.isNull("score") ? -1 : desc.getInt("score");
                        virusDesc.setScore(score);
                        JSONObject descText = desc.getJSONObject("desc");
                        virusDesc.setDescZh(descText.getString("zh"));
                        virusDesc.setDescEn(descText.getString("en"));
                        JSONObject catJson = desc.getJSONObject("cat");
                        virusDesc.setCategoryZh(catJson.getString("zh"));
                        virusDesc.setCategoryEn(catJson.getString("en"));
                        descMap.put(key, virusDesc);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("TL", "loadDescMap JSONException: " + e.getMessage());
        }

        return descMap;
    }

    /**
     * Sends params and the file as multipart/form-data and returns the HTTP status without reading
     * the reply body. A null or blank fileName falls back to the file's own name. The body holds
     * one part per parameter, then the file part header, the raw file bytes and the closing
     * boundary.
     */
    @SuppressWarnings("resource")
    public int upload2Lorlebex(Map<String, String> params, String fileName,
                                File file, String url) throws IOException {
        String BOUNDARY = "----WebKitFormBoundaryT1HoybnYeFOGFlBR"; //數據分隔線

        String formFileName = fileName;
        if (fileName == null || fileName.trim().equals("")) {
            formFileName = file.getName();
        }
        // used to handle parameter
        StringBuilder fileSB = new StringBuilder();

        for (String paramName : params.keySet()) {
            // Each parameter part is a boundary line, a Content-Disposition with the name, a blank
            // line, then the value followed by CRLF.
            fileSB.append("--").append(BOUNDARY).append("\r\n");
            fileSB.append("Content-Disposition: form-data; name=\""
                    + paramName + "\"" + "\r\n");
            fileSB.append("\r\n");
            fileSB.append(params.get(paramName) + "\r\n");
        }

        // used to handle file, directly read the binary file content
        fileSB.append("--").append(BOUNDARY).append("\r\n");
        fileSB.append("Content-Disposition: form-data; name=\"file\"; "
                + "filename=\"" + formFileName + "\"\r\n");
        fileSB.append("Content-Type: application/json" + "\r\n");
        fileSB.append("\r\n");
        System.out.println(fileSB.toString());

        // Sizes are taken in UTF-8 bytes rather than characters, so non-ASCII names or values
        // still match the total declared below.
        byte[] fileSBData = fileSB.toString().getBytes("UTF-8");
        byte[] endData = ("\r\n--" + BOUNDARY + "--\r\n")
                .getBytes("UTF-8");

        URL uploadUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) uploadUrl.openConnection();

        // setFixedLengthStreamingMode(long) exists only from API 19. Where it applies, the
        // declared total must equal the bytes written, or the write throws. Without it,
        // HttpURLConnection buffers the body before sending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            conn.setFixedLengthStreamingMode(fileSBData.length
                    + file.length() + endData.length);
        }

        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type",
                "multipart/form-data; boundary=" + BOUNDARY);
        conn.setRequestProperty("Content-Length",
                String.valueOf((fileSBData.length + file.length() + endData.length)));
        conn.setRequestProperty("X-TL-APIKEY", CloudUtil.getLorlebexApiKey(context));

        conn.setDoOutput(true);

        OutputStream ops = conn.getOutputStream();

        // The length was taken from file.length() above, so the file must not change size before
        // it is copied here.
        FileInputStream fis = new FileInputStream(file);
        // write on header
        ops.write(fileSBData);

        // write apk content
        byte[] buffer = new byte[1024];
        int len;
        while ((len = fis.read(buffer)) != -1) {
            ops.write(buffer, 0, len);
        }

        // write on tail
        ops.write(endData);

        fis.close();
        ops.close();

        // getResponseCode completes the request and waits for the status.
        return conn.getResponseCode();
    }
}
