/*
 * Corporate password-change request: the inherited fields plus current password and customer type.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

public class ChangeCorporatePasswordRequest extends ChangePasswordRequest {
    public String currentPassword;
    public CustomerType customerType;
}
