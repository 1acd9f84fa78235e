package kr.co.talteren.android.base;

/**
 * Callback of the Utils alert / popup_center dialogs: yes() for the positive button, no() for the negative one.
 */
public interface AlertListener {
    void yes();

    void no();
}
