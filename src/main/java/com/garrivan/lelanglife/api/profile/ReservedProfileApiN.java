package com.garrivan.lelanglife.api.profile;

/**
 * 预留N接口
 */
public interface ReservedProfileApiN {
}
