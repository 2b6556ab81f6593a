package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA device-id SDK's answer to its init: whether the device supports the ids, and their supplier.
 */
public interface IIdentifierListener {

    void OnSupport(boolean isSupported, IdSupplier supplier);
}
