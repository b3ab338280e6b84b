/*
 * Plain holder for one result, made of an integer code, a data string, a hash code string and a
 * message, each set and read through its own accessor.
 */
package com.huawei.espace.extend.common.send;

/**
 * Bean class the data information.
 *
 */
public class InterDataDealBean {
    /**
     * Field names start with an uppercase letter while the setter parameters are lowercase, so the
     * assignments below need no this qualifier.
     */
    private int Code;
    private String Data;
    private String HashCode;
    private String Message;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    /**
     * This accessor is separate from Object.hashCode and does not override it.
     */
    public String getHashCode() {
        return HashCode;
    }

    public void setHashCode(String hashCode) {
        HashCode = hashCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
