/*
 * Subclass of the shared account-info screen that, for retail customers only, replaces the profile
 * header's main image with a brand-specific drawable once the base views are built.
 */
package com.telsaria.sherlock.mobile.client.kingkabs.ui.activities;

import com.ralvirex.taxibooker.kingkabs.chester.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.AccountInfoActivity;

import org.brooth.jeta.inject.Producer;

@Producer
public class KingKabsAccountInfoActivity extends AccountInfoActivity {

    @Override
    public void initViews() {
        // Runs first so that the retail image set below is applied after the base setup.
        super.initViews();
        if (customerType == CustomerType.RETAIL) {
            cityProfileHeaderView.setMainImage(R.drawable.ic_profile_account_info_main_image_individual_kingkabs);
        }
    }
}
