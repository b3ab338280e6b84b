/*
 * Lets the user choose which modules sit in the editable part of area 0 of a stored layout.
 * transData loads the JSON saved by BjCustomsSpUtil, but only if it belongs to the current user's
 * eSpace number. It then splits area 0 into fixed and editable modules and offers every module of
 * the other areas that is not already editable. Three grids show fixed, editable and choosable
 * modules. Taps move a module between editMap and chooseMap. Saving rebuilds area 0, stores the
 * result and returns it to the caller.
 */
package com.huawei.espace.extend.bjcustoms.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.contacts.ContactLogic;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.bjcustoms.adapter.BjShowAdapter;
import com.huawei.espace.extend.bjcustoms.bean.BJModuleBean;
import com.huawei.espace.extend.bjcustoms.bean.BJShowBean;
import com.huawei.espace.extend.bjcustoms.util.BjCustomsSpUtil;
import com.huawei.espace.extend.bjcustoms.view.NoScrollGridView;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BJCustomsEditActivity extends BaseActivity {
  private LinearLayout llShow;
  /**
   * Both maps are keyed by module code, so a code appears at most once in each, and insertion
   * order becomes grid order. A module lives in only one of the two maps after the filtering in
   * transData and the moves in the click listener. Both maps stay null when transData shows the
   * error layout.
   */
  private LinkedHashMap<String, BJModuleBean> editMap;
  private LinkedHashMap<String, BJModuleBean> chooseMap;
  private BjShowAdapter.OnEditClickListener onEditClickListener = new BjShowAdapter.OnEditClickListener() {
    @Override
    public void onClick(View v) {
      if (isFastDo()) {
        return;
      }
      // 从上到下可编辑，可选择
      NoScrollGridView gvEdit = (NoScrollGridView) llShow.getChildAt(1).findViewById(R.id.gv_module_bjCustoms_item);
      NoScrollGridView gvChoose = (NoScrollGridView) llShow.getChildAt(2).findViewById(R.id.gv_module_bjCustoms_item);

      BJModuleBean bean = (BJModuleBean) v.getTag();
      // editType 1001 marks a choosable module: it moves to the editable grid unless that grid
      // already has 8 child views. 1002 marks an editable module, which moves back.
      if (bean.getEditType() == 1001) {
        if (gvEdit.getChildCount() >= 8) {
          DialogUtil.showToast(BJCustomsEditActivity.this, "可编辑模块数量不能超过8个");
          return;
        }
        deleteDataFromMap(chooseMap, bean.getCode());
        addDataToMap(editMap, toEditBean(bean));
      } else if (bean.getEditType() == 1002) {
        if (gvEdit.getChildCount() <= 0) {
          return;
        }
        deleteDataFromMap(editMap, bean.getCode());
        addDataToMap(chooseMap, toChooseBean(bean));
      }
      // Both grids are rebuilt from the maps, so each grid shows its map's current order.
      updateList(gvEdit, editMap);
      updateList(gvChoose, chooseMap);
    }
  };

  @Override
  public void initializeData() {

  }

  @Override
  public void initializeComposition() {
    setContentView(R.layout.extend_aty_bjcustoms_edit);
    init();
  }

  private void init() {
    setTitle(getResources().getString(R.string.title_moduleEdit));
    llShow = findViewById(R.id.ll_edit_biCustomsEdit);
    transData();
  }

  /**
   * 上次操作时间
   */
  private long oldTime = 0;

  /**
   * A tap is rejected when it comes within 1000 ms of the last accepted tap, and only accepted
   * taps update oldTime. For example, with oldTime 5000, a tap at 5600 is rejected and oldTime
   * stays 5000, while a tap at 6100 is accepted. A clock that goes backwards always passes.
   */
  private boolean isFastDo() {
    long newTime = System.currentTimeMillis();
    if (newTime > oldTime && newTime - oldTime < 1000) {
      return true;
    }
    oldTime = newTime;
    return false;
  }

  private void transData() {
    // Missing data, data saved for another eSpace number, and missing "allShowData" each replace
    // the screen with the error layout and return before the maps exist.
    Map<String, String> saveData = BjCustomsSpUtil.getBjShowData(this);
    if (saveData == null) {
      llShow.removeAllViews();
      llShow.addView(View.inflate(this, R.layout.extend_layout_error, null));
      return;
    }
    String ecNumber = ContactLogic.getIns().getMyContact().getEspaceNumber();
    if (!ecNumber.equals(saveData.get("ecNumber"))) {
      llShow.removeAllViews();
      llShow.addView(View.inflate(this, R.layout.extend_layout_error, null));
      return;
    }
    String scrData = saveData.get("allShowData");
    if (scrData == null) {
      llShow.removeAllViews();
      llShow.addView(View.inflate(this, R.layout.extend_layout_error, null));
      return;
    }
    Gson gson = new Gson();
    List<BJShowBean> bjShowBeanList = gson.fromJson(scrData, new TypeToken<List<BJShowBean>>() {
    }.getType());

    editMap = new LinkedHashMap<>();
    chooseMap = new LinkedHashMap<>();

    List<BJModuleBean> defaultList = new ArrayList<>();
    List<BJModuleBean> editShowList = new ArrayList<>();
    List<BJModuleBean> chooseShowList = new ArrayList<>();
    // 收集数据
    for (int i = 0; i < bjShowBeanList.size(); i++) {
      BJShowBean bjShowBean = bjShowBeanList.get(i);
      if (bjShowBean.getAreaIndex() == 0) {
        for (int j = 0; j < bjShowBean.getAllData().size(); j++) {
          BJModuleBean bean = bjShowBean.getAllData().get(j);
          // In area 0, type 1000 is fixed and 1003 is left out. Every other type becomes an
          // editable entry forced to type 1002 by toEditBean.
          if (bean.getEditType() == 1000) {
            defaultList.add(bean);
          } else if (bean.getEditType() != 1003) {
            // 其余非隐藏的数据都放进可编辑列表
            addDataToMap(editMap, toEditBean(bean));
          }
        }
      } else {
        for (int j = 0; j < bjShowBean.getAllData().size(); j++) {
          // 其他区域的数据都放进chooseMap内，之后从chooseMap中去掉editMap已有的数据
          BJModuleBean bean = bjShowBean.getAllData().get(j);
          // Each module of every other area becomes a choosable entry of type 1001. For a repeated
          // code, the later bean replaces the value but keeps the first position.
          addDataToMap(chooseMap, toChooseBean(bean));
        }
      }
    }
    // 筛选可供选择的模块
    for (String s : editMap.keySet()) {
      // Removes from the choosable set any code that is already editable.
      deleteDataFromMap(chooseMap, s);
    }
    // 交互数据结构调整以供使用
    for (String s : editMap.keySet()) {
      // The maps hold only types 1001 and 1002, which hideTypeToShowType leaves unchanged, so
      // these copies keep the same types.
      BJModuleBean bean = editMap.get(s);
      editShowList.add(new BJModuleBean(bean.getId(), bean.getCode(), bean.getImgUrl(), bean.getImgUrl2(), bean.getModuleName(), bean.getJumpUrl(),
          hideTypeToShowType(bean.getEditType()), bean.getJumpType()));
    }
    for (String s : chooseMap.keySet()) {
      BJModuleBean bean = chooseMap.get(s);
      chooseShowList.add(new BJModuleBean(bean.getId(), bean.getCode(), bean.getImgUrl(), bean.getImgUrl2(), bean.getModuleName(), bean.getJumpUrl(),
          hideTypeToShowType(bean.getEditType()), bean.getJumpType()));
    }
    List<BJShowBean> showBeanList = new ArrayList<>();
    // Expand type 3000 shows the whole list without a toggle, and setting type 4000 hides the
    // settings label in getEditView.
    showBeanList.add(new BJShowBean(0, "", "固定模块",
        3000, 4000, defaultList, defaultList));
    showBeanList.add(new BJShowBean(1, "", "可编辑模块",
        3000, 4000, editShowList, editShowList));
    showBeanList.add(new BJShowBean(2, "", "可选择模块",
        3000, 4000, chooseShowList, chooseShowList));
    for (int i = 0; i < showBeanList.size(); i++) {
      // The order of addView fixes the child indexes the click listener reads.
      llShow.addView(getEditView(showBeanList.get(i)));
    }

    // 保存按钮
    TextView rightBtn = findViewById(com.huawei.R.id.right_btn);
    rightBtn.setVisibility(View.VISIBLE);
    rightBtn.setText("保存");
    rightBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (DeviceManager.isFastClick()) {
          return;
        }
        Intent intent = new Intent();
        // reLoadSPData both stores the new layout and returns it. The caller receives it as JSON
        // under "data" with result code 10102 before this activity is popped.
        List<BJShowBean> showData = reLoadSPData();
        intent.putExtra("data", new Gson().toJson(showData));
        setResult(10102, intent);
        ActivityStack.getIns().popup(BJCustomsEditActivity.this);
      }
    });
  }

  class BJEditHolder {
    LinearLayout llArea;
    LinearLayout llAreaHeader;
    TextView tvTitle;
    ImageView ivExpand;
    TextView tvSetting;
    NoScrollGridView nsgvShow;

    public BJEditHolder(View view) {
      llArea = view.findViewById(R.id.ll_area_bjCustoms_item);
      llAreaHeader = view.findViewById(R.id.ll_areaHeader_bjCustoms_item);
      tvTitle = view.findViewById(R.id.tv_areaName_bjCustoms_item);
      ivExpand = view.findViewById(R.id.iv_expand_bjCustoms_item);
      tvSetting = view.findViewById(R.id.tv_setting_bjCustoms_item);
      nsgvShow = view.findViewById(R.id.gv_module_bjCustoms_item);
    }
  }

  @Override
  public void clearData() {

  }

  /**
   * Builds one area view. The header is hidden when the area name is empty. Expand type 3000 hides
   * the toggle, 3001 marks it collapsed, and any other type marks it expanded. The grid adapter is
   * always given the area's full module list in four columns.
   */
  private View getEditView(BJShowBean showBean) {
    View view = View.inflate(BJCustomsEditActivity.this, R.layout.extend_item_bjcustoms_area, null);

    BJEditHolder holder = new BJEditHolder(view);
    if (TextUtils.isEmpty(showBean.getAreaName())) {
      holder.llAreaHeader.setVisibility(View.GONE);
    } else {
      holder.llAreaHeader.setVisibility(View.VISIBLE);
      holder.tvTitle.setText(showBean.getAreaName());
    }
    if (showBean.getSettingType() == 4001) {
      holder.tvSetting.setVisibility(View.VISIBLE);
    } else {
      holder.tvSetting.setVisibility(View.GONE);
    }
    List<BJModuleBean> list = new ArrayList<>();
    holder.ivExpand.setTag(new Gson().toJson(showBean));
    if (showBean.getExpandType() == 3000) {
      holder.ivExpand.setVisibility(View.GONE);
      list.addAll(showBean.getAllData());
    } else {
      holder.ivExpand.setVisibility(View.VISIBLE);
      if (showBean.getExpandType() == 3001) {
        list.addAll(showBean.getShowData());
        holder.ivExpand.setSelected(false);
      } else {
        list.addAll(showBean.getAllData());
        holder.ivExpand.setSelected(true);
      }
    }

    BjShowAdapter adapter = new BjShowAdapter(showBean.getAllData(), BJCustomsEditActivity.this);
    holder.nsgvShow.setNumColumns(4);
    holder.nsgvShow.setAdapter(adapter);
    adapter.setOnEditClickListener(onEditClickListener);
    return view;
  }

  private void addDataToMap(Map<String, BJModuleBean> map, BJModuleBean bean) {
    // put replaces any entry with the same code, so adding a code twice keeps one entry in its
    // first position.
    map.put(bean.getCode(), bean);
  }

  private void deleteDataFromMap(Map<String, BJModuleBean> map, String key) {
    map.remove(key);
  }

  private BJModuleBean toChooseBean(BJModuleBean bean) {
    // A new bean is built so that the type change never touches the bean held elsewhere.
    return new BJModuleBean(bean.getId(), bean.getCode(), bean.getImgUrl(), bean.getImgUrl2(), bean.getModuleName(),
        bean.getJumpUrl(), 1001, bean.getJumpType());
  }

  private BJModuleBean toEditBean(BJModuleBean bean) {
    return new BJModuleBean(bean.getId(), bean.getCode(), bean.getImgUrl(), bean.getImgUrl2(), bean.getModuleName(),
        bean.getJumpUrl(), 1002, bean.getJumpType());
  }

  /**
   * Collects the map's values in key order and hands them to the grid's existing BjShowAdapter.
   */
  private void updateList(NoScrollGridView gridView, Map<String, BJModuleBean> map) {
    List<BJModuleBean> updateList = new ArrayList<>();
    for (String key : map.keySet()) {
      updateList.add(map.get(key));
    }
    BjShowAdapter updateAdapter = (BjShowAdapter) gridView.getAdapter();
    updateAdapter.refreshShowData(updateList);
  }

  private List<BJShowBean> reLoadSPData() {
    // The stored guid is read only so that it can be written back unchanged.
    String guid = BjCustomsSpUtil.getBjShowData(this).get("guid");
    String scrData = BjCustomsSpUtil.getBjShowData(this).get("allShowData");
    Gson gson = new Gson();
    List<BJShowBean> bjShowBeanList = gson.fromJson(scrData, new TypeToken<List<BJShowBean>>() {
    }.getType());
    List<BJShowBean> newList = new ArrayList<>();

    // 收集更新的数据
    List<BJModuleBean> updateList = new ArrayList<>();
    for (String key : editMap.keySet()) {
      BJModuleBean bean = editMap.get(key);
      // Editable modules are stored with their hidden type, 1002 becoming 1005.
      updateList.add(new BJModuleBean(bean.getId(), bean.getCode(), bean.getImgUrl(), bean.getImgUrl2(), bean.getModuleName(),
          bean.getJumpUrl(), showTypeToHideType(bean.getEditType()), bean.getJumpType()));
    }
    // 重新建立数据
    for (int i = 0; i < bjShowBeanList.size(); i++) {
      BJShowBean bjShowBean = bjShowBeanList.get(i);
      // Area 0 is rebuilt as fixed modules, then the edited list, then one 1003 module. The loop
      // stops at the first 1003, so later modules are not collected. For example, [A(1000),
      // H(1003), C(1000)] becomes [A, edits, H] and C is dropped.
      if (bjShowBean.getAreaIndex() == 0) {
        List<BJModuleBean> defaultDataList = new ArrayList<>();
        List<BJModuleBean> defaultList = new ArrayList<>();
        List<BJModuleBean> officeList = new ArrayList<>();
        for (int j = 0; j < bjShowBean.getAllData().size(); j++) {
          BJModuleBean bean = bjShowBean.getAllData().get(j);
          if (bean.getEditType() == 1000) {
            defaultList.add(bean);
          } else if (bean.getEditType() == 1003) {
            officeList.add(bean);
            break;
          }
        }
        defaultDataList.addAll(defaultList);
        defaultDataList.addAll(updateList);
        defaultDataList.addAll(officeList);
        BJShowBean newBean = new BJShowBean(bjShowBean.getAreaIndex(), bjShowBean.getAreaId(), bjShowBean.getAreaName(),
            bjShowBean.getExpandType(), bjShowBean.getSettingType(), defaultDataList, defaultDataList);
        newList.add(newBean);
      } else {
        // Areas other than 0 are stored unchanged, including modules the user moved into the
        // editable list.
        newList.add(bjShowBean);
      }
    }
    // Rewrites the whole stored entry with the current eSpace number, so the next transData
    // accepts it.
    Map<String, String> saveData = new HashMap<>();
    saveData.put("ecNumber", ContactLogic.getIns().getMyContact().getEspaceNumber());
    saveData.put("guid", guid);
    saveData.put("allShowData", new Gson().toJson(newList));
    BjCustomsSpUtil.saveBjShowData(this, saveData);
    return newList;
  }
  
  // 把隐藏类型转化为界面显示类型
  private int hideTypeToShowType(int hideType) {
    int returnType;
    switch (hideType) {
      case 1004:
        returnType = 1001;
        break;
      case 1005:
        returnType = 1002;
        break;
      default:
        returnType = hideType;
        break;
    }
    return returnType;
  }

  // 把界面上展示的数据转变成隐藏的数据使之进行数据存储
  private int showTypeToHideType(int showType) {
    int returnType;
    switch (showType) {
      case 1001:
        returnType = 1004;
        break;
      case 1002:
        returnType = 1005;
        break;
      default:
        returnType = showType;
        break;
    }
    return returnType;
  }
}
