/*
 * Turns the server's home-page JSON into a list of display sections and caches it in private
 * SharedPreferences under the keys "guid", "ecNumber" and "allShowData". transToShowBean builds
 * the map. The header's fixed and edit entries become the first section, each content entry
 * becomes a further section, and the whole list is serialized back to JSON with Gson.
 * saveBjShowData replaces the stored file with that map and getBjShowData reads it back. Callers
 * are expected to pass transToShowBean's non-null result to saveBjShowData.
 */
package com.huawei.espace.extend.bjcustoms.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.braralio.dfht.customs.R;
import com.google.gson.Gson;
import com.huawei.contacts.ContactLogic;
import com.huawei.espace.extend.bjcustoms.bean.BJInterBean;
import com.huawei.espace.extend.bjcustoms.bean.BJModuleBean;
import com.huawei.espace.extend.bjcustoms.bean.BJShowBean;
import com.huawei.espace.extend.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BjCustomsSpUtil {

    private static final String SP_BJCUSTOMS = "sp_bjCustoms_showData";

    /**
     * A null result means only that "guid" was never stored; the other two values in the returned
     * map may still be null.
     */
    public static Map<String, String> getBjShowData(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("sp_bjCustoms_showData", Context.MODE_PRIVATE);
        if (sharedPref.getString("guid", null) == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("guid", sharedPref.getString("guid", null));
        map.put("ecNumber", sharedPref.getString("ecNumber", null));
        map.put("allShowData", sharedPref.getString("allShowData", null));
        return map;
    }

    public static void saveBjShowData(Context context, Map<String, String> map) {
        // Clearing first means the file holds nothing but these three keys after a save.
        clearData(context);  //先清空
        SharedPreferences sharedPref = context.getSharedPreferences("sp_bjCustoms_showData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("guid", map.get("guid"));
        editor.putString("ecNumber", map.get("ecNumber"));
        editor.putString("allShowData", map.get("allShowData"));
        // commit writes synchronously, so a getBjShowData call right after this sees the new
        // values.
        editor.commit();
    }

    private static void clearData(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("sp_bjCustoms_showData", Context.MODE_PRIVATE);
        sharedPref.edit().clear().commit();
    }

    /**
     * Everything sits inside the try, so a parse failure, or a missing header, content or list,
     * yields null rather than a partial map.
     */
    public static Map<String, String> transToShowBean(String json) {
        try {
            BJInterBean bean = JsonUtil.fromJson(json, BJInterBean.class);
            String guid = bean.getUserguid();
            List<BJShowBean> allShowData = new ArrayList<>();
            List<BJModuleBean> listApps = new ArrayList<>();  //一行，最多显示4个
            List<BJModuleBean> listModules = new ArrayList<>();  //更多，全部显示
            if (bean.getHeader().getFixeds().size() > 0) {
                for (int i = 0; i < bean.getHeader().getFixeds().size(); i++) {
                    BJInterBean.HeaderBean.FixedsBean fixedsBean = bean.getHeader().getFixeds().get(i);
                    if (fixedsBean == null) {
                        continue;
                    }
                    String ID = "";
                    String Code = fixedsBean.getCode();
                    String ImgUrl = fixedsBean.getImgUrl();
                    String ImgUrl2 = fixedsBean.getImgUrl2();
                    String Name = fixedsBean.getName();
                    String JumpUrl = fixedsBean.getJumpUrl();
                    // Header fixed entries are tagged 1000, edit entries 1005 and content entries
                    // 1004; jumpType 0 maps to 2001 and any other value to 2003.
                    int code1 = 1000;
                    int code2 = fixedsBean.getJumpType() == 0 ? 2001 : 2003;
                    BJModuleBean moduleBean = new BJModuleBean(ID, Code, ImgUrl, ImgUrl2, Name, JumpUrl, code1, code2);
                    // listApps is shared by the fixed and edit loops, so it keeps the first four
                    // entries across both. With 3 fixeds and 2 edits, listApps holds the 3 fixeds
                    // plus the first edit, while listModules holds all 5.
                    if (listApps.size() < 4) {
                        listApps.add(moduleBean);
                    }
                    listModules.add(moduleBean);
                }
            }
            if (bean.getHeader().getEdit().size() > 0) {
                for (int i = 0; i < bean.getHeader().getEdit().size(); i++) {
                    BJInterBean.HeaderBean.EditBean editBean = bean.getHeader().getEdit().get(i);
                    if (editBean == null) {
                        continue;
                    }
                    String ID = "";
                    String Code = editBean.getCode();
                    String ImgUrl = editBean.getImgUrl();
                    String ImgUrl2 = editBean.getImgUrl2();
                    String Name = editBean.getName();
                    String JumpUrl = editBean.getJumpUrl();
                    int code1 = 1005;
                    int code2 = editBean.getJumpType() == 0 ? 2001 : 2003;
                    BJModuleBean moduleBean = new BJModuleBean(ID, Code, ImgUrl, ImgUrl2, Name, JumpUrl, code1, code2);
                    if (listApps.size() < 4) {
                        listApps.add(moduleBean);
                    }
                    listModules.add(moduleBean);
                }
            }

            //有模块时，在最后添加一个编辑应用
            if (listApps.size() > 0 && listModules.size() > 0) {
                String ImgUrl = String.valueOf(R.drawable.extend_ic_add_white);
                String ImgUrl2 = String.valueOf(R.drawable.extend_ic_add_white);
                listModules.add(new BJModuleBean("", "", ImgUrl, ImgUrl2, "编辑应用", "", 1003, 2004));
            }

            String apps = bean.getHeader().getName();
            // The header section is always added first, at index 0, even when both of its lists
            // are empty.
            allShowData.add(new BJShowBean(0, "", apps, 3000, 4002, listApps, listModules));

            if (bean.getContent().size() > 0) {
                for (int i = 0; i < bean.getContent().size(); i++) {
                    BJInterBean.ContentBean contentBean = bean.getContent().get(i);
                    if (contentBean == null) {
                        continue;
                    }
                    // Fresh lists for each content section, using the same four-entry cap for the
                    // row and no cap for the full list.
                    List<BJModuleBean> _listApps = new ArrayList<>();  //一行，最多显示4个
                    List<BJModuleBean> _listModules = new ArrayList<>();  //更多，全部显示
                    if (contentBean.getData().size() > 0) {
                        for (int j = 0; j < contentBean.getData().size(); j++) {
                            BJInterBean.ContentBean.DataBean dataBean = contentBean.getData().get(j);
                            if (dataBean == null) {
                                continue;
                            }
                            String ID = dataBean.getPageID();
                            String Code = dataBean.getCode();
                            String ImgUrl = dataBean.getImgUrl();
                            String ImgUrl2 = dataBean.getImgUrl2();
                            String Name = dataBean.getName();
                            String JumpUrl = dataBean.getJumpUrl();
                            int code1 = 1004;
                            int code2 = dataBean.getJumpType() == 0 ? 2001 : 2003;
                            BJModuleBean moduleBean = new BJModuleBean(ID, Code, ImgUrl, ImgUrl2, Name, JumpUrl, code1, code2);
                            if (_listApps.size() < 4) {
                                _listApps.add(moduleBean);
                            }
                            _listModules.add(moduleBean);
                        }
                    }
                    String _apps = contentBean.getName();
                    // The index is the list size before the add, so sections are numbered 1, 2, 3
                    // in order; skipped null content entries leave no gap. With content entries
                    // [A, null, B], A gets 1 and B gets 2.
                    allShowData.add(new BJShowBean(allShowData.size(), contentBean.getPageID(), _apps, 3000, 4000, _listApps, _listModules));
                }
            }

            Map<String, String> map = new HashMap<>();
            map.put("guid", guid);
            // The serialized list is stored as one string and must be parsed back into BJShowBean
            // objects by its reader.
            String showData = new Gson().toJson(allShowData);
            map.put("allShowData", showData);
            // ecNumber records whose contact number the cached data was built for.
            map.put("ecNumber", ContactLogic.getIns().getMyContact().getEspaceNumber());
            return map;
        } catch (Exception e) {
            return null;
        }
    }
}
