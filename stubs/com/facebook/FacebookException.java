/*
 * Stand-in for the Facebook SDK's FacebookException (com.facebook), written for this project: the
 * error a FacebookCallback is handed.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
}
