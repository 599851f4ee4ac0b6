// Stand-in for the channel tool: plain exit-confirmation and "more games" dialogs.
package cn.play.dserv;

import android.app.AlertDialog;
import android.content.Context;

public class CheckTool {

    public static void exit(Context ctx, final ExitCallBack callBack) {
        new AlertDialog.Builder(ctx)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> callBack.exit())
                .setNegativeButton("Cancel", (dialog, which) -> callBack.cancel())
                .show();
    }

    public static void more(Context ctx) {
        new AlertDialog.Builder(ctx)
                .setTitle("More games")
                .setMessage("No more games here.")
                .setPositiveButton("OK", null)
                .show();
    }
}
