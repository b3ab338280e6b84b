/*
 * Carries one sign-in request between screens as a Serializable intent extra. The address list
 * screen reads userId, latitude and longitude to look up addresses. It then overwrites longitude,
 * latitude and adName with the entry the user picked and returns this same object to the caller.
 */
package com.huawei.espace.extend.newsign.bean;

import java.io.Serializable;

public class NewSignAddressIntentBean implements Serializable {

    private String userId;
    /**
     * Coordinates are kept as text; the list screen parses latitude and longitude with
     * Double.parseDouble, so both must hold decimal numbers before a lookup.
     */
    private String longitude;
    private String latitude;
    private String signType;
    private String adName;
    private String classId;
    private String checkDate;

    public NewSignAddressIntentBean() {
    }

    /**
     * Fills every field at once; the no-argument constructor plus setters gives the same result
     * field by field.
     */
    public NewSignAddressIntentBean(String userId, String longitude, String latitude, String signType, String adName, String classId, String checkDate) {
        this.userId = userId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.signType = signType;
        this.adName = adName;
        this.classId = classId;
        this.checkDate = checkDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }
}
