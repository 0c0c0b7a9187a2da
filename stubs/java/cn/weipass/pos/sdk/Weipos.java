// Stand-in for cn.weipass.pos.sdk.Weipos (WangPOS device SDK), which no registry serves: the listener
// that WeiposImpl.init answers.
package cn.weipass.pos.sdk;

public interface Weipos {
    interface OnInitListener {
        void onInitOk();

        void onError(String message);

        void onDestroy();
    }
}
