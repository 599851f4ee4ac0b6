/*
 * Receives push-client callbacks for two jobs: it keeps the device id handed over on registration
 * and filters incoming notification messages. The id is stored in a static field that
 * getNGPushDevID returns to any caller. A message is cleared before being passed on when this
 * app's package owns the top running task and the keyguard is not restricting input. The base
 * class is still called either way, so while the game is visible and unlocked it receives an
 * emptied message.
 */
package org.cocos2dx.G6Proj;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.netease.push.utils.NotifyMessage;
import com.netease.pushclient.PushClientReceiver;

import java.util.List;

public class G6PushClientReceiver extends PushClientReceiver {

    /**
     * Null until onGetNewDevId first runs, and each later registration overwrites it; being
     * static, it can be read without a receiver instance.
     */
    static String m_ngpush_dev_id = null;
    public static final String TAG = "G6_" + G6PushClientReceiver.class.getSimpleName();

    @Override
    public void onGetNewDevId(Context context, String regId) {
        Log.d(TAG, "onGetNewDevId");
        Log.d(TAG, "regId:" + regId);
        m_ngpush_dev_id = regId;
    }
    public static String getNGPushDevID() {
        return m_ngpush_dev_id;
    }
    
    @Override
    public void onReceiveNotifyMessage(Context context,
            NotifyMessage notifyMessage) {
        Log.d(TAG, "onReceiveNotifyMessage");
        Log.d(TAG, "notifyMessage:" + notifyMessage);
        
        // Drop the notification while the game is visible in the foreground.
        if (isForegroundRunning(context) && !isLockScreenOn(context)) {
            Log.i(TAG, "ignore msg:" + notifyMessage.mMsg); 
            notifyMessage.clear();
        }
        // Runs for every message, cleared or not, so the base class handling always takes place.
        super.onReceiveNotifyMessage(context, notifyMessage);
    }

    private boolean isForegroundRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null == am) {
            return false;
        }
        // Only the single topmost task is requested; an empty list falls through to false.
        List<ActivityManager.RunningTaskInfo> runTasks = am.getRunningTasks(1);
        if (!runTasks.isEmpty()) {
            ComponentName topActivity = runTasks.get(0).topActivity;
            if (topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
    private boolean  isLockScreenOn(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
          // True while the keyguard restricts input, so a game showing under the lock screen still
          // lets the message through.
          return km.inKeyguardRestrictedInputMode();
    }
}
