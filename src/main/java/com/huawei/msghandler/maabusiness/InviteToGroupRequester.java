package com.huawei.msghandler.maabusiness;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A request to the IM server to put people into a group: the requesting user, the group, the
 * accounts to add and the join flag (1: the user asks to join; 0: the user invites the others).
 * Built with Builder and sent by the IM service as {"cmd":"invitetogroup", ...}.
 */
public final class InviteToGroupRequester {

    private final JsonObject request;

    private InviteToGroupRequester(JsonObject request) {
        this.request = request;
    }

    /** The request line's JSON. */
    public JsonObject toJson() {
        return request.deepCopy();
    }

    public static class Builder {
        private final JsonObject request = new JsonObject();

        public Builder() {
            request.addProperty("cmd", "invitetogroup");
        }

        public Builder setUser(String user) {
            request.addProperty("user", user);
            return this;
        }

        public Builder setUserName(String userName) {
            request.addProperty("userName", userName);
            return this;
        }

        public Builder setGroupId(String groupId) {
            request.addProperty("groupId", groupId);
            return this;
        }

        public Builder setGroupType(int groupType) {
            request.addProperty("groupType", groupType);
            return this;
        }

        public Builder setGroupName(String groupName) {
            request.addProperty("groupName", groupName);
            return this;
        }

        public Builder setInviteList(List<String> inviteList) {
            JsonArray list = new JsonArray();
            for (String account : inviteList) {
                list.add(account);
            }
            request.add("inviteList", list);
            return this;
        }

        public Builder setRemark(String remark) {
            request.addProperty("remark", remark);
            return this;
        }

        public Builder setJoinFlag(int joinFlag) {
            request.addProperty("joinFlag", joinFlag);
            return this;
        }

        public InviteToGroupRequester build() {
            return new InviteToGroupRequester(request.deepCopy());
        }
    }
}
