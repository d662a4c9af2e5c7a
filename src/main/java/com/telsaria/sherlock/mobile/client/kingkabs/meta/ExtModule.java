/*
 * Empty interface whose annotation marks it as an injection module.
 */
package com.telsaria.sherlock.mobile.client.kingkabs.meta;

@org.brooth.jeta.inject.Module
public interface ExtModule {
}
