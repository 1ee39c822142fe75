/*
 * Exposes a device's name, address, port data handler and port count.
 */
package solvoto;

import my.util.PortDataHandler;

public interface DiagSource
{
	String getName();
	String getAddress();
	PortDataHandler getPortData();
	int getPortCount();
}
