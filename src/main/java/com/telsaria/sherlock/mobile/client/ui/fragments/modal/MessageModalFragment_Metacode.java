/*
 * Binds a MessageModalFragment's title, message, icon and button views. It also saves and restores
 * the four values that describe the dialog: customerType, iconResId, message and title. Save and
 * restore use identical class-prefixed keys, so each field read back equals the value that was
 * written for it.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class MessageModalFragment_Metacode implements Metacode<MessageModalFragment>, FindViewMetacode<MessageModalFragment>, RetainMetacode<MessageModalFragment> {

    public Class<MessageModalFragment> getMasterClass() {
        return MessageModalFragment.class;
    }

    public void applyFindViews(final MessageModalFragment master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    public void applyFindViews(final MessageModalFragment master, View view) {
        master.titleTextView = (TextView)view.findViewById(R.id.messageModalFragment_titleTextView);
        master.messageTextView = (TextView)view.findViewById(R.id.messageModalFragment_messageTextView);
        master.titleIconImageView = (ImageView)view.findViewById(R.id.messageModalFragment_titleIconImageView);
        master.positiveButton = (CustomerTypeButton)view.findViewById(R.id.messageModalFragment_positiveButton);
    }

    public void applySaveRetains(final MessageModalFragment master, Bundle outState) {
        // Saving reads the fields as they stand, so a null customerType, title or message is
        // stored as null and comes back null.
        outState.putSerializable("MessageModalFragment_customerType", master.customerType);
        outState.putInt("MessageModalFragment_iconResId", master.iconResId);
        outState.putString("MessageModalFragment_message", master.message);
        outState.putString("MessageModalFragment_title", master.title);
    }

    public void applyRestoreRetains(final MessageModalFragment master, Bundle savedInstanceState) {
        master.customerType = (CustomerType)savedInstanceState.getSerializable("MessageModalFragment_customerType");
        // If the Bundle lacks a key, iconResId falls back to 0, which is not a valid resource id,
        // while customerType, message and title fall back to null.
        master.iconResId = savedInstanceState.getInt("MessageModalFragment_iconResId");
        master.message = savedInstanceState.getString("MessageModalFragment_message");
        master.title = savedInstanceState.getString("MessageModalFragment_title");
    }
}
