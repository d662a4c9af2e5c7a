/*
 * Dialog that lists the options of one LoginField and returns the one tapped. The field travels
 * serialized in the arguments and is read back in onCreate. It supplies both the title and the
 * list items. onViewCreated adds a ListView to the base class's additionalContentLayout. A tap
 * sets RESULT_OK on the host activity with the field and the chosen value, then closes through
 * onBackPressed.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.telsaria.sherlock.mobile.client.dto.LoginField;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/** The values a corporate login field can take; returns LOGIN_FIELD_VALUE. */
public class LoginCorporateOptionsModalFragment extends BaseConfirmModalFragment {

  protected LoginField loginField;

  public static LoginCorporateOptionsModalFragment newInstance(LoginField loginField) {
    LoginCorporateOptionsModalFragment fragment = new LoginCorporateOptionsModalFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable("LOGIN_FIELD", loginField);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read once here, then used by getTitleText and onViewCreated. It stays null when the
    // arguments hold no LOGIN_FIELD.
    loginField = (LoginField) getArguments().getSerializable("LOGIN_FIELD");
  }

  @Override
  protected String getTitleText() {
    return loginField == null ? null : loginField.title;
  }

  @Override
  protected String getPositiveButtonText() {
    // No positive-button text, because the choice is made by tapping a list item.
    return null;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // With no field or no options, nothing is added and only the base dialog shows.
    if (loginField == null || loginField.options == null) {
      return;
    }
    ListView listView = new ListView(getActivity());
    listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, loginField.options));
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        Intent data = new Intent();
        data.putExtra("LOGIN_FIELD", loginField);
        // position indexes loginField.options directly, because the adapter shows that same list
        // in the same order.
        data.putExtra("LOGIN_FIELD_VALUE", loginField.options.get(position));
        // The field goes back with the value, so the receiver can tell which field the value
        // belongs to.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().onBackPressed();
      }
    });
    additionalContentLayout.addView(listView);
  }
}
