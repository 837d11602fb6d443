package com.garrivan.lelanglife.api.errand;

/**
 * Description:预留H接口
 */
public interface ReservedErrandApiH {
}
