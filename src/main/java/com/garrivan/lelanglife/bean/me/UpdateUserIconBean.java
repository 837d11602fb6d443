/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.garrivan.lelanglife.bean.me;

public class UpdateUserIconBean {
}
