package com.garrivan.lelanglife.api.errand;

/**
 * Description:预留B接口
 */
public interface ReservedErrandApiB {
}
