/*
 * A mutable bean of five strings, each with a getter and setter, all null at first. The dialog
 * activity reads the title, button texts and picture URL from it, and raId is the same field a
 * RewardAgainRule carries.
 */
package com.bytedance.msdk.core.admanager.reward.rewardagain;

/**
 * The look of a "reward again" offer, from the ra config: its title, picture and button texts.
 */
public class RewardAgainItem {
    private String raId;
    private String title;
    private String picUrl;
    private String btnOk;
    private String btnCancel;

    public String getRaId() {
        return raId;
    }

    public void setRaId(String raId) {
        this.raId = raId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBtnOk() {
        return btnOk;
    }

    public void setBtnOk(String btnOk) {
        this.btnOk = btnOk;
    }

    public String getBtnCancel() {
        return btnCancel;
    }

    public void setBtnCancel(String btnCancel) {
        this.btnCancel = btnCancel;
    }
}
