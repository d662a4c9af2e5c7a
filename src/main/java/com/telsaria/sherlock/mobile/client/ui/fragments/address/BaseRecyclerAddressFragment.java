/*
 * Shared base for the address pick lists: it holds the full address list, filters it by label into
 * an AddressAdapter on each search, and returns the chosen address under ADDRESS together with the
 * search type. When a subclass names a place type, onCreate asks the server for places of that
 * type with empty text and stores the reply through setAddresses; other subclasses fill the list
 * themselves by calling setAddresses.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.TextRequest;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.retain.Retain;

import java.util.ArrayList;
import java.util.List;

/** A searchable address list; the chosen one goes back as ADDRESS. */
public abstract class BaseRecyclerAddressFragment extends BaseAddressListModalFragment {

  public static final String ADDRESS_TYPE = "ADDRESS_TYPE";

  @Retain
  protected CustomerType customerType;
  @Retain
  protected AddressSearchType addressSearchType;

  protected List<Address> addresses = new ArrayList<>();
  protected AddressAdapter<Address> adapter;

  /**
   * Both values are read back in onCreate, so every subclass that uses this helper gets
   * customerType and addressSearchType set.
   */
  protected static Bundle arguments(CustomerType customerType, AddressSearchType addressSearchType) {
    Bundle arguments = new Bundle();
    arguments.putSerializable(CUSTOMER_TYPE, customerType);
    arguments.putSerializable(ADDRESS_TYPE, addressSearchType);
    return arguments;
  }

  @DrawableRes
  protected abstract int getIconResId();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are read only on first creation; on recreation the @Retain fields keep their
    // values.
    if (savedInstanceState == null) {
      customerType = (CustomerType) getArguments().getSerializable(CUSTOMER_TYPE);
      addressSearchType = (AddressSearchType) getArguments().getSerializable(ADDRESS_TYPE);
    }
    adapter = new AddressAdapter<>(null, getIconResId(), new OnListItemSelectedListener<Address>() {
      @Override
      public void onItemSelected(Address address) {
        onAddressSelected(address);
      }
    });
    if (getPlaceType() != null) {
      // The request is sent on every onCreate, recreation included, and a failed call leaves the
      // list empty.
      TextRequest request = new TextRequest(customerType, "");
      request.type = getPlaceType();
      ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new CustomerRestAction<>(customerType,
          ProfileRestService.class, service -> service.searchAddresses(request)), result -> {
            if (result.isSuccessful()) {
              setAddresses(result.value.addresses);
            }
          });
    }
  }

  /** The type of the server's places that the list shows, or null. */
  protected String getPlaceType() {
    return null;
  }

  @Override
  protected RecyclerView.Adapter<?> getAdapter() {
    return adapter;
  }

  public void setAddresses(List<? extends Address> addresses) {
    // Stores a copy, null as an empty list, then refreshes, which shows it at once if the view
    // exists.
    this.addresses = addresses != null ? new ArrayList<Address>(addresses) : new ArrayList<Address>();
    refresh();
  }

  @Override
  protected void onSearchTextChanged(String text) {
    List<Address> shown = new ArrayList<>();
    for (Address address : addresses) {
      // Filters by the same label the row shows, so a favourite is found by its name rather than
      // its address text.
      if (matches(AddressAdapter.getLabel(address), text)) {
        shown.add(address);
      }
    }
    adapter.setItems(shown);
  }

  protected void onAddressSelected(Address address) {
    Intent data = new Intent();
    data.putExtra("ADDRESS", address);
    // addressSearchType is null for lists created with a null type, such as the contact book.
    data.putExtra(ADDRESS_TYPE, addressSearchType);
    returnResult(data);
  }
}
