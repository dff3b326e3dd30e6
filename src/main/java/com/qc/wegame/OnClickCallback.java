/*
 * Receives the four actions of the consent dialog built by DialogUtils.
 */
package com.qc.wegame;

public interface OnClickCallback {

    void confirmClick();

    void cancelClick();

    void protocolClick();

    void privacyClick();

}
