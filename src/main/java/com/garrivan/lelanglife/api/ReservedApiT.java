package com.garrivan.lelanglife.api;

/**
 * 预留T接口
 */
public interface ReservedApiT {
}
