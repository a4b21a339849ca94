/*
 * Picks a working host for each backend from a small pool of candidates by probing them with HTTP
 * HEAD requests on a thread pool. Each Domain's ordinal keys a host list whose last element is a
 * health-check marker, not a host. A caller sets targets with setDomainTargets, and optionally the
 * scheme and extra headers, then calls startDomainTest. Each candidate is probed by isDomainValid
 * in its own task, and the results land in mDomainsTested as a (url, reachable) pair. After the
 * wait ends, the callback fires on a background thread, and getDomainUrl reads the chosen url.
 */
package com.bravotra.domain;

import android.util.Pair;
import android.util.SparseArray;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Single-instance enum, so all the fields below are shared by every user of INSTANCE.
 */
public enum DomainManager {

    INSTANCE;

    /**
     * Constants are used only through ordinal(), which keys both mDomains and mDomainsTested. The
     * constructor must register a host list for every constant, or startDomainTest fails on a null
     * list.
     */
    public enum Domain {
        app_xunjiepdf_com,
        xunjieoss_xunjiepdf_com,
        h5_daotudashi_com,
        user_api_hudunsoft_com,
        voice_xunjiepdf_com,
        tj_huduntech_com,
        kuaishouapi_yiyongcad_com,
        wallpaper_yiyongcad_com,
        iconvert_api_xunjietupian_com,
        videoeditor_yiyongcad_com,
        certificate_yiyongcad_com,
        vesystem_pptbest_com,
        aesystem_pptbest_com,
        pesystem_pptbest_com,
        paper_xunjiepdf_com,
        www_xunjiepdf_com,
        www_xunjieshipin_com,
        logo_haidongxinxi_com,
        tj2_sjhfrj_com,
        xiaomaai_nnxieli_com,
        clip_video_yiyongcad_com
    }

    // 默认2秒过期
    private final int DEFAULT_TIMEOUT = 2;
    // 健康检查方式
    private static final String STR_NO_HEAD = "-2";
    /**
     * Only STR_X_MACHINE_ID switches isDomainValid to the /health probe with the machine-id check.
     * Every other marker gets a plain HEAD on the bare url, which passes on status 200.
     */
    private static final String STR_NO_HEALTH = "-1";
    private static final String STR_NULL = "-3";
    /**
     * Also the value the x-machineid response header must equal for a /health probe to pass.
     */
    private static final String STR_X_MACHINE_ID = "20-201";
    // 备用域名池
    private final SparseArray<ArrayList<String>> mDomains = new SparseArray<>();
    /**
     * Domains probed by the next startDomainTest; setDomainTargets replaces the whole list.
     */
    private final ArrayList<Domain> mDomainsTarget = new ArrayList<>();
    // 域名测试结果
    private final ConcurrentHashMap<Integer, Pair<String, Boolean>> mDomainsTested = new ConcurrentHashMap<>();
    /**
     * Extra request headers sent with every probe; add them before startDomainTest, because
     * running tasks read this map.
     */
    private final Map<String, String> headers = new HashMap<String, String>();
    /**
     * Chooses the scheme put before each host, both for probing and for the fallback url stored on
     * failure.
     */
    private boolean isHttps = true;
    /**
     * Replaced by a new pool on every startDomainTest call and awaited by that call's waiting
     * thread.
     */
    private ExecutorService cachedThreadTool;

    DomainManager() {
        // Each list holds the primary host at index 0, a backup at index 1 and the marker last;
        // startDomainTest probes every element before the last.
        mDomains.append(Domain.app_xunjiepdf_com.ordinal(), new ArrayList<>(Arrays.asList("app.site-a.example", "app2.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.xunjieoss_xunjiepdf_com.ordinal(), new ArrayList<>(Arrays.asList("oss.site-a.example", "oss2.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.h5_daotudashi_com.ordinal(), new ArrayList<>(Arrays.asList("h5.site-b.example", "api2.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.user_api_hudunsoft_com.ordinal(), new ArrayList<>(Arrays.asList("user.api.site-c.example", "user2.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.voice_xunjiepdf_com.ordinal(), new ArrayList<>(Arrays.asList("voice.site-a.example", "voice2.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.tj_huduntech_com.ordinal(), new ArrayList<>(Arrays.asList("tj.site-d.example", "tj2.mirror.example", STR_NO_HEALTH)));
        mDomains.append(Domain.kuaishouapi_yiyongcad_com.ordinal(), new ArrayList<>(Arrays.asList("kuaishouapi.site-e.example", "kuaishouapi2.mirror.example", STR_NO_HEAD)));
        mDomains.append(Domain.wallpaper_yiyongcad_com.ordinal(), new ArrayList<>(Arrays.asList("wallpaper.site-e.example", "wallpaper.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.iconvert_api_xunjietupian_com.ordinal(), new ArrayList<>(Arrays.asList("iconvert-api.site-f.example", "iconvert-api.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.videoeditor_yiyongcad_com.ordinal(), new ArrayList<>(Arrays.asList("videoeditor.site-e.example", "videoeditor.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.certificate_yiyongcad_com.ordinal(), new ArrayList<>(Arrays.asList("certificate.site-e.example", "certificate.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.vesystem_pptbest_com.ordinal(), new ArrayList<>(Arrays.asList("vesystem.site-g.example", "vesystem.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.aesystem_pptbest_com.ordinal(), new ArrayList<>(Arrays.asList("aesystem.site-g.example", "aesystem.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.pesystem_pptbest_com.ordinal(), new ArrayList<>(Arrays.asList("pesystem.site-g.example", "pesystem.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.paper_xunjiepdf_com.ordinal(), new ArrayList<>(Arrays.asList("paper.site-a.example", "paper.mirror.example", STR_NULL)));
        mDomains.append(Domain.www_xunjiepdf_com.ordinal(), new ArrayList<>(Arrays.asList("www.site-a.example", "www-site-a.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.www_xunjieshipin_com.ordinal(), new ArrayList<>(Arrays.asList("www.site-h.example", "www-site-h.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.logo_haidongxinxi_com.ordinal(), new ArrayList<>(Arrays.asList("logo.site-i.example", "logo.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.tj2_sjhfrj_com.ordinal(), new ArrayList<>(Arrays.asList("tj2.site-j.example", "tj2-site-j.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.xiaomaai_nnxieli_com.ordinal(), new ArrayList<>(Arrays.asList("ai.site-k.example", "ai.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.clip_video_yiyongcad_com.ordinal(), new ArrayList<>(Arrays.asList("clip-video.site-e.example", "clip-video.mirror.example", STR_X_MACHINE_ID)));
    }


    /**
     * Probes one host and reports whether it counts as up. With the STR_X_MACHINE_ID marker it
     * sends HEAD to url + "/health" and needs status 200 plus an x-machineid response header equal
     * to the marker. With any other marker it sends HEAD to url itself and needs only 200.
     * X-Domain carries the bare host name. timeout is in seconds and becomes the connect timeout,
     * e.g. 2 gives 2000 ms. Any exception, such as a timeout or a malformed url, yields false.
     */
    private boolean isDomainValid(String url, String domain, String machineId, int timeout) {
        HttpURLConnection conn = null;
        try {
            boolean isHttpHealthCheck = STR_X_MACHINE_ID.equals(machineId);
            String realUrl = isHttpHealthCheck ? url + "/health" : url;
            conn = (HttpURLConnection) new URL(realUrl).openConnection();
            // 设置超时
            conn.setConnectTimeout(timeout * 1000);
            // HEAD方法
            conn.setRequestMethod("HEAD");
            // 设置域名
            conn.setRequestProperty("X-Domain", domain);
            // 自定义健康检查header
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
            conn.connect();
            int responseCode = conn.getResponseCode();
            // 只有响应头带机器码返回请求头头才可用
            if (isHttpHealthCheck) {
                String responseMachineId = conn.getHeaderField("x-machineid");
                return responseCode == 200 && responseMachineId != null && responseMachineId.equals(machineId);
            } else {
                if (responseCode == 200) return true;
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (conn != null) {
                // Runs on every path, including after an exception.
                conn.disconnect();
            }
        }
    }

    /**
     * A later call with the same name replaces the earlier value.
     */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * Returns null until a probe task has stored a result for this domain. Otherwise first is the
     * url with its scheme and second says whether the host passed; a false pair still carries the
     * primary host's url.
     */
    public Pair<String, Boolean> getDomainUrl(Domain domain) {
        return mDomainsTested.get(domain.ordinal());
    }

    /**
     * The varargs order sets the order of submission; duplicates are kept and probed twice.
     */
    public void setDomainTargets(Domain... domains) {
        mDomainsTarget.clear();
        Collections.addAll(mDomainsTarget, domains);
    }

    public void setHttps(boolean https) {
        isHttps = https;
    }

    /**
     * Uses DEFAULT_TIMEOUT, 2 seconds per connect.
     */
    public void startDomainTest(DomainTestCallback callback) {
        startDomainTest(DEFAULT_TIMEOUT, callback);
    }

    /**
     * Submits one task per candidate host of every target and returns at once; the callback later
     * runs on a separate thread. mDomainsTested is not cleared first, so entries from a previous
     * run stay unless a primary host succeeds again.
     */
    public void startDomainTest(int timeout, DomainTestCallback callback) {
        cachedThreadTool = Executors.newCachedThreadPool();
        int size = mDomainsTarget.size();
        for (int i1 = 0; i1 < size; i1++) {
            final Domain domain = mDomainsTarget.get(i1);
            final ArrayList<String> hosts = mDomains.get(domain.ordinal());
            // The last element is the marker, so hosts.size() - 1 hosts are probed; for a
            // three-element list those are indices 0 and 1.
            final String machineId = hosts.get(hosts.size() - 1);
            for (int i = 0; i < hosts.size() - 1; i++) {
                // Before a backup host is submitted, the rest are skipped if a success is already
                // recorded. Tasks run concurrently, so this only takes effect when a result, from
                // this run or an earlier one, is already in the map.
                if (i > 0) {
                    Pair<String, Boolean> pair = mDomainsTested.get(domain.ordinal());
                    if (pair != null && pair.second) break;
                }
                final String url = (isHttps ? "https://" : "http://") + hosts.get(i);
                final int hostIndex = i;
                cachedThreadTool.submit(new Runnable() {
                    @Override
                    public void run() {
                        boolean b = isDomainValid(url, hosts.get(hostIndex), machineId, timeout);
                        if (b) {
                            // A primary success always overwrites, so it beats a backup that
                            // finished first. A backup success uses putIfAbsent and never replaces
                            // an existing entry.
                            if (hostIndex == 0) {
                                mDomainsTested.put(domain.ordinal(), new Pair<>(url, true));
                            } else {
                                mDomainsTested.putIfAbsent(domain.ordinal(), new Pair<>(url, true));
                            }
                        } else {
                            if (hosts.size() - 2 == hostIndex) {
                                mDomainsTested.putIfAbsent(domain.ordinal(), new Pair<>((isHttps ? "https://" : "http://") + hosts.get(0), false));
                            }
                        }
                    }
                });
            }
        }
        // Stops new submissions but lets the queued probes finish.
        cachedThreadTool.shutdown();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits at most two seconds per target, so 3 targets wait up to 6 seconds,
                    // whatever the timeout argument is. On expiry or interruption the callback
                    // still runs, possibly before every result is stored.
                    cachedThreadTool.awaitTermination(mDomainsTarget.size() * 2, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onTestFinished();
                }
            }
        }).start();

    }

    /**
     * Signals only that the wait ended; read the outcomes through getDomainUrl.
     */
    public interface DomainTestCallback {
        void onTestFinished();
    }

}
