/*
 * Generic observer that receives a ViewModelEventsEnum event with typed data, optionally with an
 * adapter position.
 */
package com.talrinia.common.interfaces;

import com.talrinia.common.enums.ViewModelEventsEnum;

public interface ViewModelCallBackObserver<T> {
     void onObserve(ViewModelEventsEnum event, T data);
     void onObserve(ViewModelEventsEnum event,int adapterPosition, T data);
}
