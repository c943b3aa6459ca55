/*
 * Both arguments are s values, whose equals compares only the network type.
 */
package com.fentenix.alpha.network;

// Told of each change of the network state
public interface t {
	void a(s previous, s current);
}
