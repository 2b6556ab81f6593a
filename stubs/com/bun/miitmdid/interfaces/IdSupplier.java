package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA device-id SDK's (com.bun.miitmdid, not served) supplier of the device's ids.
 */
public interface IdSupplier {

    String getOAID();
}
