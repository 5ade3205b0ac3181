/*
 * Holds an error message and success flag, reachable both as public fields and through getters and
 * setters over the same state.
 */
package com.solrinix.ntv.data.network.model.response.base;

import java.io.Serializable;

public class BaseResponseModel implements Serializable {
    public String ErrorMessage;
    /**
     * Boxed, so null until set; unboxing null in a condition throws NullPointerException.
     */
    public Boolean Success;

    public BaseResponseModel() {
    }

    public BaseResponseModel(String errorMessage, Boolean success) {
        ErrorMessage = errorMessage;
        Success = success;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public Boolean getSuccess() {
        return Success;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setSuccess(Boolean success) {
        Success = success;
    }
}
