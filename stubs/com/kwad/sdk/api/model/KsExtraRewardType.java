package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Kuaishou SDK's marker of an extra-reward kind (an int): 1 is the reward for watching on.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
