/*
 * Holds one list row's display name and drawable resource id, which VcAdapter reads to fill that
 * row.
 */
package com.service.live.allinonevideocall;

public class ModelVc {
    private String nameVc;
    private int ivVc;

    public String getNameVc() {
        return nameVc;
    }

    public void setNameVc(String nameVc) {
        this.nameVc = nameVc;
    }

    public int getIvVc() {
        return ivVc;
    }

    public void setIvVc(int ivVc) {
        this.ivVc = ivVc;
    }
}
