package com.huawei.espace.module.setting.entity;

/**
 * A country code the user chose to set.
 */
public class CountryCodeEntity {
    private final String setCountryCode;

    public CountryCodeEntity(String setCountryCode) {
        this.setCountryCode = setCountryCode;
    }

    public String getSetCountryCode() {
        return setCountryCode;
    }
}
