/*
 * Takes the new corporate password and submits it with the current password handed over by
 * `newInstance`, sent as given without being checked again here.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType

class NewCorporatePasswordModalFragment : NewIndividualPasswordModalFragment() {
    private var currentPassword: String? = null

    override fun changeProfilePassword() {
        // `currentPassword` stays null if the fragment was built without `newInstance`.
        profileModel.changeCorporatePassword(currentPassword, newPasswordEditText.text.toString())
    }

    companion object {
        fun newInstance(currentPassword: String): NewCorporatePasswordModalFragment {
            return NewCorporatePasswordModalFragment().apply {
                this.currentPassword = currentPassword
                customerType = CustomerType.CORPORATE
            }
        }
    }
}
