package com.huawei.espace.extend.calendar;

import java.io.Serializable;

/**
 * A day of the month calendar (CalendarView) with its optional mark: the scheme text and colour
 * that the screens set for days with attendance data. toString gives the key of the day
 * (yyyyMMdd) under which marks are handed to CalendarView.setSchemeDate.
 */
public class Calendar implements Serializable {

    private int year;

    /**
     * 1 to 12.
     */
    private int month;

    private int day;

    private String scheme;

    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /**
     * Whether this is the device's today.
     */
    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
