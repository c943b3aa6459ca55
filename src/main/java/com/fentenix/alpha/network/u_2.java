/*
 * The three kinds s can report; NONE is what s.a() treats as not connected.
 */
package com.fentenix.alpha.network;

public enum u_2 {
	NONE, WIFI, MOBILE
}
