/*
 * Single callback that receives a remote configuration version string.
 */
package com.talrinia.common.interfaces;

public interface RemoteConfigListener {
     void  postValue(String configVersion);
}
