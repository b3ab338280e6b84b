package com.huawei.ecs.mip.msg;

/**
 * A request for the version history of the app: the user asking and the language of the text
 * ("ZH" or "EN").
 */
public class QueryVersionHistory {
    private String user;

    private String la;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getLa() {
        return la;
    }

    public void setLa(String la) {
        this.la = la;
    }
}
