/*
 * Names the empty module interface as its master class and adds nothing else.
 */
package com.telsaria.sherlock.mobile.client.kingkabs.meta;

import org.brooth.jeta.Metacode;

public class ExtModule_Metacode implements Metacode<ExtModule> {

    @Override
    public Class<ExtModule> getMasterClass() {
        return ExtModule.class;
    }
}
