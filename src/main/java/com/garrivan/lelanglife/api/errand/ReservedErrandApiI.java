package com.garrivan.lelanglife.api.errand;

/**
 * Description:预留I接口
 */
public interface ReservedErrandApiI {
}
