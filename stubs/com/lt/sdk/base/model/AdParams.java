// Stand-in for the host SDK's AdParams: what is reported with each ad event.
package com.lt.sdk.base.model;

public class AdParams {
    private String adPlugName;
    private double revenue;
    private double ecpm;

    public AdParams setAdPlugName(String adPlugName) {
        this.adPlugName = adPlugName;
        return this;
    }

    public AdParams setRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    public AdParams setEcpm(double ecpm) {
        this.ecpm = ecpm;
        return this;
    }

    @Override
    public String toString() {
        return "plugName=" + adPlugName + " revenue=" + revenue + " ecpm=" + ecpm;
    }
}
