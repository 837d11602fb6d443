/*
 * Declares an empty class with no fields or methods.
 */
package com.garrivan.lelanglife.bean;

public class RandomGidBean {
}
