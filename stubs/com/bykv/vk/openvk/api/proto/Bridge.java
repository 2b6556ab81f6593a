package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the CSJ mediation layer's bridge (com.bykv, ships with the CSJ SDK, not served): a call by number
 * with a value set, answering a value of the asked type. Only the members the app implements.
 */
public interface Bridge {

    <T> T call(int type, ValueSet params, Class<T> resultType);

    ValueSet values();
}
