package com.huawei.contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's other settings from the IM server's login reply ("otherInfo"): the bonus advert, the
 * third-party app, the help page, the discover entries, and the user's other devices online.
 * Empty or off when not given.
 */
public class MyOtherInfo {
    private boolean clientsBothOnline;

    private boolean pcOnline;

    private boolean selfFileTrans;

    private boolean myBonusDisplay;

    private String myBonusURL = "";

    private String myBonusChineseDis = "";

    private String myBonusEnglishDis = "";

    private boolean thirdAppEnable;

    private String thirdPartyAppName = "";

    private String thirdPartyKey = "";

    private String help = "";

    /**
     * The discover entries, a JSON array of {"title","url"}.
     */
    private String discover = "";

    /**
     * How many friends the user may have; 0 or less means no limit.
     */
    private int maxContact;

    /**
     * How many more discussion groups the user may create.
     */
    private int groupCapacity;

    /**
     * Whether the user's password has expired.
     */
    private boolean bPwdExpired;

    /**
     * Whether sharing pages out of the app is forbidden (only the link may be copied; IP
     * addresses in page titles are hidden).
     */
    private boolean forbiddenShareUrl;

    /**
     * What the watermark shows: 0 the name, 1 the account, 2 both.
     */
    private int iWatermarkdisplay;

    /**
     * The watermark's tip in Chinese and in English; the default tip when blank.
     */
    private String strWatermarktips_cn = "";

    private String strWatermarktips_en = "";

    private transient List<Object> deviceList = new ArrayList<Object>();

    /**
     * The side, in pixels, of the square a new head photo is cropped to; 100 when not given.
     */
    private int pictureSideLength = 100;

    public int getPictureSideLength() {
        return pictureSideLength;
    }

    public boolean isbPwdExpired() {
        return bPwdExpired;
    }

    public boolean enableClientsBothOnline() {
        return clientsBothOnline;
    }

    public boolean isPConline() {
        return pcOnline;
    }

    public boolean isSelfFileTrans() {
        return selfFileTrans;
    }

    public boolean isMyBonusDisplay() {
        return myBonusDisplay;
    }

    public String getMyBonusURL() {
        return myBonusURL;
    }

    public String getMyBonusChineseDis() {
        return myBonusChineseDis;
    }

    public String getMyBonusEnglishDis() {
        return myBonusEnglishDis;
    }

    public boolean isThirdAppEnable() {
        return thirdAppEnable;
    }

    public String getThirdPartyAppName() {
        return thirdPartyAppName;
    }

    public String getThirdPartyKey() {
        return thirdPartyKey;
    }

    public String getHelp() {
        return help;
    }

    public String getDiscover() {
        return discover;
    }

    public int getMaxContact() {
        return maxContact;
    }

    public int getGroupCapacity() {
        return groupCapacity;
    }

    public boolean isForbiddenShareUrl() {
        return forbiddenShareUrl;
    }

    public int getiWatermarkdisplay() {
        return iWatermarkdisplay;
    }

    public String getStrWatermarktips_cn() {
        return strWatermarktips_cn;
    }

    public String getStrWatermarktips_en() {
        return strWatermarktips_en;
    }

    /**
     * The user's other devices online; an empty list with pcOnline false when the forwarding to
     * them is switched off.
     */
    public void setDeviceList(List<?> list, boolean pcOnline) {
        deviceList = new ArrayList<Object>(list);
        this.pcOnline = pcOnline;
    }
}
