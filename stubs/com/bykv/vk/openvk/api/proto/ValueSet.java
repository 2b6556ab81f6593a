package com.bykv.vk.openvk.api.proto;

import java.util.Set;

/**
 * Stand-in for the CSJ mediation layer's value set (com.bykv, ships with the CSJ SDK, not served): values by
 * number. Only the members the app calls.
 */
public interface ValueSet {

    boolean isEmpty();

    int size();

    Set<Integer> keys();

    <T> T objectValue(int key, Class<T> type);
}
