/*
 * Declares an interface with no methods, so it defines no endpoint.
 */
package com.garrivan.lelanglife.api;

public interface BindSchoolCodeApi {
}
