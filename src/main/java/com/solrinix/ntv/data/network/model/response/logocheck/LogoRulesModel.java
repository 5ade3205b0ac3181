/*
 * Gson data holder for the nested logo rules: three strings, each with a plain getter and setter.
 */
package com.solrinix.ntv.data.network.model.response.logocheck;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogoRulesModel implements Serializable {
    public String getLogoExternal() {
        return logoExternal;
    }

    public String getLogoMain() {
        return logoMain;
    }

    public String getLogoSecondary() {
        return logoSecondary;
    }

    public void setLogoExternal(String logoExternal) {
        this.logoExternal = logoExternal;
    }

    public void setLogoMain(String logoMain) {
        this.logoMain = logoMain;
    }

    public void setLogoSecondary(String logoSecondary) {
        this.logoSecondary = logoSecondary;
    }

    /**
     * The field names do not match the JSON keys: logo1 lands in logoMain, logo2 in logoSecondary
     * and logo3 in logoExternal, so a field can be renamed without touching parsing while each key
     * string must follow the JSON.
     */
    @SerializedName(value="logo1")
    private String logoMain;

    @SerializedName(value="logo2")
    private String logoSecondary;

    @SerializedName(value="logo3")
    private String logoExternal;

}
