// Stand-in for the crash-handler SDK's post entity: text params plus one file, sent as multipart.
package com.netease.androidcrashhandler;

import java.util.LinkedHashMap;
import java.util.Map;

public class MyPostEntity {
    final Map<String, String> params = new LinkedHashMap<>();
    String fileContent;
    String fileName;
    String mimeType;

    public MyPostEntity() {
    }

    public MyPostEntity(MyPostEntity other) {
        synchronized (other) {
            params.putAll(other.params);
            fileContent = other.fileContent;
            fileName = other.fileName;
            mimeType = other.mimeType;
        }
    }

    public synchronized void setParam(String key, String value) {
        params.put(key, value);
    }

    public synchronized void setFile(String content, String name, String mimeType) {
        this.fileContent = content;
        this.fileName = name;
        this.mimeType = mimeType;
    }
}
