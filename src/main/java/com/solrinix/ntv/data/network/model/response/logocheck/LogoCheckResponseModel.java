/*
 * Gson data holder for a logo-check reply: the current logo string, a nested rules object and an
 * integer status, exposed through plain getters and setters with no checks.
 */
package com.solrinix.ntv.data.network.model.response.logocheck;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogoCheckResponseModel implements Serializable {
    public String getCurrentLogo() {
        return currentLogo;
    }

    public LogoRulesModel getLogoRules() {
        return logoRules;
    }

    public int getStatus() {
        return status;
    }

    public void setCurrentLogo(String currentLogo) {
        this.currentLogo = currentLogo;
    }

    public void setLogoRules(LogoRulesModel logoRules) {
        this.logoRules = logoRules;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @SerializedName(value="current_logo")
    private String currentLogo;

    /**
     * Filled from the nested "logo_rules" object; stays null when that key is missing.
     */
    @SerializedName(value="logo_rules")
    private LogoRulesModel logoRules;

    /**
     * A primitive, so a missing "status" key leaves it at 0.
     */
    @SerializedName(value="status")
    private int status;
}
