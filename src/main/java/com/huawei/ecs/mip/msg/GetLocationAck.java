package com.huawei.ecs.mip.msg;

/**
 * The IM server's answer to a location query: the locations to choose from.
 */
public class GetLocationAck {

    /**
     * A location the user can choose; its id is also the text the list shows.
     */
    public static class Location {
        private final String id;

        public Location(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return id;
        }
    }
}
