/*
 * Wraps every server reply in one generic holder, so callers read code, msg and data the same way
 * for any payload type T, and can ask isSuccess or isEmpty before they use data.
 */
package com.cysator.duha.data;

import com.cysator.duha.data.model.ListItemData;

import java.util.Collection;

/** The server's reply envelope: {"code":200,"msg":"","data":...}; code 200 is success. */
public class ApiResponse<T> {
    private int code;
    private String msg;
    private T data;
    private boolean error;

    public ApiResponse() {
    }

    /**
     * Builds a reply around data alone: code stays 0, msg stays null and error stays false.
     */
    public ApiResponse(T data) {
        this.data = data;
    }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public boolean isError() { return error; }
    public void setError(boolean error) { this.error = error; }

    /**
     * Decided by the error flag alone: a new instance has error false, so it reports success until
     * setError(true) is called.
     */
    public boolean isSuccess() { return !error; }

    /** True when there is no data, or the data is an empty list. */
    public boolean isEmpty() {
        if (data == null) return true;
        // Example: data is a ListItemData whose items list is empty, so the result is true; a
        // non-list payload such as a model object falls through to false.
        if (data instanceof ListItemData) {
            Collection<?> items = ((ListItemData<?>) data).getItems();
            return items == null || items.isEmpty();
        }
        if (data instanceof Collection) return ((Collection<?>) data).isEmpty();
        return false;
    }
}
