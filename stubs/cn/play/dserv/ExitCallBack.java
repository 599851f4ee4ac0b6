// Stand-in for the channel tool's exit callback.
package cn.play.dserv;

public interface ExitCallBack {
    void exit();

    void cancel();
}
