/*
 * A serializable description of one module area: its index, id and name, an expand code, a
 * setting-layout code, and two separate lists of BJModuleBean, showData and allData. The int codes
 * match the 3000 and 4000 groups in BjTypeData. The bean only holds values; any logic that reads
 * them lives elsewhere.
 */
package com.huawei.espace.extend.bjcustoms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能模块区域bean（用于显示、更新）
 */
public class BJShowBean implements Serializable {
    /**
     * A fixed value keeps serialized areas readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 2767938430296714775L;
    private int areaIndex;   //所在区域角标
    private String areaId;  //功能模块区域id
    private String areaName;    //功能模块区域名
    /**
     * These values match BjTypeData TYPE_EXPAND_NO, TYPE_EXPAND_NOSHOW and TYPE_EXPAND_SHOW in
     * order.
     */
    private int expandType;     //3000为不显示组，3001为组不展开，3002为组展开
    /**
     * These values match BjTypeData TYPE_SETTING_NO, TYPE_SETTING_TOP and TYPE_SETTING_MODULE in
     * order.
     */
    private int settingType;    //4000为没有该布局，4001为置顶显示，4002为默认模块编辑
    private List<BJModuleBean> showData;
    private List<BJModuleBean> allData;

    public BJShowBean() {
    }

    /**
     * Both lists are stored by reference, so later changes the caller makes to them show through
     * this bean.
     */
    public BJShowBean(int areaIndex, String areaId, String areaName, int expandType, int settingType,
                      List<BJModuleBean> showData, List<BJModuleBean> allData) {
        this.areaIndex = areaIndex;
        this.areaId = areaId;
        this.areaName = areaName;
        this.expandType = expandType;
        this.settingType = settingType;
        this.showData = showData;
        this.allData = allData;
    }

    public int getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getExpandType() {
        return expandType;
    }

    public void setExpandType(int expandType) {
        this.expandType = expandType;
    }

    public int getSettingType() {
        return settingType;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }

    /**
     * Returns the held list itself; a caller that modifies it changes this bean's state.
     */
    public List<BJModuleBean> getShowData() {
        return showData;
    }

    public void setShowData(List<BJModuleBean> showData) {
        this.showData = showData;
    }

    public List<BJModuleBean> getAllData() {
        return allData;
    }

    public void setAllData(List<BJModuleBean> allData) {
        this.allData = allData;
    }
}
