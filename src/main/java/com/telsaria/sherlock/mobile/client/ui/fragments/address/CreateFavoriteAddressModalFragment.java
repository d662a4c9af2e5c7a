/*
 * Shows an address with name and note fields, and on the positive button builds a favourite from
 * them and returns it under ADDRESS with RESULT_OK before finishing the activity. The address
 * comes from the arguments: a favourite is prefilled and edited in place, any other address
 * becomes a new favourite. A blank name keeps the modal open with an error on the name field.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;

/** Names or edits a favourite address; it goes back as ADDRESS. */
public class CreateFavoriteAddressModalFragment extends BaseSubmitModalFragment {

  private static final String ADDRESS = "ADDRESS";

  protected EditText nameEditText;
  protected EditText noteEditText;

  public static CreateFavoriteAddressModalFragment newInstance(CustomerType customerType, RecentAddress address) {
    return create(customerType, address);
  }

  public static CreateFavoriteAddressModalFragment newInstance(CustomerType customerType, FavouriteAddress address) {
    return create(customerType, address);
  }

  /**
   * Shared by both newInstance overloads, which limit the argument to a recent or a favourite
   * address.
   */
  private static CreateFavoriteAddressModalFragment create(CustomerType customerType, Address address) {
    CreateFavoriteAddressModalFragment fragment = new CreateFavoriteAddressModalFragment();
    Bundle arguments = customerTypeArguments(customerType);
    arguments.putSerializable(ADDRESS, address);
    fragment.setArguments(arguments);
    return fragment;
  }

  protected Address getAddress() {
    return (Address) getArguments().getSerializable(ADDRESS);
  }

  @Override
  public String getTitleText() {
    // The title says edit for an existing favourite and create for anything else, null included.
    return getString(getAddress() instanceof FavouriteAddress
        ? R.string.address_editFavouriteTitle : R.string.address_createFavouriteTitle);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_create_favourite_address;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    nameEditText = view.findViewById(R.id.createFavoriteAddressModalFragment_nameEditText);
    noteEditText = view.findViewById(R.id.createFavoriteAddressModalFragment_noteEditText);
    Address address = getAddress();
    // Prefilled only on first creation, so a recreated view keeps what the user typed instead of
    // the stored values.
    if (address != null && savedInstanceState == null) {
      ((TextView) view.findViewById(R.id.createFavoriteAddressModalFragment_addressTextView)).setText(address.address);
      if (address instanceof FavouriteAddress) {
        nameEditText.setText(((FavouriteAddress) address).name);
        noteEditText.setText(((FavouriteAddress) address).note);
      }
    }
  }

  @Override
  public void onPositiveButtonClick() {
    String name = nameEditText.getText().toString().trim();
    // The name is trimmed first, so one made only of spaces is rejected.
    if (StringUtils.isBlank(name)) {
      nameEditText.setError(getString(R.string.address_nameError));
      return;
    }
    Address address = getAddress();
    FavouriteAddress favourite;
    if (address instanceof FavouriteAddress) {
      // An existing favourite keeps its other fields; only the name and note change.
      favourite = (FavouriteAddress) address;
    } else {
      favourite = new FavouriteAddress();
      // A null address gives a favourite with only a name and a note.
      if (address != null) {
        favourite.address = address.address;
        favourite.latitude = address.latitude;
        favourite.longitude = address.longitude;
      }
    }
    favourite.name = name;
    // The note is optional and may be empty.
    favourite.note = noteEditText.getText().toString().trim();
    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(ADDRESS, favourite));
    getActivity().finish();
  }
}
