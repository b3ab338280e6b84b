/*
 * Holds temporary-permission state in one lazily created shared instance; for now only the
 * screenshot setting, which reads as off until something sets it.
 */
package com.huawei.espace.extend.tempPermission;

//临时权限的数据管理
public class TempDataManager {
    /**
     * Created on the first getTempDataManager call and returned to every later caller.
     */
    private static TempDataManager tempDataManager;

    private ScreenBean screenBean;//截屏
    public ScreenBean getScreenBean() {
        if(screenBean==null){
            screenBean=new ScreenBean(false);
        }
        return screenBean;
    }
    public void setScreenBean(ScreenBean screenBean) {
        this.screenBean = screenBean;
    }
    public static TempDataManager getTempDataManager(){
        if (tempDataManager==null){
            tempDataManager=new TempDataManager();
        }
        return tempDataManager;
    }
}
