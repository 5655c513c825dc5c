/*
 * Declares an empty class with no fields or methods.
 */
package com.quavira.kz_order_maker.Model;

public class Data {
}
