/*
 * Keeps the crash reporter singleton, its network helper and a default post entity in static
 * fields, and fills that entity with project, user and server parameters that later reports start
 * from. init must be called first, because every other method dereferences these fields and would
 * throw a NullPointerException otherwise. setAppInfo and setUserInfo overwrite the placeholders
 * from init once real values are known. The two post methods send script dumps and other dumps.
 */
package org.cocos2dx.G6Proj;

import com.netease.androidcrashhandler.AndroidCrashHandler;
import com.netease.androidcrashhandler.MyNetworkUtils;
import com.netease.androidcrashhandler.MyPostEntity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class CrashHandler {
    private static AndroidCrashHandler ach;
    private static MyNetworkUtils networkUtils;
    private static MyPostEntity defaultEntity;

    public static void init(Cocos2dxActivity activity) {
        ach = AndroidCrashHandler.getInstance();
        networkUtils = ach.getNetworkUtils();
        defaultEntity = networkUtils.getDefaultPostEntity();
        defaultEntity.setParam("project", "g6");
        // This placeholder is used when Cocos2dxHelper.getUDID returns an empty string; uid and
        // username hold the same value until setUserInfo changes them.
        String uid = "G6BeforeLogin";
        String real_uid = Cocos2dxHelper.getUDID();
        if (!"".equals(real_uid)) {
            uid = real_uid;
        }
        defaultEntity.setParam("uid", uid);
        defaultEntity.setParam("username", uid);
        defaultEntity.setParam("server_name", "G6BeforeServerConnection");
        ach.setResVersion("0");
        ach.setEngineVersion("0");
        ach.startCrashHandle(activity);
    }

    public static void setAppInfo(String res_version, String server, String engine_version) {
        ach.setResVersion(res_version);
        ach.setEngineVersion(engine_version);
        defaultEntity.setParam("server_name", server);
        System.out.println("setAppinfo() is called with:" + res_version + ":" + server);
    }

    public static void setUserInfo(String uid, String user_name) {
        defaultEntity.setParam("uid", uid);
        defaultEntity.setParam("username", user_name);
        System.out.println("setUserInfo() is call with" + uid + ":" + user_name);
    }

    public static void postScriptDump(String identity, String content) {
        // Per-dump fields go on a new entity built from defaultEntity rather than on the shared
        // defaults; the attached file is named identity plus ".script", so identity "boot" gives
        // "boot.script".
        MyPostEntity entity = new MyPostEntity(defaultEntity);
        entity.setParam("identify", identity);
        entity.setFile(content, identity + ".script", "text/plain");
        networkUtils.postScriptError(entity);
        System.out.println("java.postScriptDump() is called with:" + identity + ":" + content);
    }

    public static void postOtherDump(String title, String msg) {
        MyPostEntity entity = new MyPostEntity(defaultEntity);
        entity.setParam("identify", title);
        // Unlike script dumps, these are tagged error_type OTHER and sent with the generic post
        // call.
        entity.setParam("error_type", "OTHER");
        entity.setFile(msg, title + ".other", "text/plain");
        networkUtils.post(entity);
        System.out.println("java.postOtherDump() is called with:" + title + ":" + msg);
    }
}
