// Stand-in for the Mob SMSSDK's result listener, which no registry serves: SMSSDK calls
// afterEvent(event, result, data) on every registered handler.
package cn.smssdk;

public class EventHandler {
    /**
     * @param event  one of SMSSDK.EVENT_*
     * @param result SMSSDK.RESULT_COMPLETE, or SMSSDK.RESULT_ERROR with a Throwable as data whose
     *               message is JSON with a "detail" text for the user
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
