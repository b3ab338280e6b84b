/*
 * Holds, in one mutable object, the inputs for building a notice. The context and type code are
 * fixed when the object is made. Every other value starts as null, or 0 for index, and is set one
 * by one before the object is handed on. Nothing is checked or copied here: each getter returns
 * exactly what is stored.
 */
package com.huawei.espace.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.huawei.contacts.PersonalContact;

import java.util.List;

/**
 * What NoticeBox builds a dialog or popup from: the context, the type code, and the texts,
 * data and listeners of that type.
 */
public class NoticeParams {

    /**
     * Final, together with dialogType; the constructor is the only place either is set.
     */
    private final Context context;

    /**
     * The code that picks which kind of dialog or popup gets built; the rest of the values matter
     * only as far as that kind reads them.
     */
    private final int dialogType;

    private String headerText;

    private String message;

    private String title;

    private String time;

    private String leftButtonText;

    private String rightButtonText;

    private String singleButtonText;

    /**
     * Each of the three button listeners is kept separately, so a notice can give left, right and
     * single buttons different actions.
     */
    private View.OnClickListener leftButtonListener;

    private View.OnClickListener rightButtonListener;

    private View.OnClickListener singleButtonListener;

    /**
     * A listener that belongs to no single button, kept apart from the three button listeners.
     */
    private View.OnClickListener commonListener;

    /**
     * Dialog and PopupWindow report closing through different listener interfaces, so each has its
     * own field.
     */
    private DialogInterface.OnDismissListener dialogDismissListener;

    private PopupWindow.OnDismissListener popupDismissListener;

    /**
     * For list-style notices; the position it receives indexes the rows shown.
     */
    private AdapterView.OnItemClickListener listViewItemListener;

    private View anchor;

    /**
     * Typed as List<Object>, so items of any class fit; whoever reads the list decides how each
     * item shows.
     */
    private List<Object> data;

    /**
     * Kept apart from data; an adapter and a plain list can both be set.
     */
    private BaseAdapter adapter;

    /**
     * Starts at 0, which is also a valid list position, so the default cannot mean that nothing is
     * chosen.
     */
    private int index;

    private String itemId;

    private PersonalContact personalContact;

    /**
     * Only the context and the type are required here; every other value stays at its default
     * until its setter runs.
     */
    public NoticeParams(Context context, int dialogType) {
        this.context = context;
        this.dialogType = dialogType;
    }

    public Context getContext() {
        return context;
    }

    public int getDialogType() {
        return dialogType;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLeftButtonText() {
        return leftButtonText;
    }

    public String getRightButtonText() {
        return rightButtonText;
    }

    public String getSingleButtonText() {
        return singleButtonText;
    }

    public void setSingleButtonText(String singleButtonText) {
        this.singleButtonText = singleButtonText;
    }

    public View.OnClickListener getLeftButtonListener() {
        return leftButtonListener;
    }

    public void setLeftButtonListener(View.OnClickListener leftButtonListener) {
        this.leftButtonListener = leftButtonListener;
    }

    public View.OnClickListener getRightButtonListener() {
        return rightButtonListener;
    }

    public void setRightButtonListener(View.OnClickListener rightButtonListener) {
        this.rightButtonListener = rightButtonListener;
    }

    public View.OnClickListener getSingleButtonListener() {
        return singleButtonListener;
    }

    public void setSingleButtonListener(View.OnClickListener singleButtonListener) {
        this.singleButtonListener = singleButtonListener;
    }

    public View.OnClickListener getCommonListener() {
        return commonListener;
    }

    public void setCommonListener(View.OnClickListener commonListener) {
        this.commonListener = commonListener;
    }

    public DialogInterface.OnDismissListener getDialogDismissListener() {
        return dialogDismissListener;
    }

    public void setDialogDismissListener(DialogInterface.OnDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    public PopupWindow.OnDismissListener getPopupDismissListener() {
        return popupDismissListener;
    }

    public AdapterView.OnItemClickListener getListViewItemListener() {
        return listViewItemListener;
    }

    public void setListViewItemListener(AdapterView.OnItemClickListener listViewItemListener) {
        this.listViewItemListener = listViewItemListener;
    }

    public View getAnchor() {
        return anchor;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public List<Object> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getData.
     */
    public void setData(List<Object> data) {
        this.data = data;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public int getIndex() {
        return index;
    }

    public String getItemId() {
        return itemId;
    }

    public PersonalContact getPersonalContact() {
        return personalContact;
    }
}
