/*
 * Uploads crash dump files to a server or deletes them, each job on its own AsyncTask so a caller
 * on the UI thread does not block. UploadTask posts the file through uploadCrashCoredump and
 * deletes it only after that returns true. On failure it leaves the file in place. CleanTask only
 * deletes. Deletion runs the toolbox rm command as a child process and waits for it to exit.
 */
package org.cocos2dx.G6Proj;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class UploadUtil {
    static String TAG = "UploadUtil";
    private class CleanTask extends AsyncTask {
        String mFile;
        public CleanTask(String file) {
            mFile = file;
        }
        @Override
        protected Object doInBackground(Object... params) {
            cleanUp(mFile);
            return null;
        }
    }
    private class UploadTask extends AsyncTask {
        String mFile;
        public UploadTask(String file) {
            mFile = file;
        }
        @Override
        protected Object doInBackground(Object... params) {
            // A failed upload keeps the file, so the dump is not lost.
            if (uploadCrashCoredump(mFile)) {
                cleanUp(mFile);
            }
            else {
                Log.d(TAG, "upload file failed");
            }
            return null;
        }
    }
    
    public void uploadFile(String file) {
        UploadTask task = new UploadTask(file);
        // Executed with no parameters; the task reads the path from its own field.
        task.execute();
    }
    public void cleanFile(String file) {
        CleanTask task = new CleanTask(file);
        task.execute();
    }
    private static void cleanUp(String file) {
        // The path is passed as one argument so it cannot add further options.
        String[] cmd = {"/system/bin/toolbox", "rm", "-rf", file};
        try {
            Process process = Runtime.getRuntime().exec(cmd);
            // Blocks the background thread until rm exits. Its exit status is not checked, and
            // exceptions are only printed.
            process.waitFor();
            
        } catch (IOException e) {
            e.printStackTrace();
        }catch (InterruptedException e) {
            e.printStackTrace();
        } 

    }
    
    /**
     * Builds a multipart POST with four text parts (game, basicinfo, encode, userdesc) plus the
     * file part, and sends it with a new client per call. Returns true only for status 200; any
     * other status or any exception returns false.
     */
    public boolean uploadCrashCoredump(String file){
        String TAG = "jdoe01";
        // The "g6proj.dump.url" system property, when set, replaces the default endpoint.
        String httpURL = System.getProperty("g6proj.dump.url", "http://clientdump.example/upload/");
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost _post = new HttpPost(httpURL);
        File binFile = new File(file); 
        FileBody fbody = new FileBody(binFile);
        MultipartEntity reqEntity = new MultipartEntity();
        String game = "g6";
        String basicinfo = "usr:jdoe,uid:jdoe01@corp.example";
        String encode = "utf8";
        String userdesc = "crash";
        Log.d(TAG, "upload log "+file);
        try {
            reqEntity.addPart("game", new StringBody(game));
            reqEntity.addPart("basicinfo", new StringBody(basicinfo));
            reqEntity.addPart("encode", new StringBody(encode));
            reqEntity.addPart("userdesc", new StringBody(userdesc));
            reqEntity.addPart("file", fbody);
            // 将我们的数据放入到Entity对象中
            _post.setEntity(reqEntity);
            
            HttpResponse rsp = httpclient.execute(_post);
            // Only exactly 200 counts as success; for example 201 or 204 returns false, and
            // UploadTask then keeps the file.
            if (200 == rsp.getStatusLine().getStatusCode()) {
                Log.d(TAG, "post OK");
                return true;
            }else {
                Log.d(TAG, "post FAILED");
                return false;
            }

        } catch (ClientProtocolException e) {
            Log.d(TAG, "protocol error");
            return false;
        } catch (Exception e) {
            Log.d(TAG, "other error");
            return false;
        } finally {
            // Runs on every path, including after the returns above, releasing the connections of
            // the per-call client.
            httpclient.getConnectionManager().shutdown();
        }

    }

}
