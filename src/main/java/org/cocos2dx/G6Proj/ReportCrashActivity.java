/*
 * Activity launched with a "file" intent extra naming a crash dump. onCreate shows a two-button
 * dialog asking whether to send the error report; the positive button calls processCrash(true) and
 * the negative one processCrash(false). processCrash accepts the path only if its canonical form
 * lies below mLogSaveDir. It then hands the path to a new UploadUtil for upload or deletion and
 * finishes the activity.
 */
package org.cocos2dx.G6Proj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class ReportCrashActivity extends Activity {
    /**
     * Base directory checked by isInLogSaveDir; being public, static and mutable, any change
     * affects every later check.
     */
    public static String mLogSaveDir = "/mnt/sdcard/g6proj";
    static String TAG = "ReportCrash";
    String mDmpFile;
    
    private void processCrash(boolean report) {
        // With no "file" extra both buttons do nothing and the activity stays open.
        if (mDmpFile != null) {
            Log.d(TAG, "file = " + mDmpFile);
            if (isInLogSaveDir(mDmpFile)) {
                UploadUtil uu = new UploadUtil(); 
                if (report) {
                    uu.uploadFile(mDmpFile);
                }else {
                    uu.cleanFile(mDmpFile);
                }
            } else {
                Log.w(TAG, "file outside log dir: " + mDmpFile);
            }
            // Reached for accepted and rejected paths alike, but not when mDmpFile is null.
            finish();
        }
    }

    /**
     * Canonical forms resolve ".." and symbolic links before comparing, so
     * "/mnt/sdcard/g6proj/../x.dmp" becomes "/mnt/sdcard/x.dmp" and is rejected. The walk starts
     * at the parent, so the base directory itself never matches. Any IOException counts as
     * outside.
     */
    private static boolean isInLogSaveDir(String path) {
        try {
            File base = new File(mLogSaveDir).getCanonicalFile();
            File target = new File(path).getCanonicalFile();
            for (File f = target.getParentFile(); f != null; f = f.getParentFile()) {
                if (f.equals(base)) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            return false;
        }
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the launching intent carries no "file" extra.
        mDmpFile = getIntent().getStringExtra("file");
        
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("游戏出错")
                .setMessage("发送错误信息，请求开发商解决这个问题吗...？")
                .setPositiveButton("好的",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                processCrash(true);
                            }
                        })
                        .setNegativeButton("不要",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                processCrash(false);
                            }
                        }).create();
        dialog.show();
    }
    
}
