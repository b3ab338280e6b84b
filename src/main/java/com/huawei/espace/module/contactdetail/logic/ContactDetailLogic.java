package com.huawei.espace.module.contactdetail.logic;

import android.content.Context;
import android.content.Intent;

import com.huawei.data.entity.People;
import com.huawei.espace.module.contactdetail.ui.ContactDetailActivity;

/**
 * Opens the detail screen of a person.
 */
public final class ContactDetailLogic {
    private ContactDetailLogic() {
    }

    /**
     * Opens ContactDetailActivity for the person (extra "people").
     */
    public static void goToContactDetailActivity(Context context, People people) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra("people", people);
        context.startActivity(intent);
    }
}
