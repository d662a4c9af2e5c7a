package com.telsaria.sherlock.mobile.client.ui.listeners;

import androidx.annotation.StringRes;

/** An activity that can show a message dialog on behalf of its fragments. */
public interface ActivityDialogProvider {

  void showMessageFragment(@StringRes int messageId);

  void showMessageFragment(String message);
}
