/*
 * Declares an empty class with no fields or methods.
 */
package com.calrenor.realrewards.Utils;

public class NotificationExtenderExample {}
