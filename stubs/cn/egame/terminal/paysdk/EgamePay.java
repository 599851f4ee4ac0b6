// Stand-in for the Egame billing SDK. No billing service is rebuilt: every payment answers
// unpaid, unless a test's own call to answerNext picks the next answer.
package cn.egame.terminal.paysdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EgamePay {
    public static final int FAILED = 0;
    public static final int SUCCESS = 1;
    public static final int CANCEL = 2;
    /** The error code of an unpaid answer. */
    public static final int NOT_PAID = -1;
    static final String TAG = "EgamePay";
    private static int nextAnswer = FAILED;

    public static void init(Context ctx) {
        Log.i(TAG, "init " + ctx.getPackageName());
    }

    public static void pay(Context ctx, Map<String, String> params, EgamePayListener listener) {
        int answer = nextAnswer;
        nextAnswer = FAILED;
        Log.i(TAG, "pay " + params + " answer " + answer);
        if (answer == SUCCESS) {
            listener.paySuccess(params);
        } else if (answer == CANCEL) {
            listener.payCancel(params);
        } else {
            listener.payFailed(params, NOT_PAID);
        }
    }

    /**
     * For tests only: the answer of the next payment, then unpaid again.
     */
    public static void answerNext(int answer) {
        nextAnswer = answer;
    }
}
