package com.huawei.ecs.mip.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A message of the push protocol: a JSON object with the command name ("cmd"), the sequence
 * number that pairs a request with its answer ("sno"), the answer's result ("retval", 0 for
 * success) and the command's own fields.
 */
public class BaseMsg {

    protected final JsonObject body;

    protected BaseMsg(String cmd) {
        body = new JsonObject();
        body.addProperty("cmd", cmd);
    }

    protected BaseMsg(BaseMsg msg) {
        body = msg.body;
    }

    private BaseMsg(JsonObject body) {
        this.body = body;
    }

    /**
     * The message in a text; throws on text that is not a JSON object.
     */
    public static BaseMsg decode(String text) {
        return new BaseMsg(JsonParser.parseString(text).getAsJsonObject());
    }

    public String encode() {
        return body.toString();
    }

    public String getCmd() {
        return getString("cmd");
    }

    public int getSno() {
        return getInt("sno");
    }

    public void setSno(int sno) {
        body.addProperty("sno", sno);
    }

    public int getRetval() {
        return getInt("retval");
    }

    protected String getString(String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    protected int getInt(String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    @Override
    public String toString() {
        return getCmd() + "#" + getSno();
    }
}
