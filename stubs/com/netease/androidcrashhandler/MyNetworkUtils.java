// Stand-in for the crash-handler SDK's uploader: multipart POSTs to the URL in system property
// g6proj.crash.url, or nothing when it is not set.
package com.netease.androidcrashhandler;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

public class MyNetworkUtils {
    private static final String TAG = "MyNetworkUtils";
    private static final ContentType TEXT = ContentType.create("text/plain", StandardCharsets.UTF_8);
    private final AndroidCrashHandler handler;
    private final MyPostEntity defaultEntity = new MyPostEntity();

    MyNetworkUtils(AndroidCrashHandler handler) {
        this.handler = handler;
    }

    public MyPostEntity getDefaultPostEntity() {
        return defaultEntity;
    }

    public void post(MyPostEntity entity) {
        send(entity, null);
    }

    public void postScriptError(MyPostEntity entity) {
        send(entity, "SCRIPT");
    }

    private void send(MyPostEntity original, String errorType) {
        MyPostEntity entity = new MyPostEntity(original);
        String url = System.getProperty("g6proj.crash.url");
        if (url == null) {
            Log.w(TAG, "no crash server set (g6proj.crash.url), nothing posted");
            return;
        }
        Map<String, String> params = entity.params;
        if (errorType != null) {
            params.putIfAbsent("error_type", errorType);
        }
        params.put("res_version", handler.resVersion);
        params.put("engine_version", handler.engineVersion);
        MultipartEntityBuilder builder = MultipartEntityBuilder.create()
                .setMode(HttpMultipartMode.RFC6532).setCharset(StandardCharsets.UTF_8);
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getValue() != null) {
                builder.addTextBody(p.getKey(), p.getValue(), TEXT);
            }
        }
        if (entity.fileContent != null) {
            builder.addBinaryBody("file", entity.fileContent.getBytes(StandardCharsets.UTF_8),
                    ContentType.create(entity.mimeType, StandardCharsets.UTF_8), entity.fileName);
        }
        HttpPost post = new HttpPost(url);
        post.setEntity(builder.build());
        // Plain http only: under Robolectric, android-all's older org.apache.http.conn.ssl classes
        // shadow httpclient's, so its default (SSL-capable) connection setup fails.
        try (CloseableHttpClient client = HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();
                CloseableHttpResponse rsp = client.execute(post)) {
            Log.d(TAG, "posted " + entity.fileName + ": " + rsp.getStatusLine().getStatusCode());
        } catch (Exception e) {
            Log.w(TAG, "post to " + url + " failed", e);
        }
    }
}
