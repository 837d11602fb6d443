/*
 * Declares an empty interface with no methods, so it offers callers nothing.
 */
package com.garrivan.lelanglife.api.errand;

public interface PaymentServiceApi {
}
