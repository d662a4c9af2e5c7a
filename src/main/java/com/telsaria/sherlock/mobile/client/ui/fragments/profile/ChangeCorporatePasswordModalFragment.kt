/*
 * Checks the current password of a corporate account before it may be changed, reusing the
 * individual flow but hiding the forgot-password link. The check sends the stored account number
 * and account name with the typed current password to the login model. The next step opens a
 * new-password fragment that is handed the typed password. Every task start shows progress, and
 * every failure stops it before connection-problem handling.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.telsaria.china.actions.rest.RestActionResult
import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType
import com.telsaria.sherlock.mobile.client.dto.enums.LoginFieldType

class ChangeCorporatePasswordModalFragment : ChangeIndividualPasswordModalFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        forgotPasswordTextView.visibility = View.GONE
    }

    override fun checkCredentials() {
        // Fields go in the order account, caller, PIN, with the typed current password sent as the
        // PIN value.
        val authFieldValueList = mutableListOf<AuthFieldValue>()
        val accountField = AuthFieldValue().apply {
            key = LoginFieldType.ACCOUNT
            // A missing preference yields an empty string rather than null, so the request is
            // still sent.
            value = encryptedPrefsProvider.prefs
                .getString("PRIORITY_ACCOUNT_ACCOUNT_NUMBER", "")
        }
        authFieldValueList.add(accountField)
        val callerField = AuthFieldValue().apply {
            key = LoginFieldType.CALLER
            value = encryptedPrefsProvider.prefs
                .getString("PRIORITY_ACCOUNT_NAME", "")
        }
        authFieldValueList.add(callerField)
        val pinField = AuthFieldValue().apply {
            key = LoginFieldType.PIN
            value = currentPasswordEditText.text.toString()
        }
        authFieldValueList.add(pinField)
        loginModel.checkAccountCredentials(authFieldValueList)
    }

    override fun getNewPasswordModalFragment(): Fragment {
        // The password is read from the field when this is called and is carried forward to be
        // sent again with the new password.
        return NewCorporatePasswordModalFragment.newInstance(currentPasswordEditText.text.toString())
    }

    override fun onTaskStarted(taskId: Int) {
        // Progress starts for any task id, not only the credential check.
        startProgress()
    }

    override fun onTaskSucceeded(
        result: RestActionResult<*>,
        taskId: Int
    ) {
        // Task 27 is passed on to the parent handler as task 88
        super.onTaskSucceeded(result, if (taskId == 27) {
            88
        } else taskId)
    }

    override fun onTaskFailed(
        result: RestActionResult<*>,
        taskId: Int
    ) {
        stopProgress()
        // Progress is stopped first so the indicator does not stay on after an error.
        onCheckWsConnectionProblem(result)
    }

    companion object {
        fun newInstance(customerType: CustomerType): ChangeCorporatePasswordModalFragment {
            return ChangeCorporatePasswordModalFragment().apply {
                this.customerType = customerType
            }
        }
    }
}
