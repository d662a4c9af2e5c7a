/*
 * Base for stored rows tied to a customer type: a generated ID column and a CUSTOMER_TYPE column.
 * Their column names are public constants, so queries can name them.
 */
package com.telsaria.sherlock.mobile.client.orm.entity;

import com.j256.ormlite.field.DatabaseField;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

public class BaseCustomerEntity {

  public static final String ID_COLUMN = "ID";
  public static final String CUSTOMER_TYPE_COLUMN = "CUSTOMER_TYPE";

  @DatabaseField(columnName = ID_COLUMN, generatedId = true)
  public long id;

  @DatabaseField(columnName = CUSTOMER_TYPE_COLUMN)
  public CustomerType customerType;
}
