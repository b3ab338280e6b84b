/*
 * Holds one department record as plain string properties, each with a getter and setter and no
 * validation, so any value is null until it is set. It has the same fields as
 * NewCustomsDepartUserBean.DepartmentsBean but is a separate type, so a change to one does not
 * carry over to the other.
 */
package com.huawei.espace.extend.customscontacts.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape;
 * adding, removing or renaming a field stops earlier serialized instances from being read back.
 */
public class CustomsDepartBean implements Serializable{

    private String parentId;
    private String departmentId;
    private String departmentName;
    /**
     * The capitalized field pairs with getName and setName; the setter's lowercase parameter does
     * not shadow it, which is why it assigns without a this qualifier.
     */
    private String Name;
    private String GlobalSort;
    private String Standby1;
    private String Standby2;
    private String Standby3;
    private String Standby4;
    private String Standby5;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getGlobalSort() {
        return GlobalSort;
    }

    public void setGlobalSort(String globalSort) {
        GlobalSort = globalSort;
    }

    public String getStandby1() {
        return Standby1;
    }

    public void setStandby1(String standby1) {
        Standby1 = standby1;
    }

    public String getStandby2() {
        return Standby2;
    }

    public void setStandby2(String standby2) {
        Standby2 = standby2;
    }

    public String getStandby3() {
        return Standby3;
    }

    public void setStandby3(String standby3) {
        Standby3 = standby3;
    }

    public String getStandby4() {
        return Standby4;
    }

    public void setStandby4(String standby4) {
        Standby4 = standby4;
    }

    public String getStandby5() {
        return Standby5;
    }

    public void setStandby5(String standby5) {
        Standby5 = standby5;
    }
}
