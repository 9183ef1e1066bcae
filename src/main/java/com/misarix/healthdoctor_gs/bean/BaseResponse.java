/*
 * Generic answer envelope with a result code, a payload of type T, a paging flag and an error.
 */
package com.misarix.healthdoctor_gs.bean;

/**
 * Envelope of every answer: result 1 carries data, result 0 carries error.
 */
public class BaseResponse<T> {

    private int result;
    private T data;
    /**
     * hasNext tells a paged list whether another page exists.
     */
    private boolean hasNext;
    private Error error;

    public int getResult() {
        return result;
    }

    public T getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public Error getError() {
        return error;
    }

    /**
     * The error code is a String, not a number.
     */
    public static class Error {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
