/*
 * Push server address that crosses processes as a Parcelable; the Parcel constructor reads
 * address, port and priority in the order writeToParcel writes them, so both must change together.
 */
package com.huawei.push.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One address of the push server. Addresses of the same priority form one group; groups are
 * tried from the lowest priority number up.
 */
public class PushServerInfo implements Parcelable {

    private String address;

    private int port;

    /**
     * A lower number is tried earlier; addresses sharing a number are tried as one group.
     */
    private int priority;

    public PushServerInfo(String address, int port, int priority) {
        this.address = address;
        this.port = port;
        this.priority = priority;
    }

    /**
     * Used only by CREATOR to rebuild an instance sent from another process.
     */
    protected PushServerInfo(Parcel in) {
        address = in.readString();
        port = in.readInt();
        priority = in.readInt();
    }

    public static final Creator<PushServerInfo> CREATOR = new Creator<PushServerInfo>() {
        @Override
        public PushServerInfo createFromParcel(Parcel in) {
            return new PushServerInfo(in);
        }

        @Override
        public PushServerInfo[] newArray(int size) {
            return new PushServerInfo[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeInt(port);
        dest.writeInt(priority);
    }
}
