/*
 * Shows the drawer, which fills the user's name, number, department and presence from
 * ContactLogic's own contact and lists DrawerAdapter's entries. onCreateView builds the view and
 * fills it through onFragmentShow, which the main screen calls again when the drawer opens. A tap
 * on an entry goes to openItem, which starts a screen by class, by name or by URL, or shows a
 * notice.
 */
package com.huawei.espace.module.main.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.MyOtherInfo;
import com.huawei.contacts.PersonalContact;
import com.huawei.espace.module.bugreport.ui.BugReportActivity;
import com.huawei.espace.module.main.adapter.DrawerAdapter;
import com.huawei.espace.module.main.logic.StateLabelC;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.widget.dialog.DialogUtil;

/**
 * The drawer of the main screen: the user (name, account, department, presence) and the entries
 * of DrawerAdapter; each entry opens its screen.
 */
public class SelfFragment extends Fragment {

    private static final String SETTING = "com.huawei.espace.module.setting.ui.SettingMoreActivity";

    private static final String ABOUT = "com.huawei.espace.module.setting.ui.AboutActivity";

    private static final String FEEDBACK = "com.huawei.espace.extend.other.ui.FeedbackActivity";

    private View view;

    private StateLabelC stateLabelC;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is inflated on each call; the fields then point at the newest one.
        view = inflater.inflate(R.layout.main_self, container, false);
        stateLabelC = new StateLabelC((TextView) view.findViewById(R.id.login_status));
        final ListView list = view.findViewById(R.id.menu_list_view);
        list.setAdapter(new DrawerAdapter(getActivity()));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // Only rows of type NormalItem react to a tap; any other row is ignored.
                if (item instanceof DrawerAdapter.NormalItem) {
                    openItem(((DrawerAdapter.NormalItem) item).getType());
                }
            }
        });
        onFragmentShow();
        return view;
    }

    /**
     * The drawer opened: the user's data is shown again.
     */
    public void onFragmentShow() {
        // Can be called before onCreateView, when there is no view to fill yet.
        if (view == null) {
            return;
        }
        PersonalContact me = ContactLogic.getIns().getMyContact();
        ((TextView) view.findViewById(R.id.myName)).setText(me.getName());
        ((TextView) view.findViewById(R.id.member_number)).setText(me.getEspaceNumber());
        ((TextView) view.findViewById(R.id.tv_department_name)).setText(me.getDepartmentName());
        // The presence label is refreshed here too, so a change made while the drawer was closed
        // shows when it opens.
        stateLabelC.showSelfStateLabel();
    }

    private void openItem(DrawerAdapter.Type type) {
        // Read before the switch, although only the help and third-party entries use it.
        MyOtherInfo otherInfo = ContactLogic.getIns().getMyOtherInfo();
        switch (type) {
            case ITEM_SYSTEM_SETTING:
                startByName(SETTING);
                break;
            case ITEM_ABOUT:
                startByName(ABOUT);
                break;
            case ITEM_FEEDBACK:
                startByName(FEEDBACK);
                break;
            case ITEM_BUG_REPORT:
                startActivity(new Intent(getActivity(), BugReportActivity.class));
                break;
            case ITEM_HELP:
                AndroidSystemUtil.startSecretUrlWithOutAnyOffice(getActivity(), otherInfo.getHelp(), false);
                break;
            case ITEM_THIRDAPP:
                // The launch intent is null when the package stored as the third-party key has no
                // launchable activity or is not installed; a notice is shown instead.
                Intent launch = getActivity().getPackageManager()
                        .getLaunchIntentForPackage(otherInfo.getThirdPartyKey());
                if (launch != null) {
                    startActivity(launch);
                } else {
                    DialogUtil.showToast(getActivity(), getString(com.huawei.R.string.no_app_for_action));
                }
                break;
            default:
                // Any entry type not handled above only shows the no-info notice.
                DialogUtil.showToast(getActivity(), getString(R.string.no_info));
                break;
        }
    }

    /**
     * The settings screens are started by name: they come into the build with the settings.
     */
    private void startByName(String className) {
        startActivity(new Intent().setClassName(getActivity(), className));
    }
}
